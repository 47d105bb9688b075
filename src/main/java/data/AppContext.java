package data;

import android.content.Context;

/**
 * The application context, handed to the storage layer.
 */
public class AppContext {
    public final Context context;

    public AppContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
