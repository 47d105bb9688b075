/*
 * Sends analytics events and stores preference values for the application, doing both on the
 * shared low-priority logging thread inherited from LogThread. The constructor initialises the
 * analytics SDK and registers preference keys chosen by package name. After that, logEvent and
 * logPreference turn string resource ids into strings on the logging thread and pass them to
 * sendEvent and savePreference. The keys registered in configureForPackage and the file that
 * savePreference writes use the same shared preferences name. Exceptions from SDK setup and from
 * sending are logged and dropped rather than thrown.
 */
package app.logging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import app.util.DebugLog;
import app.util.StringIds;

import java.util.Map;

import analyticssdk.AnalyticsConfiguration;
import analyticssdk.AnalyticsSdk;
import analyticssdk.EventBuilder;
import analyticssdk.SettingsKeysBuilder;

public class AnalyticsEventLogger extends LogThread implements EventLogger {
    /**
     * Supplies the resources, package name and shared preferences that every method here reads.
     */
    public final Application application;

    public AnalyticsEventLogger(Application application) {
        // Assigned before initSdk, because initSdk and configureForPackage both read it.
        this.application = application;
        initSdk();
    }

    @Override
    public void logEvent(final int nameStringId,
                         final int valueStringId,
                         final int num) {
        // Resources are fetched on the caller's thread, while the string lookups run later on the
        // logging thread in sendEventFromResources.
        final Resources resources = application.getResources();
        runOnLogThread(() -> {
            // The int count widens to long in sendEvent; -1 sends the event with no value, while 5
            // attaches the value 5.
            sendEventFromResources(resources, nameStringId, valueStringId, num); });
    }

    @Override
    public void logPreference(final int keyStringId,
                              final long num,
                              final String value) {
        // Unlike logEvent, resources are obtained on the logging thread, inside
        // savePreferenceFromResources.
        runOnLogThread(() -> {
            savePreferenceFromResources(keyStringId, num, value); });
    }

    /**
     * Called from the constructor, and being final it cannot be overridden. Any exception from SDK
     * setup or key registration is logged and swallowed, so construction still completes. If
     * AnalyticsSdk.init throws, configureForPackage is skipped and no keys are registered.
     */
    public final void initSdk() {
        try {
            AnalyticsSdk.init(application,
                    new AnalyticsConfiguration()
                            .setTrackingId("YOUR_TRACKING_ID")
                            .setVersion("2.0")
                            .build());

            // Comes after init because it registers keys through AnalyticsSdk.getInstance().
            configureForPackage();
        } catch (Exception e) {
            DebugLog.logDebug("SALogging", "init : " + e);
        }
    }

    // Registers the setting preference keys that belong to the current app
    public final void configureForPackage() {
        SettingsKeysBuilder builder = new SettingsKeysBuilder();
        // Branches are tested in order by substring, so the first match wins: a package name
        // containing both "statsd" and "utilityapp" gets only the 13 statsd keys.
        if(application.getPackageName().contains("appbooster")) {
            builder.addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.app_booster_setting_key));
        }else if(application.getPackageName().contains("icebox")) {
            builder.addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.icebox_setting_key));
        }else if(application.getPackageName().contains("statsd")) {
            // addKey returns the builder, so each branch chains all its keys, every one read from
            // string resources under the shared preferences name.
            builder.addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.statsd_setting_key_1))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.statsd_setting_key_2))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.statsd_setting_key_3))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.statsd_setting_key_4))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.statsd_setting_key_5))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.statsd_setting_key_6))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.statsd_setting_key_7))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.statsd_setting_key_8))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.statsd_setting_key_9))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.statsd_setting_key_10))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.statsd_setting_key_11))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.statsd_setting_key_12))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.statsd_setting_key_13));
        }else if(application.getPackageName().contains("utilityapp")) {
            builder.addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.utility_app_setting_key_1))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.utility_app_setting_key_2))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.utility_app_setting_key_3))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.utility_app_setting_key_4))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.utility_app_setting_key_5))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.utility_app_setting_key_6))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.utility_app_setting_key_7));
        }else if(application.getPackageName().contains("thermalguardian")) {
            builder.addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.thermal_guardian_setting_key_1))
                .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.thermal_guardian_setting_key_2))
                .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.thermal_guardian_setting_key_3))
                .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.thermal_guardian_setting_key_4))
                .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.thermal_guardian_setting_key_5));
        }else if(application.getPackageName().contains("memoryguardian")) {
            builder.addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.memory_guardian_setting_key_1))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.memory_guardian_setting_key_2))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.memory_guardian_setting_key_3))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.memory_guardian_setting_key_4))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.memory_guardian_setting_key_5))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.memory_guardian_setting_key_6))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.memory_guardian_setting_key_7));
        }else if(application.getPackageName().contains("mediaguardian")) {
            builder.addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.media_guardian_setting_key_1))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.media_guardian_setting_key_2))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.media_guardian_setting_key_3))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.media_guardian_setting_key_4))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.media_guardian_setting_key_5))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.media_guardian_setting_key_6))
            .addKey("com.samsung.android.utilityapp.common.sa.prefs", application.getResources().getString(StringIds.media_guardian_setting_key_7));
        }

        // Also runs when no branch matched, and in that case the empty key set is registered.
        AnalyticsSdk.getInstance().registerSettingsKeys(builder.build());
    }

    private void sendEventFromResources(Resources res,
                                        int nameStringId,
                                        int valueStringId,
                                        int num) {
        // Uses the Resources captured in logEvent; an unknown id makes getString throw
        // Resources.NotFoundException on the logging thread.
        sendEvent(res.getString(nameStringId),
                res.getString(valueStringId),
                num);
    }

    private void savePreferenceFromResources(int keyStringId,
                                             long num,
                                             String value) {
        Resources res = application.getResources();
        // The key id is resolved here, on the logging thread, before the value is written.
        savePreference(res.getString(keyStringId), num, value);
    }

    public final void sendEvent(String eventName, String value, long monetaryValue) {
        EventBuilder builder = new EventBuilder()
                .setEventName(eventName)
                .setDetail(value);

        // -1 is the only value that means "no value", and the map then holds just the name and
        // detail. Any other number is set as the value, 0 and negatives included.
        if (monetaryValue != -1) {
            builder.setValue(monetaryValue);
        }

        Map<String,String> map = builder.build();

        // Send the event
        try {
            // Exceptions from the SDK are logged and dropped, so a failed send never reaches
            // logEvent's caller and does not stop the logging thread.
            AnalyticsSdk.getInstance().sendLog(map);
        } catch (Exception e) {
            DebugLog.logError("SALogging","sendEvent : Exception - "+e);
        }
    }

    public final void savePreference(String key, long num, String value) {
        // Writes to the same preferences name used for key registration in configureForPackage.
        SharedPreferences prefs = application.getSharedPreferences(
                "com.samsung.android.utilityapp.common.sa.prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        // A string is stored only when value is non-null and num is exactly -1; in every other
        // case the long is stored and value is ignored. For example, (k, -1, "on") stores "on",
        // (k, 3, "on") stores 3, and (k, -1, null) stores -1.
        if (value != null && num == -1) {
            editor.putString(key, value);
        } else {
            editor.putLong(key, num);
        }
        // apply() updates the in-memory preferences at once and writes them to disk
        // asynchronously, without reporting failure.
        editor.apply();
    }
}
