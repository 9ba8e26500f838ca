/*
 * Base for one editable row of the design screen. createView binds the row to a DesignFragment and
 * inflates it. After that, the fragment's style is the shared store: notifyStyle writes into it
 * and then asks the fragment to redraw. Subclasses supply the title, the row wiring and the value
 * text. They can also pick pictures or request storage permission through helpers that go through
 * the same fragment.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.DesignFragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

public abstract class WidgetFeature {
  private DesignFragment fragment;
  public TextView valueView;

  public abstract String getTitle();

  public abstract void onBindView(View row);

  public String getValueText() {
    return "";
  }

  /**
   * Must run before any other method that touches fragment or valueView, because both are set only
   * here. refresh comes before onBindView so the value text is already filled when subclasses wire
   * the row.
   */
  public View createView(DesignFragment fragment, ViewGroup parent) {
    this.fragment = fragment;
    View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_design_feature, parent, false);
    ((TextView) row.findViewById(R.id.feature_title)).setText(getTitle());
    valueView = row.findViewById(R.id.feature_value);
    refresh();
    onBindView(row);
    return row;
  }

  public void refresh() {
    valueView.setText(getValueText());
  }

  public Context getContext() {
    return fragment.requireContext();
  }

  public WidgetStyle getStyle() {
    return fragment.style;
  }

  public DesignFragment getSuperFragment() {
    return fragment;
  }

  /**
   * Writes one key through WidgetStyle.put, so a null value becomes a JSON null that get later
   * reads back as the default.
   */
  public void notifyStyle(String key, Object value) {
    getStyle().put(key, value);
    notifyStyle();
  }

  /**
   * Writes every entry first, then triggers a single redraw instead of one per entry.
   */
  public void notifyStyle(Map<String, ?> values) {
    for (Map.Entry<String, ?> entry : values.entrySet()) {
      getStyle().put(entry.getKey(), entry.getValue());
    }
    notifyStyle();
  }

  public void notifyStyle() {
    fragment.onStyleChanged();
  }

  /**
   * API 33 and newer ask for READ_MEDIA_IMAGES; older releases ask for READ_EXTERNAL_STORAGE.
   */
  public void requestExternalStoragePermissions(Runnable granted) {
    fragment.requestPermissions(granted, Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  public void toast(String text) {
    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
  }

  /**
   * Copies the chosen image to fileName in the style's resource folder, overwriting any earlier
   * copy. No style key changes, so the redraw picks up the image from disk.
   */
  public void pickPicture(String fileName) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    fragment.launchForResult(intent, result -> {
      // A cancelled or empty result returns with no copy and no redraw.
      if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
        return;
      }
      File file = new File(RenderContext.create(getContext(), getStyle()).resourceDir(), fileName);
      try (InputStream in = getContext().getContentResolver().openInputStream(result.getData().getData())) {
        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      } catch (IOException e) {
        // When the copy fails, the error message is toasted and the redraw is skipped.
        toast(e.getMessage());
        return;
      }
      notifyStyle();
    });
  }
}
