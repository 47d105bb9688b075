package app.media.repo;

import android.content.Context;

import app.media.AppStorage;

/**
 * Base of the media repositories. While a database recovery runs (steps 1 to 7 that MediaRecovery
 * keeps as "key_recovery_status" in "config"), the media store is being rebuilt and is not read.
 */
public abstract class BaseMediaRepository {
    public Context context;

    public static int getRecoveryStep(Context context) {
        return Integer.parseInt(AppStorage.getPreferenceString(context, "config", "key_recovery_status"));
    }

    public boolean isRecovering(Context context) {
        int step = getRecoveryStep(context);
        return step > 0 && step < 8;
    }
}
