package usecase;

import java.util.ArrayList;

import model.FileItem2;

/**
 * Deletes files listed by owner app or by search (the owner screens' DeleteOwnerFile); delivered on the main thread.
 */
public interface CleanFilesUseCase {
    void deleteFiles(ArrayList<FileItem2> files, ResultCallback callback);
}
