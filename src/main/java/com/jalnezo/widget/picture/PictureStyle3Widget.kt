/*
 * Renders the film-photo widget, which needs 2x2 cells, as RemoteViews. onUpdateView builds a
 * fixed black background inside a container whose visibility and gravity follow the style's square
 * and gravity settings. It then attaches one shared gallery to both frames of two image rows,
 * decodes two user pictures synchronously with Glide and stacks both rows in the container before
 * returning its RemoteViews. Each picture falls back to a bundled drawable on any exception. A tap
 * on parent_layout launches the command stored in the style, and any options change just calls
 * notifyWidget.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommSquareGravityFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.io.File
import unnamed.BackgroundLayer
import unnamed.BackgroundShape
import unnamed.ContainerLayout
import unnamed.DisplayUtils
import unnamed.FirstImageRow
import unnamed.ImageGallery
import unnamed.ItemFactory
import unnamed.LayoutViews
import unnamed.RenderContext
import unnamed.RenderedViews
import unnamed.SecondImageRow
import unnamed.ViewUpdater
import unnamed.WidgetDesign
import unnamed.WidgetInfo
import unnamed.WidgetStyle

@WidgetInfo(
        widgetId = 153,
        widgetName = "胶卷照片#1",
        widgetDescription = "",
        needWidth = 2,
        needHeight = 2,
        previewWidth = 2,
        previewHeight = 2,
        searchId = 1153,
        needVip = true)
@WidgetDesign(PictureStyle3Design::class)
class PictureStyle3Widget constructor(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    companion object {
        /**
         * Inflates appwidget_picture_style_3_hole_layout against res and returns the LayoutViews
         * as they are, with no views bound or values set.
         */
        private fun bindContainer(res: RenderContext,
                                  imgResId: Int,
                                  filePath: String): RemoteViews {
            val containerViews = LayoutViews(res, R.layout.appwidget_picture_style_3_hole_layout)

            return containerViews
        }

        @JvmStatic
        fun createContainer(res: RenderContext,
                            imgResId: Int,
                            filePath: String): RemoteViews {
            return bindContainer(res, imgResId, filePath)
        }
    }

    /**
     * The newOptions bundle is not read here, so every resize or option change leads to the same
     * notifyWidget call.
     */
    override fun onAppWidgetOptionsChanged(style: WidgetStyle, newOptions: Bundle) {
        notifyWidget()
    }

    /**
     * Only parent_layout reacts, and the command comes from the current style through
     * CommLaunchFeature; any other view id does nothing.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.parent_layout -> {
                LaunchUtils.launch(context, CommLaunchFeature.getCmd(style))
            }
        }
    }

    override fun onUpdateView(res: RenderContext): RenderedViews {
        val style = res.style
        val square = CommSquareFeature.getSquare(style, false)
        val gravity = CommSquareGravityFeature.getGravity(style)
        val screenSize = DisplayUtils.getScreenSize(context)
        val widgetWidth = screenSize[0]
        val widgetHeight = screenSize[1]
        // The image target edge is half the shorter screen side, e.g. a 1080x2340 screen gives min
        // 1080 * 0.5 = 540 px, which Glide uses as a square override size.
        val imgSize = (Math.min(widgetWidth, widgetHeight) * 0.5f).toInt()
        // 更新背景颜色和透明度
        val background = BackgroundLayer(res, false, true)

        // The colour and alpha are literals here (black, 255), so the background never reflects a
        // style colour.
        background.view.setBackground(res, Color.BLACK, 255, BackgroundShape.RECTANGLE, false)

        val containerViews = LayoutViews(res, R.layout.appwidget_picture_style_3)
        val containerLayout = ContainerLayout(containerViews, 0)
        // rootFrame is cleared first so that it holds only this background layer.
        containerLayout.rootFrame.removeAllViews()
        containerLayout.rootFrame.addView(background)
        // The visibility view follows the style's square setting, and the gravity view follows the
        // chosen alignment.
        containerLayout.visibilityView.setVisibility(square)
        containerLayout.gravityView.setGravity(gravity)

        // A single gallery of eight empty-string items is built once and added to all four row
        // frames below.
        val gallery = ImageGallery<String>(res, ItemFactory(6, res), 8, 1).apply {
            this.setItems(arrayListOf("", "", "", "", "", "", "", ""))
        }

        val firstImageViews = LayoutViews(res, R.layout.appwidget_picture_style_3_img_1_layout)
        val firstImageRow = FirstImageRow(firstImageViews, 1)

        val secondImageViews = LayoutViews(res, R.layout.appwidget_picture_style_3_img_2_layout)
        val secondImageRow = SecondImageRow(secondImageViews, 3)

        // Each frame is cleared before the gallery is added, so every frame holds only that one
        // gallery.
        firstImageRow.frameLeft.removeAllViews()
        firstImageRow.frameRight.removeAllViews()
        firstImageRow.frameLeft.addView(gallery)
        firstImageRow.frameRight.addView(gallery)

        secondImageRow.frameRight.removeAllViews()
        secondImageRow.frameLeft.removeAllViews()
        secondImageRow.frameRight.addView(gallery)
        secondImageRow.frameLeft.addView(gallery)

        // Picture 1 is read from comm_picture_1 in the style's resource directory, center-cropped
        // to imgSize with disk caching off, and get() blocks until it is decoded. A missing or
        // undecodable file throws, and the catch shows img_avatar_16 instead.
        try {
            val bitmap = Glide.with(context)
                    .asBitmap()
                    .load(File(res.resourceDir(), "comm_picture_1"))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(imgSize)
                    .submit()
                    .get()

            firstImageRow.image.setImageBitmap(bitmap)
        } catch (e: Exception) {
            firstImageRow.image.setImageResource(R.drawable.img_avatar_16)
        }

        // This follows the same path for the second row, with comm_picture_2 and the fallback
        // img_avatar_15.
        try {
            val bitmap = Glide.with(context)
                    .asBitmap()
                    .load(File(res.resourceDir(), "comm_picture_2"))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(imgSize)
                    .submit()
                    .get()

            secondImageRow.image.setImageBitmap(bitmap)
        } catch (e: Exception) {
            secondImageRow.image.setImageResource(R.drawable.img_avatar_15)
        }

        // rowContainer is cleared and then given the first row before the second, so the rows
        // stack in that order.
        containerLayout.rowContainer.removeAllViews()
        containerLayout.rowContainer.addView(firstImageRow.root)
        containerLayout.rowContainer.addView(secondImageRow.root)

        // ViewUpdater runs on rootView only after all children are attached, and the container's
        // remoteViews is what the host receives.
        ViewUpdater.update(containerLayout.rootView)
        return containerLayout.remoteViews
    }

}
