/*
 * Logs through android.util.Log at debug, error, info and warning level. Each message is prefixed
 * with the current thread id and the calling class and method, taken from a stack trace, for
 * example "[1] Foo.bar: text".
 */
package app.util;

import android.util.Log;

import java.util.Locale;

public class DebugLog {
    public static boolean enabled = false;

    public static String formatMessage(String message) {
        if (enabled) {
            return "";
        }
        
        StackTraceElement[] fullTrace = (new Throwable()).fillInStackTrace().getStackTrace();
        String caller = "<unknown>";
        
        // Starts at index 2 to skip the frames of formatMessage and the log wrapper that called
        // it.
        for (int i = 2; i < fullTrace.length; i++) {
            StackTraceElement trace = fullTrace[i];
            if (!trace.getClass().equals(DebugLog.class)) {
                String className = trace.getClassName();
                // Characters 46 and 36 are '.' and '$'. Cutting at both drops the package and any
                // outer-class prefix, so "a.b.Outer$Inner" becomes "Inner".
                className = className.substring(className.lastIndexOf(46) + 1);
                className = className.substring(className.lastIndexOf(36) + 1);
                caller = className + "." + trace.getMethodName();
                break;
            }
        }
        
        return String.format(Locale.US, "[%d] %s: %s", Thread.currentThread().getId(), caller, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, formatMessage(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, formatMessage(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, formatMessage(message));
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, formatMessage(message));
    }
}
