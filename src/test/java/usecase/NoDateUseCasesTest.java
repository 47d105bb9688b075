/*
 * Tests the use cases for photos without a date, on a NoDateMediaRepository. setUp places two 8x8
 * JPEGs with no EXIF date in a random DCIM folder, and the listing use case should return both.
 * The set-date use case writes a date into the files, after which they drop out of the list. Work
 * runs on the repository's thread and on the platform's BackgroundThread, so every call is
 * followed by await.
 */
package usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static phone.TestPhone.settle;

import android.app.Application;
import android.media.ExifInterface;

import com.android.internal.os.BackgroundThread;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.di.NoDateMediaRepositoryModule;
import app.media.repo.INoDateMediaRepository;
import app.media.repo.NoDateMediaRepository;
import app.media.repo.NoDateMediaRepositoryFactory;
import model.FileItem;
import phone.StandIns;
import phone.TestPhone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoDateUseCasesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String folder = "DCIM/test-" + UUID.randomUUID();
    private INoDateMediaRepository repository;

    @Before
    public void setUp() throws Exception {
        StandIns.install(app);
        repository = NoDateMediaRepositoryModule.provide(NoDateMediaRepositoryFactory.create(() -> app)).get();
        for (String name : new String[] {"one.jpg", "two.jpg"}) {
            TestPhone.photo(folder, name, null);
        }
    }

    @After
    public void tearDown() {
        TestPhone.deleteFolder(new File(StandIns.ROOT, folder));
    }

    /** The repository's thread, the rescans on the platform's background thread, the main thread. */
    private static void await() {
        settle(NoDateMediaRepository.thread.getLooper(), BackgroundThread.getHandler().getLooper());
    }

    private List<FileItem> filesWithoutDate() {
        List<FileItem> mine = new ArrayList<>();
        GetFilesWithoutMetadataUseCaseImpl.create(() -> repository).get().execute((files, found) -> {
            // The listing covers the whole phone, so only paths in this test's folder are kept.
            files.removeIf(file -> !file.getPath().contains(folder));
            mine.addAll(files);
        });
        await();
        return mine;
    }

    private static String dateIn(FileItem file) throws Exception {
        // Reads DateTimeOriginal straight from the file; it is null when nothing was written.
        return new ExifInterface(file.getPath()).getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
    }

    @Test
    public void batchApply_writesEachFilesStoredDateAndEmptiesTheList() throws Exception {
        List<FileItem> files = filesWithoutDate();
        assertEquals(2, files.size());
        assertNotNull(files.get(0).getUri());

        List<Integer> counts = new ArrayList<>();
        // The batch reports a single number, expected here to be 2, one for each file written.
        SetMetaDataFilesUseCaseImpl.create(() -> repository).get().execute(new ArrayList<>(files), counts::add);
        await();

        assertEquals(List.of(2), counts);
        assertNotNull(dateIn(files.get(0)));
        // After writing, a fresh listing finds no file of this folder without a date.
        assertEquals(0, filesWithoutDate().size());
    }

    @Test
    public void batchApply_reportsFailureWhenOneFileCannotBeWritten() {
        ArrayList<FileItem> files = new ArrayList<>(filesWithoutDate());
        FileItem elsewhere = new FileItem();
        // A path under the app's cache folder, outside StandIns.ROOT, which the batch is expected
        // to fail on.
        elsewhere.setPath(new File(app.getCacheDir(), "one.jpg").getPath());
        files.add(elsewhere);

        List<Integer> counts = new ArrayList<>();
        SetMetaDataFilesUseCaseImpl.create(() -> repository).get().execute(files, counts::add);
        await();

        // One failing file turns the batch's answer into -1 instead of a count.
        assertEquals(List.of(-1), counts);
    }

    @Test
    public void oneFile_getsThePickedDate() throws Exception {
        FileItem file = filesWithoutDate().get(0);
        // Calendar counts months from zero, so the MARCH constant appears as month 03 in the EXIF
        // text checked below.
        java.util.Calendar picked = new java.util.GregorianCalendar(2021, java.util.Calendar.MARCH, 4, 5, 6, 7);

        List<Integer> codes = new ArrayList<>();
        // The single-file form takes the picked time in milliseconds and is expected to answer 1.
        SetMetaDataFilesUseCaseImpl.create(() -> repository).get().execute(file, picked.getTimeInMillis(), codes::add);
        await();

        assertEquals(List.of(1), codes);
        assertEquals("2021:03:04 05:06:07", dateIn(file));
    }
}
