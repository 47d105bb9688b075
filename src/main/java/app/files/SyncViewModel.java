/*
 * Exposes sync work to the UI through a WorkManagerHelper. startSync queues the chained scan work.
 * getSyncStatus and getSyncProgress return LiveData that tracks two separate scan jobs. clearData
 * sets a flag and swaps syncCount for a new, empty LiveData, so observers must fetch it again.
 */
package app.files;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import androidx.work.WorkInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.DebugLog;
import app.work.WorkManagerHelper;

public final class SyncViewModel extends ViewModel {
    public static final Companion Companion = new Companion(null);
    public final WorkManagerHelper workManagerHelper;
    public boolean dataCleared;
    public MutableLiveData<Integer> syncCount;

    public SyncViewModel(WorkManagerHelper mWorkManagerHelper) {
        // Throws at once on a null helper instead of failing at the first sync call.
        Intrinsics.checkNotNullParameter(mWorkManagerHelper, "mWorkManagerHelper");
        this.workManagerHelper = mWorkManagerHelper;
        this.syncCount = new MutableLiveData<>();
    }

    public final void clearData() {
        this.dataCleared = true;
        // Observers of the old instance receive no further values.
        this.syncCount = new MutableLiveData<>();
        DebugLog.logWarning("SyncMediaProviderViewModel", "clearData");
    }


    public final LiveData<WorkInfo> getSyncStatus() {
        return workManagerHelper.observeScanJunkWork();
    }

    public final LiveData<WorkInfo> getSyncProgress() {
        return workManagerHelper.observeScanMediaWork();
    }

    public final void startSync() {
        workManagerHelper.chainScanWork();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
