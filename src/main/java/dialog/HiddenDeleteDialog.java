package dialog;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.mediaguardian.R;

/**
 * Asks before itemCount files are deleted. Delete reports action 1004 to the click handler;
 * cancel only closes the dialog.
 */
public class HiddenDeleteDialog extends BaseDialog {

    @Override
    public AlertDialog createDialog() {
        String message = itemCount < 2
                ? context.getString(R.string.delete_one_item, itemCount)
                : context.getString(R.string.delete_many_items, itemCount);
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(R.string.cancel_delete, null)
                .setPositiveButton(R.string.confirm_delete, (dialog, which) -> notifyDeleteConfirmed())
                .create();
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void notifyDeleteConfirmed() {
        if (clickHandler != null) {
            clickHandler.onClick(1004);
        }
    }
}
