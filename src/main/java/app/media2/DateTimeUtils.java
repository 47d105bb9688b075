package app.media2;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Locale;

/**
 * Date and time texts in the user's locale and clock setting.
 */
public class DateTimeUtils {

    /**
     * The time formatted with the locale's best pattern for the skeleton, whose D is the day of
     * the month ("MD": month and day).
     */
    public static String formatDate(long timeMs, String skeleton) {
        String pattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton.replace('D', 'd'));
        return DateFormat.format(pattern, timeMs).toString();
    }

    public static boolean is24HourFormat(Context context) {
        return DateFormat.is24HourFormat(context);
    }
}
