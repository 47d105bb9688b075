package usecase;

import java.util.ArrayList;
import java.util.List;

import app.media.repo.IMediaFileQuery;

import model.FileItem2;

import talrevex.FileRecord;

/**
 * The files of one owner package, "" for files no app owns (the owner screens' GetFilesByOwner);
 * delivered on the main thread.
 */
public class GetFileSizeUseCase {
    public interface FilesCallback {
        void onFilesLoaded(ArrayList<FileItem2> files);
    }

    public final IMediaFileQuery query;

    public GetFileSizeUseCase(IMediaFileQuery query) {
        this.query = query;
    }

    public void loadFiles(String packageName, FilesCallback callback) {
        query.loadFilesByOwner(packageName, records -> deliver(records, callback));
    }

    static void deliver(List<FileRecord> records, FilesCallback callback) {
        ArrayList<FileItem2> files = new ArrayList<>();
        for (FileRecord record : records) {
            files.add(GetFileListUseCase.toFileItem(record));
        }
        MainThread.post(() -> callback.onFilesLoaded(files));
    }
}
