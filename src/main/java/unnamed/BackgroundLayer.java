/*
 * Inflates the background layout as remote views and exposes its image view so callers can set it.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;

public final class BackgroundLayer extends LayoutViews {
  public final RVImageView view;

  public BackgroundLayer(RenderContext res, boolean stroke, boolean fill) {
    super(res, R.layout.appwidget_background);
    view = new RVImageView(this, R.id.bg_img);
  }
}
