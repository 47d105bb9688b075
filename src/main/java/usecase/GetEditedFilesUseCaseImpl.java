/*
 * Loads the edited versions of one hidden original through IOriginalMediaRepository and forwards
 * the list on the main thread.
 */
package usecase;

import javax.inject.Provider;

import app.media.repo.IOriginalMediaRepository;

public class GetEditedFilesUseCaseImpl implements GetEditedFilesUseCase {
    public final IOriginalMediaRepository repository;

    public GetEditedFilesUseCaseImpl(IOriginalMediaRepository repository) {
        this.repository = repository;
    }

    public static Provider<GetEditedFilesUseCase> create(Provider<IOriginalMediaRepository> repositoryProvider) {
        // Each get() builds a new instance around its own repositoryProvider.get().
        return () -> new GetEditedFilesUseCaseImpl(repositoryProvider.get());
    }

    @Override
    public void execute(String originalPath, IOriginalMediaRepository.EditedFilesCallback callback) {
        // The list passes through unchanged; only the thread it arrives on changes.
        repository.loadEditedFiles(originalPath, files -> MainThread.post(() -> callback.onFilesLoaded(files)));
    }
}
