package data;

import android.content.Context;

/**
 * The app's settings, read from its preferences; the database scan runs with them.
 */
public class Settings {
    public final Preferences preferences;

    public Settings(Preferences preferences) {
        this.preferences = preferences;
    }

    public Context getContext() {
        return preferences.getContext();
    }
}
