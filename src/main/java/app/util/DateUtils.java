/*
 * Formats epoch milliseconds with the default locale and time zone as abbreviated month, day,
 * two-digit year and 12-hour time with AM/PM.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static final String[] supportedLocales = {"vi-VN", "ko-KR", "zh-Hans"};

    public static String formatDate(long time) {
        return new SimpleDateFormat("MMM dd yy, hh:mm a").format(new Date(time));
    }
}
