/*
 * HeadPicturePermissionCallback that differs only in its constructor type: it takes the index-1
 * template head picture feature and passes it up.
 */
package unnamed;

import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;

public final class TemplateHeadPicture1PermissionCallback extends HeadPicturePermissionCallback {
  public TemplateHeadPicture1PermissionCallback(CommTemplateHeadPicture1Feature feature) {
    super(feature);
  }
}
