package data;

import java.util.ArrayList;

import app.media.repo.IMediaCallback;

import model.EditedFile;

/**
 * Temporary ("junk") media entries: listing them and cleaning them up. Callbacks arrive on the
 * repository's worker thread.
 */
public interface IFileRepository {
    interface JunkFilesCallback {
        void onFilesLoaded(ArrayList<EditedFile> files);
    }

    void loadJunkFiles(JunkFilesCallback callback);

    /**
     * Reports success when at least one entry was cleaned, with the number cleaned.
     */
    void cleanJunkFiles(ArrayList<EditedFile> files, IMediaCallback callback);
}
