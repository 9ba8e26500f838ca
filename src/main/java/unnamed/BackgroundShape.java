/*
 * Maps each background shape to its drawable; create always returns the single rectangle shape.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;

public enum BackgroundShape {
  RECTANGLE(R.drawable.shape_bg_rectangle);

  public final int drawableRes;

  BackgroundShape(int drawableRes) {
    this.drawableRes = drawableRes;
  }

  public static BackgroundShape create() {
    return RECTANGLE;
  }
}
