/*
 * Saves a copy of a hidden original through IOriginalMediaRepository and reports only success, on
 * the main thread.
 */
package usecase;

import javax.inject.Provider;

import app.media.repo.IOriginalMediaRepository;

public class SaveHiddenSourceFileUseCaseImpl implements SaveHiddenSourceFileUseCase {
    public final IOriginalMediaRepository repository;

    public SaveHiddenSourceFileUseCaseImpl(IOriginalMediaRepository repository) {
        this.repository = repository;
    }

    public static Provider<SaveHiddenSourceFileUseCase> create(Provider<IOriginalMediaRepository> repositoryProvider) {
        // Each get() builds a new instance around its own repositoryProvider.get().
        return () -> new SaveHiddenSourceFileUseCaseImpl(repositoryProvider.get());
    }

    @Override
    public void execute(String originalPath, ResultCallback callback) {
        // The repository's count is discarded; posting moves the result from the repository's
        // thread to the main thread.
        repository.saveHiddenSourceFile(originalPath, (success, count) -> MainThread.post(() -> callback.onResult(success)));
    }
}
