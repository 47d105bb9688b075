package data;

import android.app.Application;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import app.media.repo.IMediaCallback;
import app.media.repo.IMediaFileQuery;
import app.media.repo.NoDateMediaRepository;

import jalmevia.MediaFileManager;

import model.FileItem2;

import talrevex.FileRecord;

/**
 * Media files by the app that added them, read and deleted through MediaFileManager, one task at a
 * time on one worker thread where the callbacks also arrive. loadOwnerGroups gives one record per
 * owner package (the newest file, its count under "count" in the extras), loadFilesByOwner the files
 * of one owner ("" for files no app owns) and loadFilesByName the files whose name contains a text.
 */
public class OwnerDataSource implements IMediaFileQuery {
    public static final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final MediaFileManager manager;

    public OwnerDataSource(Application application) {
        this.manager = new MediaFileManager(application.getContentResolver());
    }

    @Override
    public void loadFilesByName(String name, FilesCallback callback) {
        worker.execute(() -> callback.onFilesLoaded(manager.queryByName(name)));
    }

    @Override
    public void loadOwnerGroups(FilesCallback callback) {
        worker.execute(() -> callback.onFilesLoaded(
                manager.refreshOwnerGroups() ? manager.getCachedItems() : new ArrayList<>()));
    }

    @Override
    public void loadFilesByOwner(String ownerPackage, FilesCallback callback) {
        worker.execute(() -> callback.onFilesLoaded(
                manager.queryByOwner(TextUtils.isEmpty(ownerPackage) ? null : ownerPackage)));
    }

    @Override
    public void cleanFiles(ArrayList<FileItem2> listFile, IMediaCallback callback) {
        worker.execute(() -> {
            List<FileRecord> records = listFile.stream().map(NoDateMediaRepository::toFileRecord).collect(Collectors.toList());
            int deleted = manager.deleteItems(records);
            callback.onResult(deleted == records.size(), deleted);
        });
    }
}
