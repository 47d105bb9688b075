package jalmevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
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
        File dir = new File(StandIns.ROOT, folder);
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
        dir.delete();
    }

    private void addPhoto(String name, String owner) throws IOException {
        File jpeg = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        StandIns.addFile(jpeg, folder, owner);
    }

    @Test
    public void refreshOwnerGroups_countsFilesPerOwnerWithTheLatestFile() throws IOException {
        assertFalse(manager.refreshOwnerGroups());
        addPhoto("a.jpg", "com.example.camera");
        addPhoto("b.jpg", "com.example.camera");
        addPhoto("c.jpg", "com.example.chat");
        addPhoto("d.jpg", null);

        assertTrue(manager.refreshOwnerGroups());
        Map<String, Long> counts = new HashMap<>();
        Map<String, String> latest = new HashMap<>();
        for (FileRecord record : manager.getCachedItems()) {
            counts.put(record.getOwnerPackageName(), record.getExtras().getLong("count"));
            latest.put(record.getOwnerPackageName(), new File(record.getPath()).getName());
        }
        assertEquals(Long.valueOf(2), counts.get("com.example.camera"));
        assertEquals(Long.valueOf(1), counts.get("com.example.chat"));
        assertEquals(Long.valueOf(1), counts.get(null));
        assertEquals("b.jpg", latest.get("com.example.camera"));
    }

    @Test
    public void queryByOwnerAndName_selectTheirFilesNewestFirst() throws IOException {
        addPhoto("beach.jpg", "com.example.camera");
        addPhoto("city.jpg", "com.example.camera");
        addPhoto("beach-shared.jpg", null);

        List<FileRecord> camera = manager.queryByOwner("com.example.camera");
        assertEquals(2, camera.size());
        assertEquals("city.jpg", new File(camera.get(0).getPath()).getName());
        assertEquals("image/jpeg", camera.get(0).getMimeType());
        List<FileRecord> unowned = manager.queryByOwner(null);
        assertEquals(1, unowned.size());
        assertEquals(2, manager.queryByName("beach").size());
    }

    @Test
    public void deleteItems_removesTheRowsAndTheFiles() throws IOException {
        addPhoto("old.jpg", "com.example.chat");
        addPhoto("keep.jpg", "com.example.chat");
        List<FileRecord> chat = manager.queryByOwner("com.example.chat");

        assertEquals(1, manager.deleteItems(chat.subList(1, 2)));
        assertFalse(new File(StandIns.ROOT, folder + "/old.jpg").exists());
        assertEquals(1, manager.queryByOwner("com.example.chat").size());
        assertEquals(0, manager.deleteItems(chat.subList(1, 2)));
    }
}
