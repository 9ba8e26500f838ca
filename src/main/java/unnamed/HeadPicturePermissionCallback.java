package unnamed;

/**
 * Runnable that starts picture picking for the feature's own style key when it runs.
 */
public class HeadPicturePermissionCallback implements Runnable {
  public final ClickFeature feature;

  public HeadPicturePermissionCallback(ClickFeature feature) {
    this.feature = feature;
  }

  @Override
  public void run() {
    feature.pickPicture(feature.key);
  }
}
