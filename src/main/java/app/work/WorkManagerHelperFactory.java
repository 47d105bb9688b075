package app.work;

import android.app.Application;

import g7.c_2;
import h7.a_2;

public final class WorkManagerHelperFactory implements c_2<WorkManagerHelper> {
    public final a_2<Application> applicationProvider;

    @Override
    public WorkManagerHelper get() {
        // Builds a new helper on every get(), with its own delegates and mediators, so callers
        // wanting one shared instance must cache it themselves.
        return new WorkManagerHelper((Application)this.applicationProvider.get());
    }

    public static WorkManagerHelperFactory create(a_2<Application> applicationProvider) {
        return new WorkManagerHelperFactory(applicationProvider);
    }

    public WorkManagerHelperFactory(a_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}
