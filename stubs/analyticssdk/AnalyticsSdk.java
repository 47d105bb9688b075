package analyticssdk;

import android.app.Application;
import android.util.Log;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the entry point of the phone maker's analytics SDK, which no registry serves. It
 * sends nothing anywhere: it writes what the app hands it to the log under the tag "AnalyticsSdk".
 * Only the members the app calls are here.
 */
public class AnalyticsSdk {
    public static final String TAG = "AnalyticsSdk";

    private static AnalyticsSdk instance;

    public final Application application;
    public final AnalyticsConfiguration configuration;

    private AnalyticsSdk(Application application, AnalyticsConfiguration configuration) {
        this.application = application;
        this.configuration = configuration;
    }

    /** Starts the SDK for the app with its configuration. */
    public static void init(Application application, AnalyticsConfiguration configuration) {
        instance = new AnalyticsSdk(application, configuration);
        Log.i(TAG, "init " + application.getPackageName() + " tracking id " + configuration.trackingId
                + " version " + configuration.version);
    }

    /** The instance that init(..) started, or null before that. */
    public static AnalyticsSdk getInstance() {
        return instance;
    }

    /** Registers the preference keys, per preferences file, whose values the SDK reports. */
    public void registerSettingsKeys(Map<String, Set<String>> settingsKeys) {
        Log.i(TAG, "settings keys " + settingsKeys);
    }

    /** Sends one log built by EventBuilder. */
    public int sendLog(Map<String, String> log) {
        Log.i(TAG, "event " + log);
        return 0;
    }
}
