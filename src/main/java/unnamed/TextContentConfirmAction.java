/*
 * EditConfirmAction for the text content feature, created with kind 0 and a null third argument.
 */
package unnamed;

import com.jalnezo.comm.widget.global.feature.CommTextContentFeature;

public final class TextContentConfirmAction extends EditConfirmAction {
  public TextContentConfirmAction(CommTextContentFeature feature) {
    super(0, feature, null);
  }
}
