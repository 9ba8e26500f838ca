/*
 * Declares the three settings tabs for PictureStyle4Widget: pictures, background and touch
 * actions. The picture tab holds three user images and a margin slider that the widget turns into
 * item padding. The background tab offers colour, alpha and corner radius. The touch tab holds one
 * launch command per picture, and each addPage block is finished with build().
 */
package com.jalnezo.widget.picture

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommPicture1Feature
import com.jalnezo.comm.widget.global.feature.CommPicture2Feature
import com.jalnezo.comm.widget.global.feature.CommPicture3Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import unnamed.BaseDesign

class PictureStyle4Design : BaseDesign() {
    override fun onCreateFragment() {
        addPage(
                R.drawable.ic_tab_picture,
                R.string.design_img).apply {
            addFeature(CommPicture1Feature(0))
            addFeature(CommPicture2Feature(0))
            addFeature(CommPicture3Feature(0))
            // The slider's 8 matches the default that the widget passes to getProgress when it
            // reads this margin.
            addFeature(CommTemplateProgress0Feature("照片四周留白", 8, 0, 30, false))
        }.build()

        addPage(
                R.drawable.ic_tab_background,
                R.string.design_bg_title).apply {
            addFeatureType(CommBgColorFeature::class.java)
            addFeature(CommBgAlphaFeature(0))
            addFeature(CommBgRadiusFeature(null))
        }.build()

        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // The widget runs CommLaunchFeature, CommLaunchFeature0 and CommLaunchFeature1 for tap
            // indexes 0, 1 and 2, so these labels map to pictures one to three.
            addFeature(CommLaunchFeature("点第一张照片"))
            addFeature(CommLaunchFeature0("点第二张照片"))
            addFeature(CommLaunchFeature1("点第三张照片"))
        }.build()
    }
}
