package listener;

import java.util.Calendar;

/**
 * Receives the date and time picked in a dialog, or the code the dialog was cancelled with.
 */
public interface DialogListener {
    void onDateSet(Calendar calendar);

    void onCancel(int dialogId);
}
