/*
 * Checks that DatetakenFixer finds the photo and video that have no datetaken, writes each one's
 * stored datetime into datetaken, and then no longer lists them. The test video is assembled by
 * hand as a minimal MP4 whose movie header carries a duration but a zero creation time. The dates
 * helper reads the fixer's three relevant columns by path, so the results can be compared with the
 * records the fixer returned.
 */
package jalmevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.android.internal.os.BackgroundThread;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

import phone.StandIns;
import phone.TestPhone;
import talrevex.FileRecord;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DatetakenFixerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A random DCIM folder separates this test's media from any other rows that findNoDatetaken
     * would return.
     */
    private final String folder = "DCIM/test-" + UUID.randomUUID();

    @Before
    public void setUp() {
        StandIns.install(context);
    }

    @After
    public void tearDown() {
        TestPhone.deleteFolder(new File(StandIns.ROOT, folder));
    }

    /** A 5 s MP4 whose movie header has no creation time. */
    private File video() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The ftyp box is 16 bytes: 4 for the size, 4 for the type, 4 for the isom brand and 4 for
        // the minor version.
        out.writeInt(16);
        out.writeBytes("ftypisom");
        out.writeInt(0);
        // The moov box is its own 8-byte header plus the 108-byte mvhd box.
        out.writeInt(8 + 108);
        out.writeBytes("moov");
        out.writeInt(108);
        out.writeBytes("mvhd");
        out.writeInt(0); // version 0, flags
        out.writeInt(0); // creation time
        out.writeInt(0); // modification time
        out.writeInt(1000); // time scale
        out.writeInt(5000); // duration
        // The mvhd box has 28 bytes so far, counting its header, version and flags, two times, the
        // time scale and the duration, and these 80 zero bytes bring it to 108. A duration of 5000
        // at a scale of 1000 gives 5 s.
        out.write(new byte[80]);
        File mp4 = new File(context.getCacheDir(), "clip.mp4");
        try (FileOutputStream file = new FileOutputStream(mp4)) {
            file.write(bytes.toByteArray());
        }
        return mp4;
    }

    private long[] dates(String path) {
        try (Cursor c = context.getContentResolver().query(Uri.parse("content://secmedia/media"),
                new String[] {"datetaken", "datetime", "duration"}, "_data=?", new String[] {path}, null)) {
            c.moveToFirst();
            // A null datetaken is returned as -1, so that "no date" can be told apart from a
            // stored zero.
            return new long[] {c.isNull(0) ? -1 : c.getLong(0), c.getLong(1), c.getLong(2)};
        }
    }

    @Test
    public void fixDatetaken_writesTheStoredDateIntoPhotosAndVideos() throws IOException {
        TestPhone.photo(folder, "shared.jpg", null);
        StandIns.addFile(video(), folder, null);
        DatetakenFixer fixer = new DatetakenFixer(context);

        List<FileRecord> noDate = fixer.findNoDatetaken();
        noDate.removeIf(record -> !record.getPath().contains(folder));
        assertEquals(2, noDate.size());
        for (FileRecord record : noDate) {
            assertEquals(-1, dates(record.getPath())[0]);
        }

        assertEquals(2, fixer.fixDatetaken(noDate));
        // the app's rescans run on the platform's background thread
        shadowOf(BackgroundThread.getHandler().getLooper()).idle();

        // Each record carries in its extras the datetime value that should now appear as its
        // datetaken.
        for (FileRecord record : noDate) {
            long stored = record.getExtras().getLong("datetime");
            assertEquals(stored, dates(record.getPath())[0]);
        }
        // The video's duration comes out as 5000, the movie header's 5000 units at a time scale of
        // 1000.
        assertEquals(5000, dates(new File(StandIns.ROOT, folder + "/clip.mp4").getPath())[2]);
        List<FileRecord> left = fixer.findNoDatetaken();
        assertTrue(left.stream().noneMatch(record -> record.getPath().contains(folder)));
    }
}
