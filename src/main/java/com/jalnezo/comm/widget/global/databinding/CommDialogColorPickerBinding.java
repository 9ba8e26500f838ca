/*
 * View binding for the color picker dialog layout. inflate builds the view tree with no parent and
 * looks up the picker, hex input, tips text and confirm view once, so callers reach them as
 * fields. Its static inflate(LayoutInflater) and getRoot() have the shape that
 * BaseAppActivity.inflate and rootOf call by reflection.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.skydoves.colorpickerview.ColorPickerView;

public final class CommDialogColorPickerBinding {
  private final View root;
  public final ColorPickerView colorPicker;
  public final EditText hexInput;
  public final TextView tips;
  public final View confirm;

  private CommDialogColorPickerBinding(View root) {
    this.root = root;
    colorPicker = root.findViewById(R.id.color_picker);
    hexInput = root.findViewById(R.id.hex_input);
    tips = root.findViewById(R.id.tips);
    confirm = root.findViewById(R.id.confirm);
  }

  public static CommDialogColorPickerBinding inflate(LayoutInflater inflater) {
    // Inflated without a parent, so the root keeps no parent layout params until it is added
    // somewhere.
    return new CommDialogColorPickerBinding(inflater.inflate(R.layout.comm_dialog_color_picker, null, false));
  }

  public View getRoot() {
    return root;
  }
}
