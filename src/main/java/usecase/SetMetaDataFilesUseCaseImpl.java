/*
 * Writes dates into undated media through INoDateMediaRepository, turning each repository result
 * into the integer CountCallback contract on the main thread.
 */
package usecase;

import javax.inject.Provider;

import java.util.ArrayList;

import app.media.repo.INoDateMediaRepository;

import model.FileItem;

public class SetMetaDataFilesUseCaseImpl implements SetMetaDataFilesUseCase {
    public final INoDateMediaRepository repository;

    public SetMetaDataFilesUseCaseImpl(INoDateMediaRepository repository) {
        this.repository = repository;
    }

    public static Provider<SetMetaDataFilesUseCase> create(Provider<INoDateMediaRepository> repositoryProvider) {
        // Each get() builds a new instance around its own repositoryProvider.get().
        return () -> new SetMetaDataFilesUseCaseImpl(repositoryProvider.get());
    }

    @Override
    public void execute(FileItem file, long timeMillis, CountCallback callback) {
        // The single write maps success to 1 and failure to 0; the repository's own count is
        // ignored.
        repository.setMetadataNewTime(file, timeMillis, (success, count) -> MainThread.post(() -> callback.onResult(success ? 1 : 0)));
    }

    @Override
    public void execute(ArrayList<FileItem> files, CountCallback callback) {
        // The batch forwards the repository's count unchanged and ignores success, so a -1 for a
        // stopped batch comes from the repository.
        repository.updateMetadata(files, (success, count) -> MainThread.post(() -> callback.onResult(count)));
    }
}
