/*
 * Dagger factory that builds a new ForceSyncViewModel on every get(), asking the provider for a
 * WorkManagerHelper at that moment. The static create only wraps the constructor.
 */
package app.files;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.work.WorkManagerHelper;

public final class ForceSyncViewModelFactory implements Factory<ForceSyncViewModel> {
  public final Provider<WorkManagerHelper> workManagerProvider;

  public ForceSyncViewModelFactory(Provider<WorkManagerHelper> provider) {
    this.workManagerProvider = provider;
  }

  @Override
  public ForceSyncViewModel get() {
    return new ForceSyncViewModel(this.workManagerProvider.get());
  }

  public static ForceSyncViewModelFactory create(Provider<WorkManagerHelper> provider) {
    return new ForceSyncViewModelFactory(provider);
  }
}
