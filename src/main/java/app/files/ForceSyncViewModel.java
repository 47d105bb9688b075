/*
 * Exposes background sync and scan work to the screen by passing every call on to
 * WorkManagerHelper. startFullSync and cancelWork start or prune work, and the two getters return
 * that helper's observable WorkInfo streams for scan and sync. The forceSyncEnabled flag is the
 * only state kept here: it starts with no value and changes only through setForceSyncEnabled.
 */
package app.files;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util.DebugLog;

import app.work.WorkManagerHelper;

import androidx.work.WorkInfo;

public final class ForceSyncViewModel extends ViewModel {
  public final WorkManagerHelper workManagerHelper;
  public MutableLiveData<Boolean> forceSyncEnabled;

  public ForceSyncViewModel(WorkManagerHelper workManagerHelper) {
    this.workManagerHelper = workManagerHelper;
    this.forceSyncEnabled = new MutableLiveData<>();
  }

  public final void startFullSync() {
    DebugLog.logInfo("ForceFullSyncViewModel", "forceFullSync");
    this.workManagerHelper.forceSyncProviderDb();
  }

  public final LiveData<WorkInfo> getScanWorkState() {
    DebugLog.logInfo("ForceFullSyncViewModel", "getScanWorkStateLivedata");
    return this.workManagerHelper.observeScanMediaWork();
  }

  public final LiveData<Boolean> isForceSyncEnabled() {
    return this.forceSyncEnabled;
  }

  public final LiveData<WorkInfo> getSyncWorkState() {
    DebugLog.logInfo("ForceFullSyncViewModel", "getSyncWorkStateLivedata");
    return this.workManagerHelper.observeSyncWork();
  }

  public final void cancelWork() {
    this.workManagerHelper.pruneWork();
  }

  public final void setForceSyncEnabled(boolean enabled) {
    // postValue lets this run off the main thread. Observers receive the value later on the main
    // thread, and if several posts come in quickly they see only the last one.
    this.forceSyncEnabled.postValue(enabled);
  }
}
