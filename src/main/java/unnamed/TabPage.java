/*
 * Contract for a tab page with one no-argument callback, onBackTop.
 */
package unnamed;

public interface TabPage {
  void onBackTop();
}
