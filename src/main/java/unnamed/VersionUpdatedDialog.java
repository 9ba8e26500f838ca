/*
 * Builds a non-cancelable AlertDialog around an inflated view-binding layout and centers it in a
 * transparent window. The binding and dialog are kept in fields so callers can reach the layout's
 * views and show or dismiss the dialog; the dialog is created here but not shown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.comm.widget.global.databinding.DialogVersionUpdatedBinding;

public final class VersionUpdatedDialog {
    public final DialogVersionUpdatedBinding binding;
    public final AlertDialog dialog;

    public VersionUpdatedDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        this.binding = DialogVersionUpdatedBinding.inflate(LayoutInflater.from(context));
        builder.setView(this.binding.getRoot());
        // The back key does not cancel the dialog.
        builder.setCancelable(false);
        this.dialog = builder.create();
        Window window = this.dialog.getWindow();
        // A transparent window, so only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
    }

    public interface DialogBuilder {
    }
}
