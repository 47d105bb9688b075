/*
 * Reports whether a service class from this app's own package appears among the running services
 * the ActivityManager returns.
 */
package app.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public class ServiceChecker {

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        String serviceName = serviceClass.getName();
        // A ComponentName compares both package and class name, so a same-named service in another
        // package does not match.
        ComponentName componentName = new ComponentName(context.getPackageName(), serviceName);
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list rather than a limited number.
        List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(Integer.MAX_VALUE);
        if (runningServices != null) {
            for (ActivityManager.RunningServiceInfo service : runningServices) {
                if (service != null && componentName.equals(service.service)) {
                    return true;
                }
            }
        }
        return false;
    }

}
