package common;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * A spinner in a dialog that the user cannot close, shown while a file is being saved.
 */
public class ProgressDialogHelper {
    public final AlertDialog dialog;

    public ProgressDialogHelper(Activity activity) {
        ProgressBar progressBar = new ProgressBar(activity);
        int padding = Math.round(24 * activity.getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        dialog = new AlertDialog.Builder(activity)
                .setView(progressBar)
                .setCancelable(false)
                .create();
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        dialog.dismiss();
    }
}
