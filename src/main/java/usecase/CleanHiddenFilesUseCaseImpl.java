/*
 * Deletes hidden originals through IOriginalMediaRepository and reports only success or failure,
 * posted to the main thread.
 */
package usecase;

import javax.inject.Provider;

import java.util.ArrayList;

import app.media.repo.IOriginalMediaRepository;

import model.HiddenFile;

public class CleanHiddenFilesUseCaseImpl implements CleanHiddenFilesUseCase {
    public final IOriginalMediaRepository repository;

    public CleanHiddenFilesUseCaseImpl(IOriginalMediaRepository repository) {
        this.repository = repository;
    }

    public static Provider<CleanHiddenFilesUseCase> create(Provider<IOriginalMediaRepository> repositoryProvider) {
        // Each get() builds a new instance around its own repositoryProvider.get().
        return () -> new CleanHiddenFilesUseCaseImpl(repositoryProvider.get());
    }

    @Override
    public void execute(ArrayList<HiddenFile> files, ResultCallback callback) {
        // The repository's count is discarded; MainThread.post hands the result over from the
        // repository's worker thread.
        repository.cleanHiddenSourceFiles(files, (success, count) -> MainThread.post(() -> callback.onResult(success)));
    }
}
