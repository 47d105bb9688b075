/*
 * Contract for saving a hidden source file by path, listing and cleaning hidden files, and listing
 * edited files for a path; every operation answers through a callback, and HiddenFilesCallback
 * also passes a scanned total.
 */
package app.media.repo;

import java.util.ArrayList;

import model.EditedFile;
import model.HiddenFile;

public interface IOriginalMediaRepository {
    interface HiddenFilesCallback {
        void onFilesLoaded(ArrayList<HiddenFile> files, long totalScanned);
    }

    interface EditedFilesCallback {
        void onFilesLoaded(ArrayList<EditedFile> files);
    }

    public void saveHiddenSourceFile(String path, IMediaCallback callback);

    public void loadHiddenSourceFiles(HiddenFilesCallback callback);

    public void cleanHiddenSourceFiles(ArrayList<HiddenFile> listFile, IMediaCallback callback);

    public void loadEditedFiles(String path, EditedFilesCallback callback);

}
