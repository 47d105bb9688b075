/*
 * Declares asynchronous file lookups by name or owner, owner grouping and a cleanup call, each
 * answering through a callback instead of a return value.
 */
package app.media.repo;

import talrevex.FileRecord;

import java.util.ArrayList;
import java.util.List;

import model.FileItem2;

public interface IMediaFileQuery {
    interface FilesCallback {
        void onFilesLoaded(List<FileRecord> files);
    }
    void loadFilesByName(String name, FilesCallback callback);
    void loadOwnerGroups(FilesCallback callback);
    void loadFilesByOwner(String ownerPackage, FilesCallback callback);
    void cleanFiles(ArrayList<FileItem2> listFile, IMediaCallback callback);
}
