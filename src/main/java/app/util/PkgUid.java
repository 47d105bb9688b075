/*
 * Parses an icon or cache key into a package name and user id. The key is either "package:userId"
 * or a plain package name, which takes the current user's id.
 */
package app.util;

import android.os.UserHandle;

public class PkgUid {
    public static String TAG = "PkgUid";
    public String packageName;
    public String separator = ":";
    public int userId;
    public String rawId;
    
    public PkgUid(String pkgName) {
        String userIdStr = String.valueOf(getMyUserId());
        String packageNamePart = pkgName;
        
        // Key is either "package:userId" or a plain package name for the current user
        if (pkgName.contains(separator)) {
            // split takes a regular expression, so the colon is escaped. "com.example:10" yields
            // package "com.example" and user 10.
            String[] parts = pkgName.split("\\:");
            if (parts != null && parts.length != 0) {
                packageNamePart = parts[0];
                userIdStr = parts[1];
            }
        }
        
        packageName = packageNamePart;
        userId = Integer.valueOf(userIdStr);
        rawId = pkgName;
    }

    public static int getMyUserId() {
        int userId = -1;
        try {
            // If this call throws, the error is logged and the user id is -1.
            userId = UserHandle.myUserId();
        } catch (Exception e) {
            DebugLog.logError(TAG, "getMyUserId " + e.toString());
        }
        return userId;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getUserId() {
        return userId;
    }
}
