package unnamed;

/**
 * RenderedViews built from a layout resource; adds nothing to its superclass.
 */
public class LayoutViews extends RenderedViews {
  public LayoutViews(RenderContext res, int layoutId) {
    super(res, layoutId);
  }
}
