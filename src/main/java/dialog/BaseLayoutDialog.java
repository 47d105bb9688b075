package dialog;

import android.view.LayoutInflater;
import android.view.View;

import listener.DialogListener;

/**
 * A dialog built around the layout getLayoutId names. The picked value goes to dateTimeListener,
 * and sendResult hands it the code the dialog was cancelled with.
 */
public abstract class BaseLayoutDialog extends BaseDialog {
    public DialogListener dateTimeListener;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public View inflateView() {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        initView(view);
        return view;
    }

    public void setDateListener(DialogListener dateTimeListener) {
        this.dateTimeListener = dateTimeListener;
    }

    public void sendResult(int resultCode) {
        if (dateTimeListener != null) {
            dateTimeListener.onCancel(resultCode);
        }
    }
}
