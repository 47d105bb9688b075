/*
 * Checks that MediaForceSync adds a file written straight to storage to the media store, even when
 * an unmounted removable volume is listed. It also checks that a sync given no time to wait does
 * not leave a broadcast receiver registered for its finish.
 */
package jalmevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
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
import org.robolectric.shadows.StorageVolumeBuilder;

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
        // The file is written with plain file I/O and no scan, so at first it has no media row.
        assertEquals(0, rowsFor(song));
        // a card that is listed but not mounted has no folder to scan
        shadowOf(context.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("1A2B-3C4D",
                new File("/storage/1A2B-3C4D"), "SD card", Process.myUserHandle(), Environment.MEDIA_UNMOUNTED).setIsRemovable(true).build());

        // as in the app, the sync runs off the main thread and its answer arrives on it
        int synced = TestPhone.offMainThread(() -> new MediaForceSync(context).forceSyncQuick(Collections.emptyList()));

        // The count covers at least the one file written here, and its row must now exist.
        assertTrue(synced >= 1);
        assertEquals(1, rowsFor(song));
    }

    @Test
    public void aSyncThatOutlastsItsWait_leavesNoReceiverForItsFinish() throws Exception {
        // A wait of 0 means the sync outlasts its wait at once, which is the case where a finish
        // receiver could be left behind.
        new MediaForceSync(context).runForceSync(null, 0);

        // No receiver may remain for the force_sync_finish action once runForceSync has returned.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("force_sync_finish")));
    }
}
