package startup;

import com.samsung.android.mediaguardian.MediaGuardianApplication;

import core.SyncDependencies;
import factory.AppWorkerFactory;

/**
 * Hands the workers' dependencies to the Application as the worker factory that its WorkManager
 * configuration gives WorkManager.
 */
public final class SyncInitializer {
    public static void initialize(MediaGuardianApplication application, SyncDependencies dependencies) {
        application.workerFactory =
                new AppWorkerFactory(dependencies.syncMedia, dependencies.scanDatabase);
    }
}
