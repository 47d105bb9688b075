package usecase;

import data.IFileRepository;

/**
 * Lists the temporary (junk) media entries; delivered on the main thread.
 */
public interface GetJunkFilesUseCase {
    void execute(IFileRepository.JunkFilesCallback callback);
}
