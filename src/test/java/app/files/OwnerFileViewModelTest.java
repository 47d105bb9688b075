/*
 * Adds two photos owned by one package name to a per-run folder and builds the view model over one
 * IMediaFileQuery shared by all four use cases. Each load and delete runs on
 * OwnerDataSource.worker, which the test settles before reading LiveData. A path added to
 * getSelectedPackages must come back as that item's selected mark after a reload. Deleting the
 * checked items must report false then true, remove that file and leave the other.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static phone.TestPhone.settle;

import android.app.Application;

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

import app.di.OwnerDataSourceModule;
import app.media.repo.IMediaFileQuery;
import data.OwnerDataSource;
import data.OwnerDataSourceFactory;
import model.FileItem2;
import phone.StandIns;
import phone.TestPhone;
import usecase.CleanFilesUseCaseImpl;
import usecase.GetFileListUseCaseFactory;
import usecase.GetFileSizeUseCaseFactory;
import usecase.RecoverFilesUseCaseFactory;

/**
 * The owner screens' view model as the app builds it (MainViewModelFactory over the owner use
 * cases and data source) on the stand-in media store: a selection kept across a reload, and the
 * delete of the checked files. The screens' jobs through it: presentation/ownerfile/OwnerFilesJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnerFileViewModelTest {
    /**
     * loadFilesByOwner filters by this owner name, which the photos are recorded with.
     */
    private static final String CAMERA = "com.example.camera";

    private final Application app = RuntimeEnvironment.getApplication();
    private final String folder = "DCIM/OwnerFileViewModelTest-" + UUID.randomUUID();
    private OwnerFileViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        StandIns.install(app);
        TestPhone.photo(folder, "a.jpg", CAMERA);
        TestPhone.photo(folder, "b.jpg", CAMERA);
        IMediaFileQuery query = OwnerDataSourceModule.provide(OwnerDataSourceFactory.create(() -> app)).get();
        viewModel = MainViewModelFactory.create(
                GetFileListUseCaseFactory.create(() -> query),
                GetFileSizeUseCaseFactory.create(() -> query),
                RecoverFilesUseCaseFactory.create(() -> query),
                CleanFilesUseCaseImpl.create(() -> query)).get();
    }

    @After
    public void tearDown() {
        TestPhone.deleteFolder(new File(StandIns.ROOT, folder));
    }

    @Test
    public void ownerFiles_keepTheSelectionAcrossALoadAndDeleteTheCheckedOnes() throws Exception {
        viewModel.loadFilesByOwner(CAMERA);
        settle(OwnerDataSource.worker);
        List<FileItem2> files = viewModel.getOwnerFilesLiveData().getValue();
        // Both photos of this owner in the fresh folder are listed.
        assertEquals(2, files.size());
        FileItem2 first = files.get(0);
        // The selection is kept as a path in the view model's set rather than on the item, so it
        // can outlive the rebuilt list.
        viewModel.getSelectedPackages().add(first.getPath());

        // The reload builds new items, which must take their mark from the remembered paths.
        viewModel.loadFilesByOwner(CAMERA);
        settle(OwnerDataSource.worker);
        ArrayList<FileItem2> checked = new ArrayList<>();
        for (FileItem2 file : viewModel.getOwnerFilesLiveData().getValue()) {
            // the adapter shows the mark that the screens read as checked
            assertEquals(file.getPath().equals(first.getPath()), file.isSelected());
            // The delete list is gathered from isChecked, so if it disagreed with isSelected, the
            // delete below would not remove the first photo.
            if (file.isChecked()) {
                checked.add(file);
            }
        }

        List<Boolean> deleted = new ArrayList<>();
        // observeForever records every value the LiveData takes, so the observer is attached
        // before the worker is settled and no value is missed.
        viewModel.deleteOwnerFiles(CAMERA, checked).observeForever(deleted::add);
        settle(OwnerDataSource.worker);

        // The result starts false and turns true once the worker has deleted the file.
        assertEquals(List.of(false, true), deleted);
        assertFalse(new File(first.getPath()).exists());
        // The owner list is refreshed after the delete with no further loadFilesByOwner call.
        List<FileItem2> left = viewModel.getOwnerFilesLiveData().getValue();
        assertEquals(1, left.size());
        assertTrue(new File(left.get(0).getPath()).exists());
    }
}
