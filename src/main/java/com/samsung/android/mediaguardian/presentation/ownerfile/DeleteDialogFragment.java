/*
 * Confirmation dialog for deleting items, with a message worded for the count given to
 * setItemCount. Confirming forwards a fixed code to the click handler held by the base dialog.
 * Each dismissal is reported to the optional DismissListener until the view is destroyed.
 */
package com.samsung.android.mediaguardian.presentation.ownerfile;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.mediaguardian.R;

import dialog.BaseDialog;

public class DeleteDialogFragment extends BaseDialog {
    public DismissListener listener;

    /**
     * Fragments are recreated through this constructor, and an instance built this way has no
     * DismissListener.
     */
    public DeleteDialogFragment() {
    }

    public DeleteDialogFragment(DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public AlertDialog createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage(this.buildMessage())
                .setCancelable(true)
                .setNegativeButton(R.string.cancel_delete, (dialogInterface, i) -> this.onCancelClicked(dialogInterface))
                .setPositiveButton(R.string.confirm_delete, (dialogInterface, i) -> this.onConfirmClicked(dialogInterface));
        builder.setOnDismissListener(dialogInterface -> this.onDialogDismissed(dialogInterface));
        return builder.create();
    }

    /**
     * Counts below two, including zero, use the single-item string. For example, 1 gives
     * delete_one_item and 5 gives delete_many_items, each formatted with the count.
     */
    public final String buildMessage() {
        String message = "";
        if (this.itemCount < 2) {
            message = this.context.getString(R.string.delete_one_item, this.itemCount);
        } else {
            message = this.context.getString(R.string.delete_many_items, this.itemCount);
        }
        return message;
    }

    public void setItemCount(int size) {
        this.itemCount = size;
    }

    private void onCancelClicked(DialogInterface dialogInterface) {
        this.alertDialog.dismiss();
    }

    private void onConfirmClicked(DialogInterface dialogInterface) {
        this.notifyDeleteConfirmed();
    }

    /**
     * Does nothing when the base dialog has no click handler set.
     */
    public void notifyDeleteConfirmed() {
        if (this.clickHandler != null) {
            this.clickHandler.onClick(1004);
        }
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        this.alertDialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.listener != null) {
            this.listener.onDismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing the listener here keeps later dismiss callbacks from reaching a host whose view
        // is already gone.
        this.listener = null;
        super.onDestroyView();
    }

    public interface DismissListener {
        void onDismiss();
    }
}
