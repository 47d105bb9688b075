package usecase;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.media.repo.IMediaFileQuery;

import model.FileItem2;

import talrevex.FileRecord;

/**
 * The apps that own media files (the owner screens' GetOwnerPackage): for each owner package ("" for
 * files no app owns) its newest file and its file count.
 */
public class GetFileListUseCase {
    public interface PackageCountsCallback {
        void onLoaded(Map<String, FileItem2> latest, Map<String, Long> counts);
    }

    public final IMediaFileQuery query;

    public GetFileListUseCase(IMediaFileQuery query) {
        this.query = query;
    }

    public void loadPackageCounts(PackageCountsCallback callback) {
        query.loadOwnerGroups(records -> {
            Map<String, FileItem2> latest = new HashMap<>();
            Map<String, Long> counts = new HashMap<>();
            for (FileRecord record : records) {
                FileItem2 file = toFileItem(record);
                latest.put(file.getOwnerPackage(), file);
                counts.put(file.getOwnerPackage(), record.getExtras().getLong("count"));
            }
            callback.onLoaded(latest, counts);
        });
    }

    /**
     * date_added is in seconds, the added time in milliseconds.
     */
    public static FileItem2 toFileItem(FileRecord record) {
        FileItem2 file = new FileItem2();
        file.setPath(record.getPath());
        file.setUri(record.getUri());
        file.setName(new File(record.getPath()).getName());
        file.setFileType(record.getMimeType());
        file.setAddedTime(record.getDateAdded() * 1000);
        file.setOwnerPackage(record.getOwnerPackageName() == null ? "" : record.getOwnerPackageName());
        return file;
    }
}
