package dialog;

import com.samsung.android.mediaguardian.presentation.ownerfile.DeleteDialogFragment;

/**
 * Asks before itemCount files are deleted: the owner screens' delete confirmation, with no dismiss
 * listener. Delete reports action 1004 to the click handler; cancel only closes the dialog.
 */
public class HiddenDeleteDialog extends DeleteDialogFragment {
}
