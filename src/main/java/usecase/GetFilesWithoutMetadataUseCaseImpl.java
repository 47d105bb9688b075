/*
 * Loads the media files without a date taken through INoDateMediaRepository and forwards them,
 * with the repository's sum, on the main thread.
 */
package usecase;

import javax.inject.Provider;

import app.media.repo.INoDateMediaRepository;

public class GetFilesWithoutMetadataUseCaseImpl implements GetFilesWithoutMetadataUseCase {
    public final INoDateMediaRepository repository;

    public GetFilesWithoutMetadataUseCaseImpl(INoDateMediaRepository repository) {
        this.repository = repository;
    }

    public static Provider<GetFilesWithoutMetadataUseCase> create(Provider<INoDateMediaRepository> repositoryProvider) {
        // Each get() builds a new instance around its own repositoryProvider.get().
        return () -> new GetFilesWithoutMetadataUseCaseImpl(repositoryProvider.get());
    }

    @Override
    public void execute(INoDateMediaRepository.NoDateFilesCallback callback) {
        // Both the files and the sum pass through unchanged; only the delivery thread changes.
        repository.loadFilesWithoutMetadata((files, sum) -> MainThread.post(() -> callback.onFilesLoaded(files, sum)));
    }
}
