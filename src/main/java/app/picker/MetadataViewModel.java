package app.picker;

import a8.a2_2;
import a8.j1_2;
import a8.s0_2;
import a8.v_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import model.FileItem;

import usecase.SetMetaDataFilesUseCase;

/**
 * Runs the metadata use case and exposes results through LiveData. Its coroutines live in a scope
 * owned by this model.
 */
public final class MetadataViewModel extends ViewModel implements CoroutineScope {
    public final SetMetaDataFilesUseCase setMetadata;
    public int status;
    public final v_2 scope;
    public androidx.lifecycle.w_2<FileItem> result;

    public MetadataViewModel(SetMetaDataFilesUseCase setMetadata) {
        this.result = new androidx.lifecycle.w_2<>();
        this.setMetadata = setMetadata;
        this.scope = a2_2.b(null, 1, null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return s0_2.c().plus(scope);
    }

    // A result code of 1 means the metadata was applied.
    public static final void postResult(androidx.lifecycle.w_2 liveData, int code) {
        // Any other code posts false.
        liveData.n(code == 1);
    }

    @Override
    public void d() {
        // The scope is cancelled only while a() reports it active, and before the superclass
        // clears the model.
        if (this.scope.a()) {
            j1_2.a_2.a(this.scope, null, 1, null);
        }
        super.d();
    }

    public final LiveData<FileItem> getResult() {
        return this.result;
    }

    public final int getStatus() {
        return this.status;
    }

    public final androidx.lifecycle.w_2<Boolean> queryMetadata(FileItem fileItem, long timeMillis) {
        androidx.lifecycle.w_2 liveData = new androidx.lifecycle.w_2<>();
        // Each call returns a fresh LiveData. It gets a value only when the use case calls back.
        this.setMetadata.execute(fileItem, timeMillis, code -> postResult(liveData, code));
        return liveData;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setNoMetadataFile(FileItem fileItem) {
        this.result.n(fileItem);
    }
}
