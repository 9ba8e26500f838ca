/*
 * Color picker dialog that keeps a hex text field and the picker in step. Dragging the picker
 * writes the color as #RRGGBB. Typed text is parsed back into the picker, and bad input shows an
 * error tip. ClickHandler kind 12 handles the confirm button.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.comm.widget.global.databinding.CommDialogColorPickerBinding;

public final class ColorPickerPanel implements TextWatcher {
  public final CommDialogColorPickerBinding binding;
  public final ColorPickListener listener;
  public final AlertDialog dialog;

  public ColorPickerPanel(Context context, ColorPickListener listener) {
    this.listener = listener;
    binding = CommDialogColorPickerBinding.inflate(LayoutInflater.from(context));
    binding.colorPicker.setColorListener((com.skydoves.colorpickerview.listeners.ColorListener) (color, fromUser) -> {
      // Only user drags update the text. Updates fired from typed text pass false, which stops the
      // two listeners from feeding each other in a loop.
      if (fromUser) {
        // Alpha is masked off, so 0xFF1E88E5 prints as #1E88E5.
        binding.hexInput.setText(String.format("#%06X", color & 0xFFFFFF));
      }
    });
    binding.hexInput.addTextChangedListener(this);
    dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
    binding.confirm.setOnClickListener(new ClickHandler(12, this));
  }

  public void show() {
    dialog.show();
  }

  @Override
  public void afterTextChanged(Editable text) {
    try {
      binding.colorPicker.fireColorListener(Color.parseColor(text.toString()), false);
      binding.tips.setText("");
    } catch (IllegalArgumentException e) {
      binding.tips.setText("颜色代码无效：" + text);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
