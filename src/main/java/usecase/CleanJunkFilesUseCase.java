package usecase;

import java.util.ArrayList;

import model.EditedFile;

/**
 * Cleans temporary (junk) media entries; delivered on the main thread.
 */
public interface CleanJunkFilesUseCase {
    void execute(ArrayList<EditedFile> files, ResultCallback callback);
}
