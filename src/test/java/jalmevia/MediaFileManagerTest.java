/*
 * Checks MediaFileManager's owner grouping, its queries by owner and by name, and its deletion
 * against photos that TestPhone adds with or without an owner package. Photos are added one after
 * another, so the later ones count as newer, which is what the latest-file and newest-first checks
 * rely on.
 */
package jalmevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import phone.StandIns;
import phone.TestPhone;
import talrevex.FileRecord;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaFileManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final String folder = "DCIM/test-" + UUID.randomUUID();
    private MediaFileManager manager;

    @Before
    public void setUp() {
        StandIns.install(context);
        manager = new MediaFileManager(context.getContentResolver());
    }

    @After
    public void tearDown() {
        TestPhone.deleteFolder(new File(StandIns.ROOT, folder));
    }

    @Test
    public void refreshOwnerGroups_countsFilesPerOwnerWithTheLatestFile() throws IOException {
        // The refresh reports false before any of this test's photos exist, and true once there
        // are files to group.
        assertFalse(manager.refreshOwnerGroups());
        TestPhone.photo(folder, "a.jpg", "com.example.camera");
        TestPhone.photo(folder, "b.jpg", "com.example.camera");
        TestPhone.photo(folder, "c.jpg", "com.example.chat");
        TestPhone.photo(folder, "d.jpg", null);

        assertTrue(manager.refreshOwnerGroups());
        Map<String, Long> counts = new HashMap<>();
        Map<String, String> latest = new HashMap<>();
        for (FileRecord record : manager.getCachedItems()) {
            // Each cached record stands for one owner group, with the group's size in its count
            // extra and the group's latest file as its path.
            counts.put(record.getOwnerPackageName(), record.getExtras().getLong("count"));
            latest.put(record.getOwnerPackageName(), new File(record.getPath()).getName());
        }
        assertEquals(Long.valueOf(2), counts.get("com.example.camera"));
        assertEquals(Long.valueOf(1), counts.get("com.example.chat"));
        // Files with no owner form their own group under a null key.
        assertEquals(Long.valueOf(1), counts.get(null));
        // b.jpg was added after a.jpg, so it is the camera group's latest file.
        assertEquals("b.jpg", latest.get("com.example.camera"));
    }

    @Test
    public void queryByOwnerAndName_selectTheirFilesNewestFirst() throws IOException {
        TestPhone.photo(folder, "beach.jpg", "com.example.camera");
        TestPhone.photo(folder, "city.jpg", "com.example.camera");
        TestPhone.photo(folder, "beach-shared.jpg", null);

        List<FileRecord> camera = manager.queryByOwner("com.example.camera");
        assertEquals(2, camera.size());
        // city.jpg was added after beach.jpg, so it comes first in newest-first order.
        assertEquals("city.jpg", new File(camera.get(0).getPath()).getName());
        assertEquals("image/jpeg", camera.get(0).getMimeType());
        List<FileRecord> unowned = manager.queryByOwner(null);
        assertEquals(1, unowned.size());
        // The name query matches beach.jpg and beach-shared.jpg whatever their owner.
        assertEquals(2, manager.queryByName("beach").size());
    }

    @Test
    public void deleteItems_removesTheRowsAndTheFiles() throws IOException {
        TestPhone.photo(folder, "old.jpg", "com.example.chat");
        TestPhone.photo(folder, "keep.jpg", "com.example.chat");
        List<FileRecord> chat = manager.queryByOwner("com.example.chat");

        // The list is newest first, so index 1 is old.jpg, and deleting it removes both its row
        // and its file.
        assertEquals(1, manager.deleteItems(chat.subList(1, 2)));
        assertFalse(new File(StandIns.ROOT, folder + "/old.jpg").exists());
        assertEquals(1, manager.queryByOwner("com.example.chat").size());
        // Deleting the same record a second time finds nothing and returns 0.
        assertEquals(0, manager.deleteItems(chat.subList(1, 2)));
    }
}
