package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.media.ExifInterface;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.android.internal.os.BackgroundThread;
import com.bumptech.glide.Glide;
import com.samsung.android.mediaguardian.presentation.nometadata.NoMetadataFilesAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.di.NoDateMediaRepositoryModule;
import app.media.repo.INoDateMediaRepository;
import app.media.repo.NoDateMediaRepository;
import app.media.repo.NoDateMediaRepositoryFactory;
import app.media2.MediaUtils;
import app.viewmodel.ViewModelFactory;
import model.FileGroup;
import model.FileItem;
import phone.StandIns;
import usecase.GetFilesWithoutMetadataUseCaseImpl;
import usecase.SetMetaDataFilesUseCaseImpl;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoMetadataViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File folder = new File(StandIns.ROOT, "DCIM/test-" + UUID.randomUUID());

    @Before
    public void setUp() {
        StandIns.install(app);
    }

    @After
    public void tearDown() {
        File[] files = folder.listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
        folder.delete();
    }

    /** A photo without an EXIF date, put on the phone. */
    private void addPhoto(String name) throws IOException {
        File jpeg = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        StandIns.addFile(jpeg, "DCIM/" + folder.getName(), null);
    }

    /** As the list screen gets it: from the app's factory on the real use cases and repository. */
    private NoMetadataViewModel viewModel() {
        Provider<INoDateMediaRepository> repository =
                NoDateMediaRepositoryModule.provide(NoDateMediaRepositoryFactory.create(() -> app));
        RecoverViewModelFactory factory = RecoverViewModelFactory.create(
                GetFilesWithoutMetadataUseCaseImpl.create(repository), SetMetaDataFilesUseCaseImpl.create(repository));
        ViewModelFactory viewModels = new ViewModelFactory(
                Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(NoMetadataViewModel.class, factory::get));
        return new ViewModelProvider(new ViewModelStore(), viewModels).get(NoMetadataViewModel.class);
    }

    /** Runs the repository's thread, the rescans and the main thread until the value is ready. */
    private static <T> T await(LiveData<T> data, Predicate<T> ready) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(NoDateMediaRepository.thread.getLooper()).idle();
            shadowOf(BackgroundThread.getHandler().getLooper()).idle();
            ShadowLooper.idleMainLooper();
            T value = data.getValue();
            if (value != null && ready.test(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no result");
    }

    @Test
    public void filesWithoutDate_groupedByDay_getTheirStoredDateAndLeaveTheList() throws Exception {
        addPhoto("first.jpg");
        addPhoto("second.jpg");
        NoMetadataViewModel viewModel = viewModel();

        viewModel.loadFilesWithoutMetadata();
        ArrayList<FileItem> files = await(viewModel.getNoMetadataFilesLiveData(), list -> true);
        assertEquals(2, files.size());
        assertEquals(2, viewModel.getNoMetadataCount());

        // the screen groups them and hands the groups to its adapter; a drag ticks both files
        viewModel.updateGroups(files);
        assertEquals(1, viewModel.getSortedGroups().size());
        FileGroup day = viewModel.getSortedGroups().get(0);
        assertEquals(MediaUtils.formatDate(files.get(0).getDateTaken()), day.getKey());
        NoMetadataFilesAdapter adapter = new NoMetadataFilesAdapter(app, 2, Glide.with(app));
        List<Integer> counts = new ArrayList<>();
        adapter.setListener(new NoMetadataFilesAdapter.FileActionListener() {
            public void onFileClicked() {}
            public void onFileLongPressed(FileItem data, int position) {}
            public void onFileDragged(FileItem data, int position) {}
            public void onCheckedCountChanged(int mode, int checkedCount) {
                counts.add(checkedCount);
            }
        });
        adapter.setSections(viewModel.getSortedGroups());
        adapter.setSectionsByKey(viewModel.getGroupedFiles());
        adapter.setCheckedRange(0, 2, true);
        assertEquals(List.of(2), counts);
        assertTrue(day.isChecked());
        ArrayList<FileItem> checked = adapter.getCheckedFiles();

        assertTrue(await(viewModel.setMetadata(checked), done -> true));
        for (FileItem file : checked) {
            long stored = file.getDateTaken() / 1000 * 1000;
            assertEquals(stored, new ExifInterface(file.getPath()).getDateTimeOriginal());
        }
        // a second later the list is read again: both files have a date now
        assertTrue(await(viewModel.getNoMetadataFilesLiveData(), list -> list != files).isEmpty());
        assertEquals(0, viewModel.getNoMetadataCount());
    }
}
