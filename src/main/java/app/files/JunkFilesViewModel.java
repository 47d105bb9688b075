/*
 * Loads junk files through GetJunkFilesUseCase into one list owned here and publishes that list as
 * LiveData. cleanJunkFiles passes the same list to CleanJunkFilesUseCase and then empties it.
 * getRecoverCount returns the int produced by RecoverDatabaseUseCase.
 */
package app.files;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.util.DebugLog;

import usecase.CleanJunkFilesUseCase;
import usecase.GetJunkFilesUseCase;
import usecase.RecoverDatabaseUseCase;

import model.EditedFile;

public final class JunkFilesViewModel extends ViewModel {
  public final GetJunkFilesUseCase getJunkFile;
  public MutableLiveData<ArrayList<EditedFile>> junkFilesLiveData;
  /**
   * The same list instance is posted every time, so observers hold this very list and see the
   * in-place clear and addAll.
   */
  public ArrayList<EditedFile> junkFiles;
  public final CleanJunkFilesUseCase cleanJunkFile;
  public final RecoverDatabaseUseCase recoverDatabase;

  public JunkFilesViewModel(
      GetJunkFilesUseCase getJunkFile,
      CleanJunkFilesUseCase cleanJunkFile,
      RecoverDatabaseUseCase recoverDatabase) {
    this.getJunkFile = getJunkFile;
    this.cleanJunkFile = cleanJunkFile;
    this.recoverDatabase = recoverDatabase;
    this.junkFilesLiveData = new MutableLiveData<>();
    this.junkFiles = new ArrayList<>();
  }

  public final int getRecoverCount() {
    return this.recoverDatabase.execute();
  }

  public final void loadJunkFiles() {
    GetJunkFilesUseCase getJunkFilesUseCase = this.getJunkFile;
    getJunkFilesUseCase.execute(
        outputList -> {
          DebugLog.logInfo("Media Guardian", "mGetJunkFile: " + outputList.size());
          // Clearing before adding replaces the previous contents instead of appending to them.
          junkFiles.clear();
          junkFiles.addAll(outputList);
          junkFilesLiveData.postValue(junkFiles);
        });
  }

  public final LiveData<ArrayList<EditedFile>> getJunkFiles() {
    return this.junkFilesLiveData;
  }

  public final void cleanJunkFiles() {
    this.cleanJunkFile.execute(
        this.junkFiles,

        cleaned -> {
          // The list is emptied and posted whatever cleaned reports, so a failed clean still shows
          // no junk files.
          junkFiles.clear();
          junkFilesLiveData.postValue(junkFiles);
          DebugLog.logInfo("Media Guardian", "cleanJunkFile: " + cleaned);
        });
  }
}
