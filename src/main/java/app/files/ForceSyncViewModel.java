package app.files;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

import app.util.DebugLog;

import app.work.WorkManagerHelper;

import n2.t_2;

/**
 * Wraps WorkManagerHelper. forceSyncEnabled starts with no value and holds only what
 * setForceSyncEnabled posts.
 */
public final class ForceSyncViewModel extends ViewModel {
  public final WorkManagerHelper workManagerHelper;
  public w_2<Boolean> forceSyncEnabled;

  public ForceSyncViewModel(WorkManagerHelper workManagerHelper) {
    this.workManagerHelper = workManagerHelper;
    this.forceSyncEnabled = new w_2<>();
  }

  public final void startFullSync() {
    DebugLog.logInfo("ForceFullSyncViewModel", "forceFullSync");
    this.workManagerHelper.forceSyncProviderDb();
  }

  public final LiveData<t_2> getScanWorkState() {
    DebugLog.logInfo("ForceFullSyncViewModel", "getScanWorkStateLivedata");
    // Each call returns the helper's LiveData, so an observer should attach once, not on every
    // call.
    return this.workManagerHelper.observeScanMediaWork();
  }

  public final LiveData<Boolean> isForceSyncEnabled() {
    return this.forceSyncEnabled;
  }

  public final LiveData<t_2> getSyncWorkState() {
    DebugLog.logInfo("ForceFullSyncViewModel", "getSyncWorkStateLivedata");
    return this.workManagerHelper.observeSyncWork();
  }

  public final void cancelWork() {
    this.workManagerHelper.pruneWork();
  }

  public final void setForceSyncEnabled(boolean enabled) {
    // Callers read the value through isForceSyncEnabled.
    this.forceSyncEnabled.n(enabled);
  }
}
