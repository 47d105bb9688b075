/*
 * Checks the owner-based use cases end to end, with photos written to storage and read back
 * through one IMediaFileQuery. setUp installs StandIns, builds the query, and writes two photos
 * owned by com.example.camera and one with no owner into a folder unique to the run; tearDown
 * deletes that folder. Each use case reports through a callback. So each step calls settle on
 * OwnerDataSource.worker before asserting, which lets the queued work and its callback run first.
 */
package usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static phone.TestPhone.settle;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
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

import app.di.OwnerDataSourceModule;
import app.media.repo.IMediaFileQuery;
import data.OwnerDataSource;
import data.OwnerDataSourceFactory;
import model.FileItem2;
import phone.StandIns;
import phone.TestPhone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnerFileUseCasesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A random folder name keeps this run's photos apart from any that other runs left behind, so
     * the counts below see only these three files.
     */
    private final String folder = "DCIM/test-" + UUID.randomUUID();
    private IMediaFileQuery query;

    @Before
    public void setUp() throws Exception {
        StandIns.install(app);
        query = OwnerDataSourceModule.provide(OwnerDataSourceFactory.create(() -> app)).get();
        TestPhone.photo(folder, "a.jpg", "com.example.camera");
        TestPhone.photo(folder, "b.jpg", "com.example.camera");
        // A null owner is what the counts and filesOf report under the empty string.
        TestPhone.photo(folder, "shared.jpg", null);
    }

    @After
    public void tearDown() {
        TestPhone.deleteFolder(new File(StandIns.ROOT, folder));
    }

    /**
     * Collects one owner's files. The callback must arrive on the main looper, and without the
     * settle the list would be returned still empty.
     */
    private List<FileItem2> filesOf(String owner) throws Exception {
        List<FileItem2> result = new ArrayList<>();
        GetFileSizeUseCaseFactory.create(() -> query).get().loadFiles(owner, files -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            result.addAll(files);
        });
        settle(OwnerDataSource.worker);
        return result;
    }

    @Test
    public void ownerPackages_countTheirFilesWithTheNewestAndNoOwnerAsEmpty() throws Exception {
        Map<String, Long> counts = new HashMap<>();
        Map<String, FileItem2> latest = new HashMap<>();
        GetFileListUseCaseFactory.create(() -> query).get().loadPackageCounts((newest, perOwner) -> {
            latest.putAll(newest);
            counts.putAll(perOwner);
        });
        settle(OwnerDataSource.worker);

        // The two camera photos, a.jpg and b.jpg, give 2; shared.jpg, saved with no owner, is
        // counted under "".
        assertEquals(Map.of("com.example.camera", 2L, "", 1L), counts);
        FileItem2 newest = latest.get("com.example.camera");
        assertEquals("b.jpg", newest.getFileName());
        assertEquals("image/jpeg", newest.getFileType());
        // date_added is in seconds, the screens format milliseconds
        assertTrue(Math.abs(System.currentTimeMillis() - newest.getAddedTime()) < 60_000);
        List<FileItem2> unowned = filesOf("");
        assertEquals(1, unowned.size());
        assertEquals("shared.jpg", unowned.get(0).getFileName());
        assertEquals("", unowned.get(0).getOwnerPackage());
    }

    @Test
    public void searchThenDelete_removesTheFoundFileOnly() throws Exception {
        List<FileItem2> found = new ArrayList<>();
        // "b.j" matches b.jpg only, so exactly one file is found to delete.
        RecoverFilesUseCaseFactory.create(() -> query).get().search("b.j", found::addAll);
        settle(OwnerDataSource.worker);
        assertEquals(1, found.size());

        List<Boolean> results = new ArrayList<>();
        CleanFilesUseCaseImpl.create(() -> query).get().deleteFiles(new ArrayList<>(found), results::add);
        settle(OwnerDataSource.worker);

        // One true for the one file; after that the camera owner has only a.jpg left.
        assertEquals(List.of(true), results);
        assertFalse(new File(found.get(0).getPath()).exists());
        List<FileItem2> left = filesOf("com.example.camera");
        assertEquals(1, left.size());
        assertEquals("a.jpg", left.get(0).getFileName());
    }
}
