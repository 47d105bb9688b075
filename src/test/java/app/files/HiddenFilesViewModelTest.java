/*
 * Prepares an edited photo whose original is kept in a per-run DCIM folder. It then drives a
 * HiddenFilesViewModel, built through its factory, over the OriginalMediaRepository. The view
 * model's load and clean run on OriginalMediaRepository.thread, so the test settles that thread's
 * looper before it reads the LiveData. The kept original must show up in the loaded list, and
 * cleaning it must delete the file and drop it from the list. Setup and teardown create and remove
 * this run's files, so runs do not see each other's photos.
 */
package app.files;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static phone.TestPhone.settle;

import android.app.Application;
import android.graphics.Color;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.inject.Provider;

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
import model.HiddenFile;
import phone.StandIns;
import phone.TestPhone;
import usecase.CleanHiddenFilesUseCaseImpl;
import usecase.GetHiddenFilesUseCaseImpl;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HiddenFilesViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A random suffix keeps each run's folder apart from others on the shared storage.
     */
    private final String folder = "DCIM/HiddenFilesViewModelTest-" + UUID.randomUUID();
    private File kept;

    /** A photo edited on the phone whose original the gallery kept; returns the kept original. */
    private static File keepEditedPhoto(Application app, String folder) throws IOException {
        String id = UUID.randomUUID().toString();
        // The shared id ties the original to its edited file, and the two colours make their
        // contents differ.
        File original = TestPhone.jpeg("original-" + id + ".jpg", 8, 8, Color.RED);
        StandIns.addFile(TestPhone.jpeg("edited-" + id + ".jpg", 8, 8, Color.BLUE), folder, null);
        // The edited file's location is rebuilt from ROOT and folder, matching where addFile put
        // it.
        return StandIns.keepOriginal(original, new File(new File(StandIns.ROOT, folder), "edited-" + id + ".jpg"));
    }

    @Before
    public void setUp() throws IOException {
        StandIns.install(app);
        kept = keepEditedPhoto(app, folder);
    }

    @After
    public void tearDown() {
        // The kept original is deleted on its own as well as the folder; File.delete only returns
        // false when the test already removed it.
        kept.delete();
        TestPhone.deleteFolder(new File(StandIns.ROOT, folder));
    }

    private static List<String> paths(List<HiddenFile> files) {
        return files.stream().map(HiddenFile::getPath).collect(Collectors.toList());
    }

    @Test
    public void keptOriginal_isListedAndDeletedThroughTheViewModel() {
        Provider<IOriginalMediaRepository> repository =
                MediaRepositoryModule.provide(OriginalMediaRepositoryFactory.create(() -> app));
        HiddenFilesViewModel viewModel = HiddenFilesViewModelFactory.create(
                GetHiddenFilesUseCaseImpl.create(repository), CleanHiddenFilesUseCaseImpl.create(repository)).get();

        viewModel.loadHiddenFiles();
        // Until the repository's looper is settled, getValue can still hold the value from before
        // the load.
        settle(OriginalMediaRepository.thread.getLooper());
        ArrayList<HiddenFile> files = viewModel.getHiddenFiles().getValue();
        assertTrue(paths(files).contains(kept.getPath()));
        // A load time of at least 1 shows that the load recorded when it ran.
        assertTrue(viewModel.getLastLoadedTime() >= 1);

        // Other kept originals on the storage may be listed too, so only this run's file is picked
        // by path and cleaned.
        HiddenFile mine = files.stream().filter(f -> f.getPath().equals(kept.getPath())).findFirst().get();
        // cleanHiddenFiles takes an ArrayList, and List.of is neither mutable nor an ArrayList, so
        // the file is copied into one.
        viewModel.cleanHiddenFiles(new ArrayList<>(List.of(mine)));
        settle(OriginalMediaRepository.thread.getLooper());

        assertFalse(kept.exists());
        // The list is updated after the clean with no further loadHiddenFiles call.
        assertFalse(paths(viewModel.getHiddenFiles().getValue()).contains(kept.getPath()));
    }
}
