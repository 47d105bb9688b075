/*
 * Stores a "notice permission needed" flag in private SharedPreferences. The file name depends on
 * the package: one specific package gets its own file, and every other package shares the default
 * file.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public static String getPrefsName(String packageName) {
        String prefsSuffix = "app_booster_preference";
        if ("com.android.samsung.icebox".equals(packageName)) {
            prefsSuffix = "icebox_preference";
        }
        return prefsSuffix;
    }

    public static void setNoticePermissionNeeded(Context context, String packageName, boolean needed) {
        String prefsSuffix = getPrefsName(packageName);
        // The key is the file name with a fixed suffix appended, for example
        // "app_booster_preferenceapp_booster_notice_permission_needed".
        String noticePermissionNeededKey = prefsSuffix + "app_booster_notice_permission_needed";
        SharedPreferences prefs = context.getSharedPreferences(prefsSuffix, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(noticePermissionNeededKey, needed);
        // apply() writes to disk asynchronously, so the call returns before the file is saved.
        editor.apply();
    }

}
