package data;

import android.content.Context;

/**
 * Access to the phone's media storage; the media sync runs through it.
 */
public class StorageAccess {
    public final AppContext appContext;

    public StorageAccess(AppContext appContext) {
        this.appContext = appContext;
    }

    public Context getContext() {
        return appContext.getContext();
    }
}
