package app.picker;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.mediaguardian.R;

import dialog.BaseDialog;

/**
 * Asks before applying a date and time to itemCount items. Despite the handler names, the buttons
 * are cancel and apply.
 */
public class ApplyDateTimeDialog extends BaseDialog {

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage(buildTitle())
                .setCancelable(true)
                .setNegativeButton(R.string.cancel_delete, (dialog, which) -> onDeleteCancel(dialog, which))
                .setPositiveButton(R.string.apply, (dialog,
                        which) -> onDeleteConfirm(dialog,
                        which));
        builder.setOnDismissListener(dialog -> onDeleteDismiss(dialog));
        return builder.create();
    }

    public final String buildTitle() {
        // Counts below 2, including 0 and negatives, use the single-item string. The count is
        // still passed as the format argument.
        return this.itemCount < 2 ?
                this.context.getString(R.string.apply_date_time_one_item, this.itemCount) :
                this.context.getString(R.string.apply_date_time_many_items, this.itemCount);
    }

    private void onDeleteCancel(DialogInterface dialog, int which) {
        this.alertDialog.dismiss();
    }

    private void onDeleteConfirm(DialogInterface dialog, int which) {
        notifyDeleteResult();
    }

    private void onDeleteDismiss(DialogInterface dialog) {
        this.alertDialog.dismiss();
    }

    public void notifyDeleteResult() {
        // Does nothing if no click handler is set. Apply reports 1002.
        if (this.clickHandler != null) {
            this.clickHandler.onClick(1002);
        }
    }

    public void setItemCount(int itemCount) {
        // Must be called before the dialog is created, because the title is built only then.
        this.itemCount = itemCount;
    }
}
