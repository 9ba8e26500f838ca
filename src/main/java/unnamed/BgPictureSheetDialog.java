/*
 * Bottom sheet that shows the fixed pictures in one row, with the selected index drawn fully
 * opaque. Tapping a picture reports its index to the listener and closes the sheet.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BgPictureSheetDialog extends BottomSheetDialog {
  public static final int[] PICTURES = {R.drawable.img_avatar_3, R.drawable.img_avatar_10, R.drawable.img_avatar_15, R.drawable.img_avatar_16};
  public MiuiBgPictureListener listener;

  public BgPictureSheetDialog(Context context, int height, int selected) {
    super(context);
    setContentView(R.layout.dialog_simple_sheet);
    findViewById(R.id.sheet_close).setOnClickListener(new ClickHandler(3, this));
    LinearLayout pictures = findViewById(R.id.sheet_pictures);
    findViewById(R.id.sheet_list).setVisibility(View.GONE);
    for (int i = 0; i < PICTURES.length; i++) {
      ImageView picture = new ImageView(context);
      picture.setImageResource(PICTURES[i]);
      picture.setAlpha(i == selected ? 1f : 0.5f);
      // Copied into an effectively final local so that each click lambda reports its own index.
      int index = i;
      picture.setOnClickListener(view -> {
        // listener must be assigned before the sheet is shown.
        listener.onPicked(index);
        dismiss();
      });
      // Zero width with weight 1 splits the row evenly among the pictures; the height is 64 dp
      // converted to pixels.
      pictures.addView(picture, new LinearLayout.LayoutParams(0, DisplayUtils.dpToPx(context, 64), 1));
    }
  }
}
