/*
 * HeadPicturePermissionCallback that differs only in its constructor type: it takes the index-0
 * template head picture feature and passes it up.
 */
package unnamed;

import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;

public final class TemplateHeadPicture0PermissionCallback extends HeadPicturePermissionCallback {
  public TemplateHeadPicture0PermissionCallback(CommTemplateHeadPicture0Feature feature) {
    super(feature);
  }
}
