/*
 * Deletes owner or search files through IMediaFileQuery and reports only whether it succeeded, on
 * the main thread.
 */
package usecase;

import javax.inject.Provider;

import java.util.ArrayList;

import app.media.repo.IMediaFileQuery;

import model.FileItem2;

public class CleanFilesUseCaseImpl implements CleanFilesUseCase {
    public final IMediaFileQuery repository;

    public CleanFilesUseCaseImpl(IMediaFileQuery repository) {
        this.repository = repository;
    }

    /**
     * Each get() builds a new instance around its own repositoryProvider.get().
     */
    public static Provider<CleanFilesUseCase> create(Provider<IMediaFileQuery> repositoryProvider) {
        return () -> new CleanFilesUseCaseImpl(repositoryProvider.get());
    }

    @Override
    public void deleteFiles(ArrayList<FileItem2> files, ResultCallback callback) {
        // The repository's count is dropped; posting keeps the callback off the repository's
        // worker thread.
        repository.cleanFiles(files, (success, count) -> MainThread.post(() -> callback.onResult(success)));
    }
}
