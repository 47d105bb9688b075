/*
 * Loads junk media entries through IFileRepository and forwards them on the main thread.
 */
package usecase;

import javax.inject.Provider;

import data.IFileRepository;

public class GetJunkFilesUseCaseImpl implements GetJunkFilesUseCase {
    public final IFileRepository repository;

    public GetJunkFilesUseCaseImpl(IFileRepository repository) {
        this.repository = repository;
    }

    public static Provider<GetJunkFilesUseCase> create(Provider<IFileRepository> repositoryProvider) {
        // Each get() builds a new instance around its own repositoryProvider.get().
        return () -> new GetJunkFilesUseCaseImpl(repositoryProvider.get());
    }

    @Override
    public void execute(IFileRepository.JunkFilesCallback callback) {
        // The list is forwarded as received; only the thread changes.
        repository.loadJunkFiles(files -> MainThread.post(() -> callback.onFilesLoaded(files)));
    }
}
