/*
 * Records a picked background picture on its feature, then stores the picture under the feature's
 * key and redraws.
 */
package unnamed;

import com.jalnezo.comm.widget.global.feature.CommMiuiBgPictureFeature;

public final class MiuiBgPictureListener {
  public final CommMiuiBgPictureFeature feature;

  public MiuiBgPictureListener(CommMiuiBgPictureFeature feature) {
    this.feature = feature;
  }

  public void onPicked(int picture) {
    feature.selectedPicture = picture;
    feature.notifyStyle(feature.key, picture);
  }
}
