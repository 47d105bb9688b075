package com.samsung.android.mediaguardian.presentation.nondestructiveediting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.di.MediaRepositoryModule;
import app.files.HiddenFilesViewModelTest;
import app.media.repo.IOriginalMediaRepository;
import app.media.repo.OriginalMediaRepositoryFactory;
import editing.EditedFilesViewModelFactory;
import model.EditedFile;
import phone.StandIns;
import usecase.GetEditedFilesUseCaseImpl;
import usecase.SaveHiddenSourceFileUseCaseImpl;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditedFilesViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String folder = "DCIM/EditedFilesViewModelTest-" + UUID.randomUUID();
    private final List<File> made = new ArrayList<>();

    @After
    public void tearDown() {
        for (File f : made) {
            f.delete();
        }
        File[] files = new File(StandIns.ROOT, folder).listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
        new File(StandIns.ROOT, folder).delete();
    }

    @Test
    public void detail_listsTheEditedVersionsOfAnOriginalAndSavesACopyOfIt() throws IOException {
        StandIns.install(app);
        File kept = HiddenFilesViewModelTest.keepEditedPhoto(app, folder);
        made.add(kept);
        Provider<IOriginalMediaRepository> repository =
                MediaRepositoryModule.provide(OriginalMediaRepositoryFactory.create(() -> app));
        EditedFilesViewModel viewModel = EditedFilesViewModelFactory.create(
                GetEditedFilesUseCaseImpl.create(repository), SaveHiddenSourceFileUseCaseImpl.create(repository)).get();

        viewModel.loadEditedFiles(kept.getPath());
        HiddenFilesViewModelTest.idle();
        ArrayList<EditedFile> edited = viewModel.getEditedFiles().getValue();
        assertEquals(1, edited.size());
        assertEquals(new File(StandIns.ROOT, folder).getPath(), new File(edited.get(0).getPath()).getParent());
        assertTrue(edited.get(0).getName().startsWith("edited-"));

        List<Boolean> saved = new ArrayList<>();
        viewModel.saveAsOriginalFile(kept.getPath(), saved::add);
        HiddenFilesViewModelTest.idle();
        File copy = new File(StandIns.ROOT, "DCIM/MediaFileGuardian/" + kept.getName());
        made.add(copy);
        assertEquals(List.of(true), saved);
        assertTrue(copy.isFile());
    }
}
