/*
 * Shows a cancellable confirmation dialog whose message states how many items a date and time will
 * be applied to. The apply button reports code 1002 to the click handler from the base dialog. The
 * cancel button and any other dismissal only dismiss the dialog. setItemCount must be called
 * before the dialog is created so that buildTitle sees the right count.
 */
package app.picker;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.mediaguardian.R;

import dialog.BaseDialog;

/**
 * Asks before applying a date and time to itemCount items. The buttons are cancel and apply.
 */
public class ApplyDateTimeDialog extends BaseDialog {

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage(buildTitle())
                .setCancelable(true)
                .setNegativeButton(R.string.cancel_delete, (dialog, which) -> onApplyCancel(dialog, which))
                .setPositiveButton(R.string.apply, (dialog,
                        which) -> onApplyConfirm(dialog,
                        which));
        builder.setOnDismissListener(dialog -> onApplyDismiss(dialog));
        return builder.create();
    }

    /**
     * Counts below 2 pick the single-item string, so 0 and 1 both read as one item; a count of 5
     * fills the many-items string with 5.
     */
    public final String buildTitle() {
        return this.itemCount < 2 ?
                this.context.getString(R.string.apply_date_time_one_item, this.itemCount) :
                this.context.getString(R.string.apply_date_time_many_items, this.itemCount);
    }

    private void onApplyCancel(DialogInterface dialog, int which) {
        this.alertDialog.dismiss();
    }

    private void onApplyConfirm(DialogInterface dialog, int which) {
        notifyApplyResult();
    }

    private void onApplyDismiss(DialogInterface dialog) {
        this.alertDialog.dismiss();
    }

    public void notifyApplyResult() {
        // Without a handler the confirmation has no effect.
        if (this.clickHandler != null) {
            this.clickHandler.onClick(1002);
        }
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
