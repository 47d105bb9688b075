/*
 * Deletes junk media entries through IFileRepository and reports only success, delivered on the
 * main thread.
 */
package usecase;

import javax.inject.Provider;

import java.util.ArrayList;

import data.IFileRepository;

import model.EditedFile;

public class CleanJunkFilesUseCaseImpl implements CleanJunkFilesUseCase {
    public final IFileRepository repository;

    public CleanJunkFilesUseCaseImpl(IFileRepository repository) {
        this.repository = repository;
    }

    public static Provider<CleanJunkFilesUseCase> create(Provider<IFileRepository> repositoryProvider) {
        // Each get() builds a new instance around its own repositoryProvider.get().
        return () -> new CleanJunkFilesUseCaseImpl(repositoryProvider.get());
    }

    @Override
    public void execute(ArrayList<EditedFile> files, ResultCallback callback) {
        // The count the repository reports is ignored; posting moves the callback onto the main
        // thread.
        repository.cleanJunkFiles(files, (success, count) -> MainThread.post(() -> callback.onResult(success)));
    }
}
