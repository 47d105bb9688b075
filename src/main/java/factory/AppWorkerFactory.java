package factory;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.samsung.android.mediaguardian.presentation.home.work.ScanDataBaseWork;
import com.samsung.android.mediaguardian.presentation.home.work.ScanJunkWork;
import com.samsung.android.mediaguardian.presentation.home.work.SyncDataBaseWork;

import usecase.ScanDatabase;
import usecase.SyncMedia;

/**
 * Builds the app's workers, each with what it runs: the full sync with SyncMedia, the junk and
 * media scans with ScanDatabase. Any other worker is left to WorkManager's default factory.
 */
public class AppWorkerFactory extends WorkerFactory {
    public final SyncMedia syncMedia;
    public final ScanDatabase scanDatabase;

    public AppWorkerFactory(SyncMedia syncMedia, ScanDatabase scanDatabase) {
        this.syncMedia = syncMedia;
        this.scanDatabase = scanDatabase;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        if (workerClassName.equals(SyncDataBaseWork.class.getName())) {
            return new SyncDataBaseWork(appContext, workerParameters, syncMedia);
        }
        if (workerClassName.equals(ScanDataBaseWork.class.getName())) {
            return new ScanDataBaseWork(appContext, workerParameters, scanDatabase);
        }
        if (workerClassName.equals(ScanJunkWork.class.getName())) {
            return new ScanJunkWork(appContext, workerParameters, scanDatabase);
        }
        return null;
    }
}
