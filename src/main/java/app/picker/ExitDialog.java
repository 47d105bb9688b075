/*
 * Asks for confirmation to exit and offers a "do not show again" checkbox from an inflated layout.
 * The exit button stores the checkbox choice, dismisses the dialog and reports code 1003 to the
 * click handler. Dismissing in any other way only closes the dialog and stores nothing.
 */
package app.picker;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.mediaguardian.R;

import dialog.BaseDialog;

public class ExitDialog extends BaseDialog {

    private static final String KEY_DO_NOT_SHOW_AGAIN = "do_not_show_again";

    @Override
    public AlertDialog createDialog() {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View dialogView = inflater.inflate(R.layout.exit_dialog_layout, null);
        CheckBox doNotShowCheckBox = dialogView.findViewById(
                R.id.do_not_show_again);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage(R.string.exit_detail_screen_dialog_title)
                .setCancelable(true)
                .setView(dialogView)
                .setPositiveButton(R.string.exit,
                        (dialog, which) -> onExitConfirm(doNotShowCheckBox, dialog, which));
        // The dismiss listener runs for every dismissal, including the one that onExitConfirm
        // triggers itself.
        builder.setOnDismissListener(this::onExitCancel);
        return builder.create();
    }

    private void onExitConfirm(CheckBox doNotShowCheckBox, DialogInterface dialog, int which) {
        // An unchecked box writes nothing, so a flag saved earlier is never cleared here.
        if (doNotShowCheckBox.isChecked()) {
            saveDoNotShowAgain();
        }
        this.alertDialog.dismiss();
        notifyExitResult();
    }

    private void onExitCancel(DialogInterface dialog) {
        this.alertDialog.dismiss();
    }

    public void notifyExitResult() {
        this.clickHandler.onClick(1003);
    }

    /**
     * Writes true under do_not_show_again in the private "KEY_PREF_MEDIA" preferences; apply()
     * updates memory at once and writes to disk in the background.
     */
    public final void saveDoNotShowAgain() {
        SharedPreferences.Editor editor = this.context.getSharedPreferences(
                "KEY_PREF_MEDIA", Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_DO_NOT_SHOW_AGAIN, true);
        editor.apply();
    }
}
