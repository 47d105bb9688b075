package app.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Collections;
import java.util.UUID;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.di.NoDateMediaRepositoryModule;
import app.media.repo.NoDateMediaRepositoryFactory;
import app.media2.DateFormatUtils;
import app.viewmodel.ViewModelFactory;
import model.FileItem;
import phone.StandIns;
import usecase.SetMetaDataFilesUseCaseImpl;

import static app.files.NoMetadataViewModelTest.await;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MetadataViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File folder = new File(StandIns.ROOT, "DCIM/test-" + UUID.randomUUID());

    @After
    public void tearDown() {
        new File(folder, "photo.jpg").delete();
        folder.delete();
    }

    @Test
    public void setFileTime_writesThePickedDateIntoThePhotoAndTheMediaStore() throws Exception {
        StandIns.install(app);
        File jpeg = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FileItem file = new FileItem();
        file.setUri(StandIns.addFile(jpeg, "DCIM/" + folder.getName(), null));
        file.setPath(new File(folder, "photo.jpg").getPath());
        // as the detail screen gets its view model
        MetadataViewModelFactory factory = MetadataViewModelFactory.create(SetMetaDataFilesUseCaseImpl.create(
                NoDateMediaRepositoryModule.provide(NoDateMediaRepositoryFactory.create(() -> app))));
        ViewModelFactory viewModels = new ViewModelFactory(
                Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(MetadataViewModel.class, factory::get));
        MetadataViewModel viewModel = new ViewModelProvider(new ViewModelStore(), viewModels).get(MetadataViewModel.class);
        Calendar picked = Calendar.getInstance();
        picked.set(2021, Calendar.MARCH, 14, 9, 26, 0);
        picked.set(Calendar.MILLISECOND, 0);

        assertTrue(await(viewModel.setFileTime(file, picked.getTimeInMillis()), done -> true));

        assertEquals(picked.getTimeInMillis(), new ExifInterface(file.getPath()).getDateTimeOriginal());
        try (Cursor c = app.getContentResolver().query(file.getUri(), new String[] {"datetaken"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(picked.getTimeInMillis(), c.getLong(0));
        }
    }

    @Test
    public void picker_opensAtTheDateTheDetailScreenHandsIt() {
        Calendar file = Calendar.getInstance();
        file.set(2019, Calendar.DECEMBER, 31, 23, 59, 0);
        Bundle args = new Bundle();
        args.putString("current date", DateFormatUtils.toDateString(file.getTimeInMillis()));

        DateTimePickerDialog dialog = new DateTimePickerDialog();
        dialog.restoreState(args);

        assertEquals(file.getTimeInMillis() / 1000, dialog.calendar.getTimeInMillis() / 1000);
    }
}
