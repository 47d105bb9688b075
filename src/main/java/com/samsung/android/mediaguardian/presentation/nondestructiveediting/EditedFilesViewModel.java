/*
 * Connects two use cases to the UI. loadEditedFiles asks one use case for the edited files of an
 * original path and publishes the list through editedFiles. saveAsOriginalFile asks the other use
 * case to save and passes the boolean outcome to a SaveCallback. Each result is logged, with its
 * size or its flag, before it is passed on.
 */
package com.samsung.android.mediaguardian.presentation.nondestructiveediting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.util.DebugLog;

import usecase.GetEditedFilesUseCase;
import usecase.SaveHiddenSourceFileUseCase;

import model.EditedFile;

public final class EditedFilesViewModel extends ViewModel {

    public final GetEditedFilesUseCase getEditedFile;
    public final SaveHiddenSourceFileUseCase saveHiddenSourceFile;
    public MutableLiveData<ArrayList<EditedFile>> editedFiles;

    public EditedFilesViewModel(GetEditedFilesUseCase mGetEditedFile,
                                SaveHiddenSourceFileUseCase mSaveHiddenSourceFile) {
        this.editedFiles = new MutableLiveData<>();
        this.getEditedFile = mGetEditedFile;
        this.saveHiddenSourceFile = mSaveHiddenSourceFile;
    }

    private static void updateEditedFiles(EditedFilesViewModel viewModel, ArrayList<EditedFile> list) {
        DebugLog.logInfo("Media Guardian", "GetEditedFiles: " + list.size());
        // postValue may be called from any thread, so the use case can deliver its list off the
        // main thread. If several posts arrive close together, observers see only the latest one.
        viewModel.editedFiles.postValue(list);
    }

    private static void notifySaveResult(SaveCallback callback, boolean flag) {
        DebugLog.logInfo("Media Guardian", "saveAsOriginalFile: " + flag);
        callback.onResult(flag);
    }

    public final LiveData<ArrayList<EditedFile>> getEditedFiles() {
        return this.editedFiles;
    }

    public final void loadEditedFiles(String originalPath) {
        EditedFilesViewModel viewModel = this;
        this.getEditedFile.execute(originalPath, (list) -> {
            updateEditedFiles(viewModel, list);
        });
    }

    public final void saveAsOriginalFile(String originalPath, SaveCallback callback) {
        this.saveHiddenSourceFile.execute(originalPath, (flag) -> {
            notifySaveResult(callback, flag);
        });
    }

    public interface SaveCallback {
        void onResult(boolean success);
    }
}
