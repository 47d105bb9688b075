/*
 * Dagger factory that builds a new SyncViewModel on each get, taking its WorkManagerHelper from
 * the provider at that moment.
 */
package app.files;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.work.WorkManagerHelper;

public final class SyncViewModelFactory implements Factory<SyncViewModel> {
    public final Provider<WorkManagerHelper> provider;

    public SyncViewModelFactory(Provider<WorkManagerHelper> provider) {
        this.provider = provider;
    }

    public static SyncViewModelFactory create(Provider<WorkManagerHelper> provider) {
        return new SyncViewModelFactory(provider);
    }

    @Override
    public SyncViewModel get() {
        // No instance is cached, so each call returns a separate view model.
        return new SyncViewModel(provider.get());
    }
}
