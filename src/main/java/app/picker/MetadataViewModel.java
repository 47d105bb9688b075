/*
 * Keeps the file being edited and an integer mode for a screen, and applies a new time to a file
 * through the metadata use case. Each setFileTime call returns a new LiveData that gets true or
 * false when the use case calls back. The ViewModel is also a coroutine scope on the main
 * dispatcher, and its supervisor job is cancelled when the ViewModel is cleared.
 */
package app.picker;

import kotlinx.coroutines.SupervisorKt;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import model.FileItem;

import usecase.SetMetaDataFilesUseCase;

public final class MetadataViewModel extends ViewModel implements CoroutineScope {
    public final SetMetaDataFilesUseCase setMetadata;
    public int status;
    public final CompletableJob scope;
    public androidx.lifecycle.MutableLiveData<FileItem> result;

    public MetadataViewModel(SetMetaDataFilesUseCase setMetadata) {
        this.result = new androidx.lifecycle.MutableLiveData<>();
        this.setMetadata = setMetadata;
        // A supervisor job lets one child coroutine fail without cancelling the others started in
        // this scope.
        this.scope = SupervisorKt.SupervisorJob(null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return Dispatchers.getMain().plus(scope);
    }

    // A result code of 1 means the metadata was applied.
    public static final void postResult(androidx.lifecycle.MutableLiveData liveData, int code) {
        // postValue lets the callback arrive on any thread; observers get the value on the main
        // thread.
        liveData.postValue(code == 1);
    }

    @Override
    public void onCleared() {
        // The scope is cancelled only while isActive() is true, and before the superclass
        // clears the model.
        if (this.scope.isActive()) {
            this.scope.cancel((CancellationException) null);
        }
        super.onCleared();
    }

    public final LiveData<FileItem> getFile() {
        return this.result;
    }

    public final int getMode() {
        return this.status;
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> setFileTime(FileItem fileItem, long timeMillis) {
        androidx.lifecycle.MutableLiveData liveData = new androidx.lifecycle.MutableLiveData<>();
        this.setMetadata.execute(fileItem, timeMillis, code -> postResult(liveData, code));
        return liveData;
    }

    public final void setMode(int status) {
        this.status = status;
    }

    public final void setFile(FileItem fileItem) {
        // postValue makes this callable off the main thread, but observers see the file only once
        // the main thread runs, not when this call returns.
        this.result.postValue(fileItem);
    }
}
