package jalmevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.StandIns;
import phone.TestPhone;

@RunWith(RobolectricTestRunner.class)
public class MediaForceSyncTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File dir = new File(StandIns.ROOT, "Music/test-" + UUID.randomUUID());

    @Before
    public void setUp() {
        StandIns.install(context);
    }

    @After
    public void tearDown() {
        TestPhone.deleteFolder(dir);
    }

    private int rowsFor(File file) {
        try (Cursor c = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[] {"mime_type"}, "_data=?", new String[] {file.getPath()}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void forceSyncQuick_bringsAFileOnStorageIntoTheMediaStore() throws Exception {
        dir.mkdirs();
        File song = new File(dir, "song.mp3");
        Files.write(song.toPath(), new byte[] {1, 2, 3});
        assertEquals(0, rowsFor(song));

        // as in the app, the sync runs off the main thread and its answer arrives on it
        int synced = TestPhone.offMainThread(() -> new MediaForceSync(context).forceSyncQuick(Collections.emptyList()));

        assertTrue(synced >= 1);
        assertEquals(1, rowsFor(song));
    }
}
