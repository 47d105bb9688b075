/*
 * Holds the application context taken from the Application, so the reference outlives any
 * activity; getContext returns it.
 */
package data;

import android.app.Application;
import android.content.Context;

/**
 * The application's stored preferences.
 */
public class Preferences {
    public final Context context;

    public Preferences(Application application) {
        this.context = application.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
