/*
 * Builds WorkManagerHelper instances for dependency injection from an Application provider.
 */
package app.work;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkManagerHelperFactory implements Factory<WorkManagerHelper> {
    public final Provider<Application> applicationProvider;

    @Override
    public WorkManagerHelper get() {
        // Creates a new helper on every call with no caching here, so each instance lazily builds
        // its own requests with distinct IDs.
        return new WorkManagerHelper(this.applicationProvider.get());
    }

    public static WorkManagerHelperFactory create(Provider<Application> applicationProvider) {
        return new WorkManagerHelperFactory(applicationProvider);
    }

    public WorkManagerHelperFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}
