/*
 * Immutable holder pairing a preview entry with one SDKWidget instance.
 */
package unnamed;

import com.jalnezo.comm.widget.sdk.SDKWidget;

public final class PreviewItem {
  public final SDKWidget widget;

  public PreviewItem(SDKWidget widget) {
    this.widget = widget;
  }
}
