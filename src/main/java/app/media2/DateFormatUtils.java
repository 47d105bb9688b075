package app.media2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The picker's date string: "year:month:day hour:minute" in local time, the month from 1, as
 * DateTimePickerDialog reads it back (split at the space, then at the colons).
 */
public class DateFormatUtils {

    public static String toDateString(long timeMs) {
        return new SimpleDateFormat("yyyy:MM:dd HH:mm", Locale.US).format(new Date(timeMs));
    }
}
