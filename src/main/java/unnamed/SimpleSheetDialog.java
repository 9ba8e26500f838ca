/*
 * Bottom sheet that lists choices as plain text rows; tapping a row reports its position and
 * closes the sheet.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.function.IntConsumer;

public final class SimpleSheetDialog extends BottomSheetDialog {
  public SimpleSheetDialog(Context context, CharSequence[] choices, IntConsumer onPick) {
    super(context);
    setContentView(R.layout.dialog_simple_sheet);
    findViewById(R.id.sheet_close).setOnClickListener(new ClickHandler(13, this));
    ListView list = findViewById(R.id.sheet_list);
    list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, choices));
    // onPick runs before dismiss with the zero-based position, so tapping the third row passes 2.
    // The close button has its own ClickHandler.
    list.setOnItemClickListener((parent, view, position, id) -> {
      onPick.accept(position);
      dismiss();
    });
  }
}
