package usecase;

import java.util.ArrayList;

import model.HiddenFile;

/**
 * Deletes hidden originals; delivered on the main thread.
 */
public interface CleanHiddenFilesUseCase {
    void execute(ArrayList<HiddenFile> files, ResultCallback callback);
}
