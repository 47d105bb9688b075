/*
 * Covers junk cleaning and media syncing. A ScanDatabase built from the app's preferences counts
 * expired pending MediaStore entries, and the file repository lists and cleans them on its worker.
 * scanMedia then adds a row for a file written straight to storage, and SyncMedia.sync drops that
 * row once the file is gone. Each test works in a random Download folder that is deleted
 * afterwards.
 */
package usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static phone.TestPhone.offMainThread;
import static phone.TestPhone.settle;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.FileRepositoryModule;
import app.di.SettingsModule;
import app.di.StorageModule;
import data.AppContextFactory;
import data.FileRepository;
import data.FileRepositoryFactory;
import data.IFileRepository;
import data.PreferencesFactory;
import model.EditedFile;
import phone.StandIns;
import phone.TestPhone;

@RunWith(RobolectricTestRunner.class)
public class JunkAndScanUseCasesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The trailing slash lets the string serve both as a MediaStore relative path and as a folder
     * under StandIns.ROOT.
     */
    private final String folder = "Download/test-" + UUID.randomUUID() + "/";
    private final Uri files = MediaStore.Files.getContentUri("external");
    private ScanDatabase scanDatabase;

    @Before
    public void setUp() {
        StandIns.install(app);
        scanDatabase = ScanDatabaseModule.provide(SettingsModule.provide(PreferencesFactory.create(() -> app)).get());
    }

    @After
    public void tearDown() {
        TestPhone.deleteFolder(new File(StandIns.ROOT, folder));
    }

    private int rowsFor(File file) {
        // Finds the rows whose _data column holds the file's full path.
        try (Cursor c = app.getContentResolver().query(files, null, "_data=?", new String[] {file.getPath()}, null)) {
            return c.getCount();
        }
    }

    @Test
    public void junkEntries_areCountedByTheScanListedAndCleaned() throws Exception {
        // One pending entry that expired a minute ago is the only junk the scan is expected to
        // count.
        TestPhone.expiredPendingEntry(folder);
        IFileRepository repository = FileRepositoryModule.provide(FileRepositoryFactory.create(() -> app)).get();
        assertEquals(1, scanDatabase.scanJunk());

        List<EditedFile> junk = new ArrayList<>();
        GetJunkFilesUseCaseImpl.create(() -> repository).get().execute(junk::addAll);
        // The listing's answer arrives only after the repository's worker and the main looper have
        // settled.
        settle(FileRepository.worker);
        assertEquals(1, junk.size());
        List<Boolean> cleaned = new ArrayList<>();
        CleanJunkFilesUseCaseImpl.create(() -> repository).get().execute(new ArrayList<>(junk), cleaned::add);
        settle(FileRepository.worker);

        assertEquals(List.of(true), cleaned);
        // A second scan finds none left, so the clean removed the entry itself.
        assertEquals(0, scanDatabase.scanJunk());
    }

    @Test
    public void mediaScanAndFullSync_bringTheMediaStoreInLineWithStorage() throws Exception {
        File song = new File(StandIns.ROOT, folder + "song.mp3");
        song.getParentFile().mkdirs();
        Files.write(song.toPath(), new byte[] {1, 2, 3});

        // scanMedia blocks, so it runs on another thread while the main thread keeps delivering
        // answers. It must count at least this one file.
        assertTrue(offMainThread(scanDatabase::scanMedia) >= 1);
        assertEquals(1, rowsFor(song));

        // Deleting the file leaves its row behind until sync brings the store back in line with
        // storage.
        song.delete();
        SyncMedia syncMedia = SyncMediaModule.provide(StorageModule.provide(AppContextFactory.create(() -> app)).get());
        assertTrue(offMainThread(syncMedia::sync));
        assertEquals(0, rowsFor(song));
    }
}
