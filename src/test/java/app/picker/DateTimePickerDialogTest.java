/*
 * Hands DateTimePickerDialog a "current date" argument made by DateFormatUtils.toDateString and
 * checks that restoreState sets the calendar to the same instant.
 */
package app.picker;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.media2.DateFormatUtils;

@RunWith(RobolectricTestRunner.class)
public class DateTimePickerDialogTest {

    @Test
    public void picker_opensAtTheDateTheDetailScreenHandsIt() {
        Calendar file = Calendar.getInstance();
        file.set(2019, Calendar.DECEMBER, 31, 23, 59, 0);
        Bundle args = new Bundle();
        args.putString("current date", DateFormatUtils.toDateString(file.getTimeInMillis()));

        DateTimePickerDialog dialog = new DateTimePickerDialog();
        dialog.restoreState(args);

        // set() leaves in place the milliseconds that getInstance took from the clock, so the two
        // instants are compared in whole seconds.
        assertEquals(file.getTimeInMillis() / 1000, dialog.calendar.getTimeInMillis() / 1000);
    }
}
