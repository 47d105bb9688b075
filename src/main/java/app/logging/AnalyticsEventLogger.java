package app.logging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import app.util.DebugLog;
import app.util.StringIds;

import java.util.Map;

import k6.b_2;
import k6.d_2;
import k6.f_2;
import k6.g_2;

/**
 * Resolves string resource ids and does all logging and saving on the shared low-priority log
 * thread.
 */
public class AnalyticsEventLogger extends LogThread implements EventLogger {
    public final Application application;

    public AnalyticsEventLogger(Application application) {
        this.application = application;
        // Initialisation failures are only logged, so construction always completes.
        initSdk();
    }

    @Override
    public void logEvent(final int nameStringId,
                         final int valueStringId,
                         final int num) {
        // Resources are fetched on the caller's thread. The strings themselves are resolved on the
        // log thread.
        final Resources resources = application.getResources();
        runOnLogThread(() -> {
            sendEventFromResources(resources, nameStringId, valueStringId, num); });
    }

    @Override
    public void logPreference(final int keyStringId,
                              final long num,
                              final String value) {
        runOnLogThread(() -> {
            // The key is resolved on the log thread. num and value pass unchanged to
            // savePreference.
            savePreferenceFromResources(keyStringId, num, value); });
    }

    public final void initSdk() {
        try {
            g_2.g(application,
                    new b_2()
                            .n("YOUR_TRACKING_ID")
                            .p("2.0")
                            .a());

            // Exceptions from configureForPackage are caught by the same handler and only logged.
            configureForPackage();
        } catch (Exception e) {
            DebugLog.logDebug("SALogging", "init : " + e);
        }
    }

    // Registers the setting preference keys that belong to the current app
    public final void configureForPackage() {
        f_2 builder = new f_2();
        // Checks run in this order and the first package-name substring match wins. A name
        // containing several of these substrings gets only the earliest branch. With no match, the
        // builder is handed on with no keys.
        if(application.getPackageName().contains("appbooster")) {
            // Keys are registered under the same preferences file name that savePreference writes
            // to, so the two must change together.
            builder.b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.app_booster_setting_key)));
        }else if(application.getPackageName().contains("icebox")) {
            builder.b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.icebox_setting_key)));
        }else if(application.getPackageName().contains("statsd")) {
            builder.b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.statsd_setting_key_1)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.statsd_setting_key_2)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.statsd_setting_key_3)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.statsd_setting_key_4)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.statsd_setting_key_5)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.statsd_setting_key_6)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.statsd_setting_key_7)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.statsd_setting_key_8)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.statsd_setting_key_9)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.statsd_setting_key_10)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.statsd_setting_key_11)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.statsd_setting_key_12)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.statsd_setting_key_13)));
        }else if(application.getPackageName().contains("utilityapp")) {
            builder.b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.utility_app_setting_key_1)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.utility_app_setting_key_2)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.utility_app_setting_key_3)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.utility_app_setting_key_4)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.utility_app_setting_key_5)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.utility_app_setting_key_6)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.utility_app_setting_key_7)));
        }else if(application.getPackageName().contains("thermalguardian")) {
            builder.b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.thermal_guardian_setting_key_1)))
                .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.thermal_guardian_setting_key_2))
                .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.thermal_guardian_setting_key_3))
                .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.thermal_guardian_setting_key_4))
                .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.thermal_guardian_setting_key_5));
        }else if(application.getPackageName().contains("memoryguardian")) {
            builder.b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.memory_guardian_setting_key_1)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.memory_guardian_setting_key_2))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.memory_guardian_setting_key_3))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.memory_guardian_setting_key_4))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.memory_guardian_setting_key_5))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.memory_guardian_setting_key_6))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.memory_guardian_setting_key_7));
        }else if(application.getPackageName().contains("mediaguardian")) {
            builder.b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.media_guardian_setting_key_1)))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.media_guardian_setting_key_2))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.media_guardian_setting_key_3))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.media_guardian_setting_key_4))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.media_guardian_setting_key_5))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.media_guardian_setting_key_6))
            .b("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString((StringIds.media_guardian_setting_key_7)));
        }

        // Runs for every package, matched or not.
        g_2.a().e(builder.c());
    }

    private void sendEventFromResources(Resources res,
                                        int nameStringId,
                                        int valueStringId,
                                        int num) {
        sendEvent(res.getString(nameStringId),
                res.getString(valueStringId),
                num);
    }

    private void savePreferenceFromResources(int keyStringId,
                                             long num,
                                             String value) {
        Resources res = application.getResources();
        savePreference(res.getString(keyStringId), num, value);
    }

    public final void sendEvent(String eventName, String value, long monetaryValue) {
        d_2 builder = new d_2()
                .h(eventName)
                .f(value);

        // -1 means no amount. Any other value, 0 included, is set. logEvent widens its int num, so
        // -1 coming from there is skipped too.
        if (monetaryValue != -1) {
            builder.g(monetaryValue);
        }

        Map<String,String> map = builder.a();

        // Send the event
        try {
            // Only this call is guarded. A failure here is logged, not rethrown.
            g_2.a().f(map);
        } catch (Exception e) {
            DebugLog.logError("SALogging","sendEvent : Exception - "+e);
        }
    }

    public final void savePreference(String key, long num, String value) {
        SharedPreferences prefs = application.getSharedPreferences(
                "com.samsung.android.utilityapp.common.sa.prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        // A string is stored only when value is non-null and num is -1. Otherwise num is stored as
        // a long and value is dropped. A key written once as a long and once as a string changes
        // type, and reading it with the other getter throws ClassCastException.
        if (value != null && num == -1) {
            editor.putString(key, value);
        } else {
            editor.putLong(key, num);
        }
        // apply() writes to disk asynchronously.
        editor.apply();
    }
}
