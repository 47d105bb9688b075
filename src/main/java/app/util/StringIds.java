/*
 * Gathers string resource ids from the app's R class under stable names in app.util, so shared
 * code reads them from one place. Every field is an int id, not text: turning one into a string
 * takes a Context or Resources lookup. Resource ids are generated and can change when resources
 * change, so code should keep a reference to the field rather than store its raw number.
 */
package app.util;

import com.samsung.android.mediaguardian.R;

/**
 * Strings of the shared About, licences and permissions screens, and the settings keys that the
 * analytics logger registers for each app that shares it.
 */
public final class StringIds {
    /**
     * Display texts come first; after each permission's name id comes its matching _description
     * id.
     */
    public static final int version_format = R.string.version_format;
    public static final int permissions_title = R.string.permissions_title;
    public static final int licenses_title = R.string.licenses_title;
    public static final int permission_storage = R.string.permission_storage;
    public static final int permission_storage_description = R.string.permission_storage_description;
    public static final int permission_usage_data_access = R.string.permission_usage_data_access;
    public static final int permission_usage_data_access_description = R.string.permission_usage_data_access_description;
    /**
     * These two keys stand alone, unlike the numbered families below, each of which starts at 1
     * and has no gaps.
     */
    public static final int app_booster_setting_key = R.string.app_booster_setting_key;
    public static final int icebox_setting_key = R.string.icebox_setting_key;
    /**
     * Seven media_guardian keys, numbered 1 to 7. Adding one needs a matching R.string entry, or
     * this class no longer compiles.
     */
    public static final int media_guardian_setting_key_1 = R.string.media_guardian_setting_key_1;
    public static final int media_guardian_setting_key_2 = R.string.media_guardian_setting_key_2;
    public static final int media_guardian_setting_key_3 = R.string.media_guardian_setting_key_3;
    public static final int media_guardian_setting_key_4 = R.string.media_guardian_setting_key_4;
    public static final int media_guardian_setting_key_5 = R.string.media_guardian_setting_key_5;
    public static final int media_guardian_setting_key_6 = R.string.media_guardian_setting_key_6;
    public static final int media_guardian_setting_key_7 = R.string.media_guardian_setting_key_7;
    /**
     * Seven memory_guardian keys, numbered like the media_guardian ones. They are separate
     * resources, so the same number in two families is a different id.
     */
    public static final int memory_guardian_setting_key_1 = R.string.memory_guardian_setting_key_1;
    public static final int memory_guardian_setting_key_2 = R.string.memory_guardian_setting_key_2;
    public static final int memory_guardian_setting_key_3 = R.string.memory_guardian_setting_key_3;
    public static final int memory_guardian_setting_key_4 = R.string.memory_guardian_setting_key_4;
    public static final int memory_guardian_setting_key_5 = R.string.memory_guardian_setting_key_5;
    public static final int memory_guardian_setting_key_6 = R.string.memory_guardian_setting_key_6;
    public static final int memory_guardian_setting_key_7 = R.string.memory_guardian_setting_key_7;
    /**
     * The largest family: thirteen statsd keys, numbered 1 to 13.
     */
    public static final int statsd_setting_key_1 = R.string.statsd_setting_key_1;
    public static final int statsd_setting_key_2 = R.string.statsd_setting_key_2;
    public static final int statsd_setting_key_3 = R.string.statsd_setting_key_3;
    public static final int statsd_setting_key_4 = R.string.statsd_setting_key_4;
    public static final int statsd_setting_key_5 = R.string.statsd_setting_key_5;
    public static final int statsd_setting_key_6 = R.string.statsd_setting_key_6;
    public static final int statsd_setting_key_7 = R.string.statsd_setting_key_7;
    public static final int statsd_setting_key_8 = R.string.statsd_setting_key_8;
    public static final int statsd_setting_key_9 = R.string.statsd_setting_key_9;
    public static final int statsd_setting_key_10 = R.string.statsd_setting_key_10;
    public static final int statsd_setting_key_11 = R.string.statsd_setting_key_11;
    public static final int statsd_setting_key_12 = R.string.statsd_setting_key_12;
    public static final int statsd_setting_key_13 = R.string.statsd_setting_key_13;
    /**
     * Five thermal_guardian keys, numbered 1 to 5.
     */
    public static final int thermal_guardian_setting_key_1 = R.string.thermal_guardian_setting_key_1;
    public static final int thermal_guardian_setting_key_2 = R.string.thermal_guardian_setting_key_2;
    public static final int thermal_guardian_setting_key_3 = R.string.thermal_guardian_setting_key_3;
    public static final int thermal_guardian_setting_key_4 = R.string.thermal_guardian_setting_key_4;
    public static final int thermal_guardian_setting_key_5 = R.string.thermal_guardian_setting_key_5;
    /**
     * Seven utility_app keys, numbered 1 to 7, close the list. Nothing here links a key to the
     * type of its value; that is up to the code that reads the setting.
     */
    public static final int utility_app_setting_key_1 = R.string.utility_app_setting_key_1;
    public static final int utility_app_setting_key_2 = R.string.utility_app_setting_key_2;
    public static final int utility_app_setting_key_3 = R.string.utility_app_setting_key_3;
    public static final int utility_app_setting_key_4 = R.string.utility_app_setting_key_4;
    public static final int utility_app_setting_key_5 = R.string.utility_app_setting_key_5;
    public static final int utility_app_setting_key_6 = R.string.utility_app_setting_key_6;
    public static final int utility_app_setting_key_7 = R.string.utility_app_setting_key_7;
}
