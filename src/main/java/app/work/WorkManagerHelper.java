/*
 * Schedules and observes three one-time background jobs (a database sync, a junk scan and a media
 * scan) through the app's WorkManager. The WorkManager and each request are built lazily on first
 * use and then reused, so every enqueue and observe call on one helper refers to the same request
 * ID. The constructor resolves the sync and media-scan requests at once to feed their status into
 * two MediatorLiveData fields, and the observe methods hand out LiveData for those same IDs.
 * Enqueueing uses unique work names with the KEEP policy, so repeating a call while that named
 * work is still pending or running adds nothing.
 */
package app.work;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import androidx.work.Constraints;

import app.util.DebugLog;

import com.samsung.android.mediaguardian.presentation.home.work.ScanDataBaseWork;
import com.samsung.android.mediaguardian.presentation.home.work.ScanJunkWork;
import com.samsung.android.mediaguardian.presentation.home.work.SyncDataBaseWork;

import java.time.Duration;

import kotlin.LazyKt;

import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkInfo;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WorkManagerHelper {
    public final Application application;
    /**
     * Kotlin lazy holders run their initializer on the first getValue and return that same object
     * afterwards, which keeps each request's ID fixed for this helper's lifetime.
     */
    public final kotlin.Lazy syncWork$delegate;
    /**
     * Republishes the sync request's WorkInfo. It is fed only by the source added in the
     * constructor.
     */
    public final MediatorLiveData<WorkInfo> foreSyncInfo;
    public final MediatorLiveData<WorkInfo> foreScanInfo;
    public final kotlin.Lazy scanMediaWork$delegate;
    public final kotlin.Lazy scanJunkWork$delegate;
    public final kotlin.Lazy workManager$delegate;
    public static final WorkManagerHelper.Companion Companion = new WorkManagerHelper.Companion(null);

    /**
     * Logs once before and once after so the second entry carries the result of operation.getResult().
     */
    public final void pruneWork() {
        DebugLog.logInfo("WorkManagerHelper", "pruneWork ");
        // Removes finished work records from WorkManager's database, after which LiveData for a
        // pruned ID reports null.
        Operation operation = this.getWorkManager().pruneWork();
        DebugLog.logInfo("WorkManagerHelper", "pruneWork " + operation.getResult());
    }

    public final LiveData<WorkInfo> observeScanMediaWork() {
        DebugLog.logWarning("WorkManagerHelper", "observerScanMediaWork " + this.getScanMediaWork().getId());
        // Before the media scan request is enqueued, or after its record is pruned, this LiveData
        // emits null rather than a state.
        return this.getWorkManager().getWorkInfoByIdLiveData(this.getScanMediaWork().getId());
    }

    // Runs the junk scan first, then the media scan, under one unique chain
    public final void chainScanWork() {
        // With then(), the media scan starts only after the junk scan succeeds. If the junk scan
        // fails or is cancelled, the dependent media scan does not run.
        this.getWorkManager().beginUniqueWork("SCAN_CHAINING_TAG", androidx.work.ExistingWorkPolicy.KEEP, this.getScanJunkWork()).then(this.getScanMediaWork()).enqueue();
    }

    public final void forceSyncProviderDb() {
        DebugLog.logInfo("WorkManagerHelper", "forceSyncProviderDB workManager check start " + (this.getWorkManager() == null));
        // KEEP leaves an unfinished SYNC_MEDIA_TAG chain in place, so repeated calls during a sync
        // do not queue another.
        this.getWorkManager().beginUniqueWork("SYNC_MEDIA_TAG", androidx.work.ExistingWorkPolicy.KEEP, this.getSyncWork()).enqueue();
    }

    public final OneTimeWorkRequest getScanJunkWork() {
        return (OneTimeWorkRequest) this.scanJunkWork$delegate.getValue();
    }

    public final OneTimeWorkRequest getScanMediaWork() {
        return (OneTimeWorkRequest) this.scanMediaWork$delegate.getValue();
    }

    public final OneTimeWorkRequest getSyncWork() {
        return (OneTimeWorkRequest) this.syncWork$delegate.getValue();
    }

    public final androidx.work.WorkManager getWorkManager() {
        return (androidx.work.WorkManager) this.workManager$delegate.getValue();
    }

    public final LiveData<WorkInfo> observeSyncWork() {
        DebugLog.logWarning("WorkManagerHelper", "observerSyncWork " + this.getSyncWork().getId());
        return this.getWorkManager().getWorkInfoByIdLiveData(this.getSyncWork().getId());
    }

    public final LiveData<WorkInfo> observeScanJunkWork() {
        DebugLog.logWarning("WorkManagerHelper", "observerScanJunkWork " + this.getScanJunkWork().getId());
        return this.getWorkManager().getWorkInfoByIdLiveData(this.getScanJunkWork().getId());
    }

    public WorkManagerHelper(Application context) {
        this.application = context;
        this.workManager$delegate = LazyKt.lazy(new Function0<androidx.work.WorkManager>() {
            public final androidx.work.WorkManager invoke() {
                // getInstance returns the process-wide WorkManager, so every helper instance
                // shares one scheduler.
                return androidx.work.WorkManager.getInstance(WorkManagerHelper.this.application.getApplicationContext());
            }
        });
        // Each INSTANCE is a stateless initializer. The lazy holder invokes it once, on first
        // access.
        this.syncWork$delegate = LazyKt.lazy(WorkManagerHelper.SyncDataBaseRequest.INSTANCE);
        this.scanMediaWork$delegate = LazyKt.lazy(WorkManagerHelper.ScanDataBaseRequest.INSTANCE);
        this.scanJunkWork$delegate = LazyKt.lazy(WorkManagerHelper.ScanJunkRequest.INSTANCE);
        this.foreSyncInfo = new MediatorLiveData<>();
        this.foreScanInfo = new MediatorLiveData<>();
        // Mirror the work info of the sync and media scan requests (null once a work's record is gone)
        this.foreSyncInfo.addSource(this.getWorkManager().getWorkInfoByIdLiveData(this.getSyncWork().getId()), info -> {
            // postValue hands the value to the main thread, and if several values arrive before it
            // runs, only the last is delivered.
            this.foreSyncInfo.postValue(info);
            DebugLog.logInfo("WorkManagerHelper", "foreSyncInfoLiveData workManager " + (info == null ? null : info.getState()));
        });
        this.foreScanInfo.addSource(this.getWorkManager().getWorkInfoByIdLiveData(this.getScanMediaWork().getId()), info -> {
            this.foreScanInfo.postValue(info);
            DebugLog.logInfo("WorkManagerHelper", "foreScanInfoLiveData workManager  " + (info == null ? null : info.getState()));
        });
    }

    public static final class SyncDataBaseRequest extends Lambda<OneTimeWorkRequest> implements Function0<OneTimeWorkRequest> {
        public static final WorkManagerHelper.SyncDataBaseRequest INSTANCE = new WorkManagerHelper.SyncDataBaseRequest();

        public SyncDataBaseRequest() {
            // Passes the arity 0 to match invoke(), which takes no arguments.
            super(0);
        }

        @Override
        public final OneTimeWorkRequest invoke() {
            // An empty Constraints builder imposes no conditions, and unlike the scan requests
            // there is no initial delay.
            return (new OneTimeWorkRequest.Builder(SyncDataBaseWork.class)).setConstraints((new Constraints.Builder()).build()).build();
        }
    }

    public static final class ScanJunkRequest extends Lambda<OneTimeWorkRequest> implements Function0<OneTimeWorkRequest> {
        public static final WorkManagerHelper.ScanJunkRequest INSTANCE = new WorkManagerHelper.ScanJunkRequest();

        public ScanJunkRequest() {
            super(0);
        }

        @Override
        public final OneTimeWorkRequest invoke() {
            // The 50 ms initial delay holds the job back briefly after enqueueing before
            // WorkManager may start it.
            return (new OneTimeWorkRequest.Builder(ScanJunkWork.class)).setConstraints((new Constraints.Builder()).build()).setInitialDelay(Duration.ofMillis(50)).build();
        }
    }

    public static final class ScanDataBaseRequest extends Lambda<OneTimeWorkRequest> implements Function0<OneTimeWorkRequest> {
        public static final WorkManagerHelper.ScanDataBaseRequest INSTANCE = new WorkManagerHelper.ScanDataBaseRequest();

        public ScanDataBaseRequest() {
            super(0);
        }

        @Override
        public final OneTimeWorkRequest invoke() {
            return (new OneTimeWorkRequest.Builder(ScanDataBaseWork.class)).setConstraints((new Constraints.Builder()).build()).setInitialDelay(Duration.ofMillis(50)).build();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker overload only forwards to the no-argument constructor. It is what the static
         * Companion field uses.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
