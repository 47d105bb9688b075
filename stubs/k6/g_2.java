package k6;

import android.app.Application;
import android.util.Log;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the entry point of the phone maker's analytics SDK, which no registry serves. It
 * sends nothing anywhere: it writes what the app hands it to the log under the tag "AnalyticsSdk".
 * Only the members the app calls are here.
 */
public class g_2 {
    public static final String TAG = "AnalyticsSdk";

    private static g_2 instance;

    public final Application application;
    public final b_2 configuration;

    private g_2(Application application, b_2 configuration) {
        this.application = application;
        this.configuration = configuration;
    }

    /** Starts the SDK for the app with its configuration. */
    public static void g(Application application, b_2 configuration) {
        instance = new g_2(application, configuration);
        Log.i(TAG, "init " + application.getPackageName() + " tracking id " + configuration.trackingId
                + " version " + configuration.version);
    }

    /** The instance that g(..) started, or null before that. */
    public static g_2 a() {
        return instance;
    }

    /** Registers the preference keys, per preferences file, whose values the SDK reports. */
    public void e(Map<String, Set<String>> settingsKeys) {
        Log.i(TAG, "settings keys " + settingsKeys);
    }

    /** Sends one log built by d_2. */
    public int f(Map<String, String> log) {
        Log.i(TAG, "event " + log);
        return 0;
    }
}
