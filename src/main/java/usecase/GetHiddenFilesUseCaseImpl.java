/*
 * Loads the hidden originals through IOriginalMediaRepository and forwards them, with the number
 * scanned, on the main thread.
 */
package usecase;

import javax.inject.Provider;

import app.media.repo.IOriginalMediaRepository;

public class GetHiddenFilesUseCaseImpl implements GetHiddenFilesUseCase {
    public final IOriginalMediaRepository repository;

    public GetHiddenFilesUseCaseImpl(IOriginalMediaRepository repository) {
        this.repository = repository;
    }

    public static Provider<GetHiddenFilesUseCase> create(Provider<IOriginalMediaRepository> repositoryProvider) {
        // Each get() builds a new instance around its own repositoryProvider.get().
        return () -> new GetHiddenFilesUseCaseImpl(repositoryProvider.get());
    }

    @Override
    public void execute(IOriginalMediaRepository.HiddenFilesCallback callback) {
        // The files and totalScanned are passed on as received; MainThread.post only changes the
        // thread.
        repository.loadHiddenSourceFiles(
                (files, totalScanned) -> MainThread.post(() -> callback.onFilesLoaded(files, totalScanned)));
    }
}
