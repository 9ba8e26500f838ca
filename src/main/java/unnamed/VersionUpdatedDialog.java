package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.comm.widget.global.databinding.DialogVersionUpdatedBinding;

/**
 * Wraps the version-updated layout in a non-cancelable, centered dialog with a transparent window.
 */
public final class VersionUpdatedDialog {
    public final DialogVersionUpdatedBinding binding;
    public final AlertDialog dialog;

    public VersionUpdatedDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        this.binding = DialogVersionUpdatedBinding.inflate(LayoutInflater.from(context));
        builder.setView(this.binding.getRoot());
        builder.setCancelable(false);
        this.dialog = builder.create();
        Window window = this.dialog.getWindow();
        // Color 0 is fully transparent, so only the inflated layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // 17 is Gravity.CENTER (CENTER_VERTICAL 16 | CENTER_HORIZONTAL 1).
        window.setGravity(17);
    }

    public interface DialogBuilder {
    }
}
