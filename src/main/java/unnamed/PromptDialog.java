/*
 * Prompt dialog whose message comes from a string resource and whose OK button gets a
 * ClickHandler.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.example.raccoon.dialogwidget.R;

public final class PromptDialog extends AppCompatDialog {
  /**
   * message goes to TextView.setText(int), so it must be a valid string resource id.
   */
  public PromptDialog(Context context, int message) {
    super(context);
    setContentView(R.layout.dialog_prompt);
    ((TextView) findViewById(R.id.prompt_message)).setText(message);
    findViewById(R.id.prompt_ok).setOnClickListener(new ClickHandler(14, this));
  }
}
