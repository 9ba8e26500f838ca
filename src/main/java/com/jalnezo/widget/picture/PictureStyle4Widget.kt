/*
 * Renders a 4x2 widget of three photos on a white background. onUpdateView builds the grid layout
 * and creates one item per picture from its own layout. It passes the items to an ImageGallery
 * built with a PictureItemFactory that carries this widget, imgSize and the margin padding, the
 * same values createItem takes along with an index and an item. bindItem picks the file and
 * fallback drawable by the item's concrete type and decodes the image synchronously with Glide. It
 * then stores the item's index in the picture's click intent and applies the padding. onClick
 * reads that index back to choose one of three launch commands.
 */
package com.jalnezo.widget.picture

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.io.File
import unnamed.BackgroundLayer
import unnamed.BackgroundShape
import unnamed.DisplayUtils
import unnamed.ImageGallery
import unnamed.LayoutViews
import unnamed.PictureGridLayout
import unnamed.PictureItem
import unnamed.PictureItemFactory
import unnamed.PictureItemOne
import unnamed.PictureItemThree
import unnamed.PictureItemTwo
import unnamed.RenderContext
import unnamed.RenderedViews
import unnamed.WidgetDesign
import unnamed.WidgetInfo
import unnamed.WidgetStyle

@WidgetInfo(
        widgetId = 154,
        widgetName = "照片#2",
        widgetDescription = "",
        needWidth = 4,
        needHeight = 2,
        previewWidth = 4,
        previewHeight = 2,
        searchId = 1154,
        needVip = true)
@WidgetDesign(PictureStyle4Design::class)
class PictureStyle4Widget constructor(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    companion object {
        /**
         * The subtype picks the file and fallback: One uses comm_picture_1 or img_avatar_15, Two
         * uses comm_picture_2 or img_avatar_3, and Three uses comm_picture_3 or img_avatar_10. Any
         * other PictureItem gets no image but still gets the click and padding. width is the
         * square Glide override, get() blocks until decoding ends, and any exception, such as a
         * missing file, switches to the drawable.
         */
        private fun bindItem(widget: PictureStyle4Widget,
                             res: RenderContext,
                             width: Int,
                             padding: Int,
                             index: Int,
                             item: PictureItem): RemoteViews {
            if (item is PictureItemOne) {
                try {
                    val bitmap = Glide.with(widget.context)
                            .asBitmap()
                            .load(File(res.resourceDir(), "comm_picture_1"))
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .override(width)
                            .submit()
                            .get()

                    item.imageView.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    item.imageView.setImageResource(R.drawable.img_avatar_15)
                }
            } else if (item is PictureItemTwo) {
                try {
                    val bitmap = Glide.with(widget.context)
                            .asBitmap()
                            .load(File(res.resourceDir(), "comm_picture_2"))
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .override(width)
                            .submit()
                            .get()

                    item.imageView.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    item.imageView.setImageResource(R.drawable.img_avatar_3)
                }
            } else if (item is PictureItemThree) {
                try {
                    val bitmap = Glide.with(widget.context)
                            .asBitmap()
                            .load(File(res.resourceDir(), "comm_picture_3"))
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .override(width)
                            .submit()
                            .get()

                    item.imageView.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    item.imageView.setImageResource(R.drawable.img_avatar_10)
                }
            }

            // The fill-in intent carries this item's index under "index", and onClick reads that
            // key back, so the index passed here decides which launch command runs.
            item.remoteViews.setOnClickListener(R.id.picture_img, Intent().putExtra("index", index))
            // Three sides get the padding and the bottom gets double, e.g. padding 24 px gives 24,
            // 24 and 24 with 48 below.
            item.remoteViews.setViewPadding(R.id.img_layout, padding, padding, padding, padding * 2)
            return item.remoteViews
        }

        @JvmStatic
        fun createItem(widget: PictureStyle4Widget,
                       res: RenderContext,
                       width: Int,
                       padding: Int,
                       index: Int,
                       item: PictureItem): RemoteViews {
            return bindItem(widget, res, width, padding, index, item)
        }
    }

    /**
     * The SDK's own option handling runs first, and notifyWidget follows it.
     */
    override fun onAppWidgetOptionsChanged(style: WidgetStyle, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(style, newOptions)
        notifyWidget()
    }

    /**
     * Only picture_img taps act. A missing index reads as -1 and matches no branch, so nothing
     * launches. Indexes 0, 1 and 2 use CommLaunchFeature, CommLaunchFeature0 and
     * CommLaunchFeature1.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.picture_img -> {
                val index = intent.getIntExtra("index", -1)
                when (index) {
                    0 -> {
                        LaunchUtils.launch(context, CommLaunchFeature.getCmd(style))
                    }
                    1 -> {
                        LaunchUtils.launch(context, CommLaunchFeature0.getCmd(style))
                    }
                    2 -> {
                        LaunchUtils.launch(context, CommLaunchFeature1.getCmd(style))
                    }
                }
            }
        }
    }

    override fun onUpdateView(res: RenderContext): RenderedViews {
        val style = res.style
        // The margin setting is read from the style with a default of 8 and passed through
        // DisplayUtils.dpToPx before it reaches the factory as padding.
        val widgetPadding = DisplayUtils.dpToPx(context, CommTemplateProgress0Feature.getProgress(style, 8))
        val screenSize = DisplayUtils.getScreenSize(context)
        val widgetWidth = screenSize[0]
        val widgetHeight = screenSize[1]
        // This is half the shorter screen side, e.g. 1080x2340 gives 540, and it becomes each
        // item's Glide override width.
        val imgSize = (Math.min(widgetWidth, widgetHeight) * 0.5f).toInt()

        // 更新背景颜色和透明度
        val background = BackgroundLayer(res, false, true)
        // The colour and alpha are literals (white, 255), so the background settings tab does not
        // change this layer.
        background.view.setBackground(res, Color.WHITE, 255, BackgroundShape.RECTANGLE, false)

        val gridLayoutViews = LayoutViews(res, R.layout.appwidget_picture_style_4)
        val gridLayout = PictureGridLayout(gridLayoutViews, 3)
        // frame is cleared first so that it holds only this background layer.
        gridLayout.frame.removeAllViews()
        gridLayout.frame.addView(background)

        val firstPictureViews = LayoutViews(res, R.layout.appwidget_picture_style_4_img_1_layout)
        val firstPictureItem = PictureItemOne(firstPictureViews)

        val secondPictureViews = LayoutViews(res, R.layout.appwidget_picture_style_4_img_2_layout)
        val secondPictureItem = PictureItemTwo(secondPictureViews)

        val threePictureViews = LayoutViews(res, R.layout.appwidget_picture_style_4_img_3_layout)
        val threePictureItem = PictureItemThree(threePictureViews)

        // The items go to the gallery in the order one, two, three.
        val items = arrayListOf<PictureItem>(firstPictureItem, secondPictureItem, threePictureItem)

        ImageGallery<PictureItem>(res, PictureItemFactory(this, res, imgSize, widgetPadding), 3, 1).apply {
            this.setItems(items)

            // The gallery's items are set before it is attached, and linear is cleared so that it
            // holds only this gallery.
            gridLayout.linear.removeAllViews()
            gridLayout.linear.addView(this)
        }

        gridLayout.relative.setOnClickListener(Intent())

        // Only gridLayout.remoteViews is returned, and the picture items reach the host through
        // the gallery attached to linear.
        return gridLayout.remoteViews
    }

}
