package usecase;

import app.media.repo.IMediaFileQuery;

/**
 * The files whose name contains a text (the owner screens' GetSearchFiles); delivered on the main
 * thread.
 */
public class RecoverFilesUseCase {
    public final IMediaFileQuery query;

    public RecoverFilesUseCase(IMediaFileQuery query) {
        this.query = query;
    }

    public void search(String title, GetFileSizeUseCase.FilesCallback callback) {
        query.loadFilesByName(title, records -> GetFileSizeUseCase.deliver(records, callback));
    }
}
