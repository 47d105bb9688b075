/*
 * Wraps package manager lookups and activity launches. The lookups log the failure and return a
 * fallback instead of throwing when a package is missing: null for the icon, an empty string for
 * the name, -1 for the uid. Activity launches add task flags and log a missing activity instead of
 * crashing.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

public class AppInfoUtils {
    public static String tag = "GalaxyLabs";
    
    public static Drawable getAppIcon(Context context, String packageName) {
        DebugLog.logInfo(tag, "getAppIconDrawable " + packageName);
        ApplicationInfo appInfo = null;
        Drawable appIcon = null;
        if (packageName != null) {
            try {
                // The lookup is kept separate from the icon call so that a missing package only
                // logs and leaves appInfo null.
                appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                DebugLog.logError(tag, e.getMessage());
            }
        } else {
            DebugLog.logError(tag, " getAppIconDrawable packageName is null");
        }

        if (appInfo != null) {
            appIcon = context.getPackageManager().getApplicationIcon(appInfo);
        } else {
            DebugLog.logError(tag, " appInfo is null");
        }

        return appIcon;
    }

    public static String getAppName(Context context, String packageName) {
        DebugLog.logInfo(tag, "getAppName " + packageName);
        ApplicationInfo appInfo = null;
        // The empty string is the result for a null or unknown package.
        String appName = "";

        if (packageName != null) {
            try {
                appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            }
            catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                DebugLog.logError(tag, e.getMessage());
            }
        } else {
            DebugLog.logError(tag, " getAppName packageName is null");
        }

        if (appInfo != null) {
            appName = context.getPackageManager().getApplicationLabel(appInfo).toString();
            if (!appName.isEmpty()) {
                // The line separator is used as a regular expression. Multi-line labels become
                // single-line, for example "Foo\nBar" becomes "Foo Bar".
                appName = appName.replaceAll(System.getProperty("line.separator"), " ");
            }
        } else {
            DebugLog.logError(tag, " appInfo is null");
        }

        return appName;
    }

    public static Drawable getBadgedIcon(Context context, Drawable originalIcon, int userId) {
        // Adds the work-profile or user badge for the given user to the icon, as applied by the
        // package manager.
        return context.getPackageManager().getUserBadgedIcon(originalIcon, UserHandle.getUserHandleForUid(userId));
    }

    // FLAG_UPDATE_CURRENT combined with FLAG_MUTABLE or FLAG_IMMUTABLE
    public static int getPendingIntentFlags(boolean mutable) {
        // The literal values are the combined flag masks named in the comment above.
        return mutable ? 167772160 : 201326592;
    }

    public static int getAppUid(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            DebugLog.logError(tag, e.getMessage());
            // -1 marks an unknown package to callers.
            return -1;
        }
    }

    public static void startActivitySafely(Context context, Intent intent) {
        DebugLog.logDebug("GalaxyLabs", " start " + String.valueOf(intent.getClass()));
        try {
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
            intent.addFlags(872415232);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DebugLog.logError("GalaxyLabs", "Exception. startActivitySafely." + String.valueOf(intent.getClass()));
        }
    }

    public static void startActivityByName(Context context, String activityName) {
        Intent intent = new Intent();
        // The component is always resolved within the caller's own package.
        intent.setClassName(context.getPackageName(), activityName);
        startActivitySafely(context, intent);
    }
}
