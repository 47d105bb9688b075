/*
 * Writes EXIF dates into a JPEG from TestPhone.jpeg and reads them back through a new
 * ExifInterface, so only what reached the file counts. The tests change the JVM default time zone,
 * and restoreZone sets back the zone captured when the instance was made.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.media.ExifInterface;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import phone.TestPhone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExifDatesTest {
    /**
     * JUnit makes a new instance for each test method, so this is the zone as it stood before that
     * test changed it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void dateAttributes_writeDateAndOffsetIntoJpeg() throws Exception {
        File jpeg = TestPhone.jpeg("photo.jpg");
        ExifInterface exif = new ExifInterface(jpeg.getPath());
        // Each array holds the date string, then the offset.
        ExifDates.setDateTimeAttributes(exif, new String[]{"2023:11:15 17:30:00", "+05:30"});
        ExifDates.setDateTimeOriginalAttributes(exif, new String[]{"2023:11:15 17:30:00", null});
        exif.saveAttributes();

        ExifInterface read = new ExifInterface(jpeg.getPath());
        assertEquals("2023:11:15 17:30:00", read.getAttribute(ExifInterface.TAG_DATETIME));
        assertEquals("2023:11:15 17:30:00", read.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL));
        assertEquals("+05:30", read.getAttribute(ExifInterface.TAG_OFFSET_TIME));
        // A null offset element leaves the offset tag out of the file rather than writing an empty
        // value.
        assertNull(read.getAttribute(ExifInterface.TAG_OFFSET_TIME_ORIGINAL));
    }

    @Test
    public void writeExifDate_writesLocalDateAndOffsetThroughADescriptor() throws Exception {
        // A fixed offset zone makes the written local time the same on any machine.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        File jpeg = TestPhone.jpeg("photo.jpg");
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(jpeg, ParcelFileDescriptor.MODE_READ_WRITE)) {
            assertEquals(1, ExifDates.writeExifDate(fd, 1700000000000L));
        }

        ExifInterface read = new ExifInterface(jpeg.getPath());
        // 1700000000000 ms is 22:13:20 UTC; adding 5 h 30 min passes midnight to 03:43:20, so the
        // local time, not UTC, is written.
        assertEquals("2023:11:15 03:43:20", read.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL));
        assertEquals("+05:30", read.getAttribute(ExifInterface.TAG_OFFSET_TIME_ORIGINAL));
        // getDateTimeOriginal applies the stored offset to the stored local time, so getting back
        // the same millis shows the two tags agree.
        assertEquals(1700000000000L, read.getDateTimeOriginal());
    }

    @Test
    public void utcOffsetString_padsHoursAndMinutesAndKeepsSign_atTheDateWritten() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:00"));
        assertEquals("-03:00", ExifDates.getUtcOffsetString(1700000000000L));
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+10:45"));
        // A non-zero minutes part checks that minutes are padded and kept, not only hours.
        assertEquals("+10:45", ExifDates.getUtcOffsetString(1700000000000L));
        // a summer date keeps the summer offset, whatever the season now
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        // 1690000000000 is 10^10 ms, about 116 days, earlier than 1700000000000, which falls in
        // Berlin's winter time at +01:00 while the earlier one falls in summer time at +02:00.
        assertEquals("+01:00", ExifDates.getUtcOffsetString(1700000000000L));
        assertEquals("+02:00", ExifDates.getUtcOffsetString(1690000000000L));
    }
}
