/*
 * Declares two design pages for the editor. The first holds picture, square and gravity features;
 * the second holds a launch-on-click feature.
 */
package com.jalnezo.widget.picture

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPicture1Feature
import com.jalnezo.comm.widget.global.feature.CommPicture2Feature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommSquareGravityFeature
import unnamed.BaseDesign

class PictureStyle3Design : BaseDesign() {
  override fun onCreateFragment() {
    // A page joins the design only through the trailing build() call.
    addPage(R.drawable.ic_tab_picture, R.string.design_img).apply {
      addFeature(CommPicture1Feature(0))
      addFeature(CommPicture2Feature(0))
      // BaseDesign creates type-only features through their public no-arg constructor and throws
      // IllegalStateException if that constructor is missing.
      addFeatureType(CommSquareFeature::class.java)
      addFeatureType(CommSquareGravityFeature::class.java)
    }.build()

    addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
      addFeature(CommLaunchFeature("点击照片"))
    }.build()
  }
}
