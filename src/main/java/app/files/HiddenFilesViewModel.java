/*
 * Loads hidden files through GetHiddenFilesUseCase and publishes them as LiveData, recording the
 * load time the use case reports alongside them. cleanHiddenFiles passes a list to
 * CleanHiddenFilesUseCase. On success it reloads, so observers receive a fresh list through the
 * same loadHiddenFiles path.
 */
package app.files;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util.DebugLog;

import java.util.ArrayList;

import usecase.CleanHiddenFilesUseCase;
import usecase.GetHiddenFilesUseCase;

import model.HiddenFile;

public final class HiddenFilesViewModel extends ViewModel {
  public final GetHiddenFilesUseCase getHiddenFile;
  public MutableLiveData<ArrayList<HiddenFile>> hiddenFilesLiveData;
  /**
   * Stays 0 until the first load callback arrives.
   */
  public long lastLoadedTime;
  public final CleanHiddenFilesUseCase cleanHiddenUseCase;

  public HiddenFilesViewModel(
      GetHiddenFilesUseCase getHiddenFile,
      CleanHiddenFilesUseCase cleanHiddenFilesUseCase) {
    this.getHiddenFile = getHiddenFile;
    this.cleanHiddenUseCase = cleanHiddenFilesUseCase;
    this.hiddenFilesLiveData = new MutableLiveData<>();
  }

  public final long getLastLoadedTime() {
    return this.lastLoadedTime;
  }

  public final void loadHiddenFiles() {
    // The callback supplies both the list and its load time. postValue lets the callback run on
    // any thread.
    this.getHiddenFile.execute(
        (inputList, lastLoaded) -> {
          DebugLog.logInfo("Media Guardian", "GetFilesWithoutMetadata: " + inputList.size());
          lastLoadedTime = lastLoaded;
          hiddenFilesLiveData.postValue(inputList);
        });
  }

  public final LiveData<ArrayList<HiddenFile>> getHiddenFiles() {
    return this.hiddenFilesLiveData;
  }

  public final void cleanHiddenFiles(ArrayList<HiddenFile> editedFiles) {
    this.cleanHiddenUseCase.execute(
        editedFiles,
        cleaned -> {
          if (cleaned) {
            loadHiddenFiles();
          } else {
            // posted again as it was, so that the screen leaves its busy state
            hiddenFilesLiveData.setValue(hiddenFilesLiveData.getValue());
          }
        });
  }
}
