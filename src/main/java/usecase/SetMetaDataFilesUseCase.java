package usecase;

import java.util.ArrayList;

import model.FileItem;

/**
 * Writes dates into media files without a date taken; delivered on the main thread.
 */
public interface SetMetaDataFilesUseCase {
    /**
     * Writes the given date into one file; the callback gets 1 when it was written, else 0.
     */
    void execute(FileItem file, long timeMillis, CountCallback callback);

    /**
     * Writes each file's own stored date into it; the callback gets the number of files written,
     * or -1 when the batch stopped.
     */
    void execute(ArrayList<FileItem> files, CountCallback callback);
}
