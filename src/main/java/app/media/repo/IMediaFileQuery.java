package app.media.repo;

import talrevex.FileRecord;

import java.util.ArrayList;
import java.util.List;

import model.FileItem2;

public interface IMediaFileQuery {
    /**
     * Receives the matching records from each load call.
     */
    interface FilesCallback {
        void onFilesLoaded(List<FileRecord> files);
    }
    void loadFilesByPath(String palette, FilesCallback callback);
    void loadHiddenFiles(FilesCallback callback);
    void loadEditedFiles(String fileUrl, FilesCallback callback);
    /**
     * Reports through the shared result callback.
     */
    void cleanFiles(ArrayList<FileItem2> listFile, IMediaCallback callback);
}
