/*
 * Contract for listing media without a date taken, writing a new date into one file, and
 * batch-updating many files, with results delivered by callback.
 */
package app.media.repo;

import java.util.ArrayList;

import model.FileItem;

public interface INoDateMediaRepository {
    interface NoDateFilesCallback {
        public void onFilesLoaded(ArrayList<FileItem> list, long sum);
    }
    public  void setMetadataNewTime(FileItem fileItem, long newTime, IMediaCallback callback);
    public void loadFilesWithoutMetadata(NoDateFilesCallback callback);
    public void updateMetadata(ArrayList<FileItem> listFile, IMediaCallback callback);
}
