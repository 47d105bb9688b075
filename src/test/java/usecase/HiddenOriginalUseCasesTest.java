/*
 * Runs the hidden-original use cases on an OriginalMediaRepository built for the application.
 * setUp adds a red edited JPEG, owned by a gallery package, in a random DCIM folder. It also keeps
 * a blue JPEG of the same name as its original through StandIns.keepOriginal, whose file becomes
 * the hidden one. Results arrive through callbacks, so every check waits for settle on the
 * repository thread's looper and the main looper. tearDown deletes the kept original, the saved
 * copy and the test folder.
 */
package usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static phone.TestPhone.settle;

import android.app.Application;
import android.graphics.Color;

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

import app.di.MediaRepositoryModule;
import app.media.repo.IOriginalMediaRepository;
import app.media.repo.OriginalMediaRepository;
import app.media.repo.OriginalMediaRepositoryFactory;
import model.EditedFile;
import model.HiddenFile;
import phone.StandIns;
import phone.TestPhone;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HiddenOriginalUseCasesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Random names keep this test's files apart on shared storage. copy is where saving the
     * original is expected to land, under the same name.
     */
    private final String name = "photo-" + UUID.randomUUID() + ".jpg";
    private final String folder = "DCIM/test-" + UUID.randomUUID();
    private final File copy = new File(StandIns.ROOT, "DCIM/MediaFileGuardian/" + name);
    private IOriginalMediaRepository repository;
    private File kept;

    @Before
    public void setUp() throws Exception {
        StandIns.install(app);
        repository = MediaRepositoryModule.provide(OriginalMediaRepositoryFactory.create(() -> app)).get();
        File edited = new File(StandIns.ROOT, folder + "/" + name);
        StandIns.addFile(TestPhone.jpeg(name, 8, 8, Color.RED), folder, "com.example.gallery");
        kept = StandIns.keepOriginal(TestPhone.jpeg(name, 8, 8, Color.BLUE), edited);
    }

    @After
    public void tearDown() {
        kept.delete();
        copy.delete();
        TestPhone.deleteFolder(new File(StandIns.ROOT, folder));
    }

    /**
     * Runs the listing use case and checks the reported count against the full list. It then keeps
     * only the entry at kept's path, so files from elsewhere do not count.
     */
    private List<HiddenFile> hiddenFiles() {
        List<HiddenFile> mine = new ArrayList<>();
        GetHiddenFilesUseCaseImpl.create(() -> repository).get().execute((files, found) -> {
            assertEquals(files.size(), found);
            files.removeIf(file -> !file.getPath().equals(kept.getPath()));
            mine.addAll(files);
        });
        // The callback fills mine only once the repository thread and the main looper have run;
        // before that the list would still be empty.
        settle(OriginalMediaRepository.thread.getLooper());
        return mine;
    }

    @Test
    public void hiddenOriginal_listsItsEditedVersionAndIsSavedAsACopy() {
        List<HiddenFile> hidden = hiddenFiles();
        assertEquals(1, hidden.size());

        List<EditedFile> edited = new ArrayList<>();
        GetEditedFilesUseCaseImpl.create(() -> repository).get().execute(kept.getPath(), edited::addAll);
        List<Boolean> saved = new ArrayList<>();
        // Both requests are queued first and then run by a single settle.
        SaveHiddenSourceFileUseCaseImpl.create(() -> repository).get().execute(kept.getPath(), saved::add);
        settle(OriginalMediaRepository.thread.getLooper());

        assertEquals(1, edited.size());
        assertEquals(new File(StandIns.ROOT, folder + "/" + name).getPath(), edited.get(0).getPath());
        assertEquals(name, edited.get(0).getName());
        assertEquals(List.of(true), saved);
        // The copy's length must match the kept original's.
        assertEquals(kept.length(), copy.length());
    }

    @Test
    public void cleaningHiddenOriginals_deletesThemFromStorageAndList() {
        List<Boolean> cleaned = new ArrayList<>();
        // hiddenFiles settles on its own before its result is passed on in a new ArrayList.
        CleanHiddenFilesUseCaseImpl.create(() -> repository).get()
                .execute(new ArrayList<>(hiddenFiles()), cleaned::add);
        settle(OriginalMediaRepository.thread.getLooper());

        assertEquals(List.of(true), cleaned);
        assertFalse(kept.exists());
        // A fresh listing after the clean must no longer find kept's path.
        assertTrue(hiddenFiles().isEmpty());
    }
}
