package app.files;

import g7.c_2;

import h7.a_2;

import app.work.WorkManagerHelper;

public final class ForceSyncViewModelFactory implements c_2<ForceSyncViewModel> {
  public final a_2<WorkManagerHelper> workManagerProvider;

  public ForceSyncViewModelFactory(a_2<WorkManagerHelper> provider) {
    this.workManagerProvider = provider;
  }

  @Override
  public ForceSyncViewModel get() {
    return new ForceSyncViewModel(this.workManagerProvider.get());
  }

  public static ForceSyncViewModelFactory create(a_2<WorkManagerHelper> provider) {
    return new ForceSyncViewModelFactory(provider);
  }
}
