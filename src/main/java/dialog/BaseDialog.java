package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import listener.ClickHandler;

/**
 * Dialog fragment whose dialog is the AlertDialog that createDialog builds. itemCount is what the
 * message counts; the buttons report their action to the click handler. After the activity is
 * recreated the handler is gone until the activity sets it again.
 */
public abstract class BaseDialog extends DialogFragment {
    public Context context;
    public int itemCount;
    public AlertDialog alertDialog;
    public ClickHandler clickHandler;

    public abstract AlertDialog createDialog();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        alertDialog = createDialog();
        return alertDialog;
    }

    public void setListener(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    public ClickHandler getListener() {
        return clickHandler;
    }
}
