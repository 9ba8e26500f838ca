/*
 * Handles clicks for a template-colour feature. Kind 0 removes the template_color_2 and
 * template_color_alpha_2 style entries and calls notifyStyle, and any other kind opens a
 * ColorPickerPanel wired with a ColorPickListener built on the same feature.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature;

public final class TemplateColorClickListener implements View.OnClickListener {
  public final int kind;
  public final CommTemplateColor2Feature feature;

  public TemplateColorClickListener(CommTemplateColor2Feature feature, int kind) {
    this.kind = kind;
    this.feature = feature;
  }

  @Override public void onClick(View view) {
    switch (kind) {
      case 0: {
        feature.getStyle().remove("template_color_2");
        feature.getStyle().remove("template_color_alpha_2");
        feature.notifyStyle();
        break;
      }
      default: {
        feature.getClass();
        new ColorPickerPanel(feature.getContext(), new ColorPickListener(feature, 1)).show();
        break;
      }
    }
  }
}
