package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.common.glide.GlideApp;
import com.samsung.android.mediaguardian.presentation.ownerfile.AppOwnerAdapter;

import java.io.File;
import java.io.FileOutputStream;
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
import org.robolectric.shadows.ShadowLooper;

import app.di.OwnerDataSourceModule;
import app.media.repo.IMediaFileQuery;
import app.util.AppIconLoader;
import data.OwnerDataSource;
import data.OwnerDataSourceFactory;
import model.FileItem2;
import phone.StandIns;
import usecase.CleanFilesUseCaseImpl;
import usecase.GetFileListUseCaseFactory;
import usecase.GetFileSizeUseCaseFactory;
import usecase.RecoverFilesUseCaseFactory;

/**
 * The owner screens' view model as the app builds it (MainViewModelFactory over the owner use
 * cases and data source) on the stand-in media store: photos added by an installed app, by an app
 * that is gone, and by no app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnerFileViewModelTest {
    private static final String CAMERA = "com.example.camera";
    private static final String GONE = "com.example.gone";

    private final Application app = RuntimeEnvironment.getApplication();
    private final String folder = "DCIM/OwnerFileViewModelTest-" + UUID.randomUUID();
    private OwnerFileViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        StandIns.install(app);
        addPhoto("a.jpg", CAMERA);
        addPhoto("b.jpg", CAMERA);
        addPhoto("c.jpg", GONE);
        addPhoto("d.jpg", null);
        IMediaFileQuery query = OwnerDataSourceModule.provide(OwnerDataSourceFactory.create(() -> app)).get();
        viewModel = MainViewModelFactory.create(
                GetFileListUseCaseFactory.create(() -> query),
                GetFileSizeUseCaseFactory.create(() -> query),
                RecoverFilesUseCaseFactory.create(() -> query),
                CleanFilesUseCaseImpl.create(() -> query)).get();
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

    private void addPhoto(String name, String owner) throws Exception {
        File jpeg = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        StandIns.addFile(jpeg, folder, owner);
    }

    /** Lets the data source's worker, then the main thread, finish what was handed to them. */
    private static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            OwnerDataSource.worker.submit(() -> { }).get();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void ownerList_oneCellPerOwnerWithNameStateAndCount() throws Exception {
        PackageInfo camera = new PackageInfo();
        camera.packageName = CAMERA;
        camera.applicationInfo = new ApplicationInfo();
        camera.applicationInfo.packageName = CAMERA;
        camera.applicationInfo.nonLocalizedLabel = "Camera";
        shadowOf(app.getPackageManager()).installPackage(camera);

        viewModel.loadPackageNames();
        settle();

        Map<String, Long> counts = viewModel.getPackageCountsLiveData().getValue();
        assertEquals(Map.of(CAMERA, 2L, GONE, 1L, "", 1L), counts);
        assertEquals("b.jpg", viewModel.getLatestFilesLiveData().getValue().get(CAMERA).getFileName());

        AppIconLoader iconLoader = AppIconLoader.getInstance(app);
        iconLoader.start();
        AppOwnerAdapter adapter = new AppOwnerAdapter(app, iconLoader, GlideApp.with(app));
        adapter.setData(viewModel.getLatestFilesLiveData().getValue(), counts);
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(app, R.style.AppTheme));
        Map<String, String> cells = new HashMap<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            AppOwnerAdapter.AppViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, position);
            cells.put(holder.appNameView.getText().toString(),
                    holder.uninstallerView.getText() + " " + holder.countView.getText());
        }
        iconLoader.stop();

        assertEquals(Map.of("Camera", "Installed 2", GONE, "Uninstalled 1", "File manager", " 1"), cells);
    }

    @Test
    public void ownerFiles_keepTheSelectionAcrossALoadAndDeleteTheCheckedOnes() throws Exception {
        viewModel.loadFilesByOwner(CAMERA);
        settle();
        List<FileItem2> files = viewModel.getOwnerFilesLiveData().getValue();
        assertEquals(2, files.size());
        FileItem2 first = files.get(0);
        viewModel.getSelectedPackages().add(first.getPath());

        viewModel.loadFilesByOwner(CAMERA);
        settle();
        ArrayList<FileItem2> checked = new ArrayList<>();
        for (FileItem2 file : viewModel.getOwnerFilesLiveData().getValue()) {
            // the adapter shows the mark that the screens read as checked
            assertEquals(file.getPath().equals(first.getPath()), file.isSelected());
            if (file.isChecked()) {
                checked.add(file);
            }
        }

        List<Boolean> deleted = new ArrayList<>();
        viewModel.deleteOwnerFiles(CAMERA, checked).observeForever(deleted::add);
        settle();

        assertEquals(List.of(false, true), deleted);
        assertFalse(new File(first.getPath()).exists());
        List<FileItem2> left = viewModel.getOwnerFilesLiveData().getValue();
        assertEquals(1, left.size());
        assertTrue(new File(left.get(0).getPath()).exists());
    }
}
