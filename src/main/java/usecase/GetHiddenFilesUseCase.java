package usecase;

import app.media.repo.IOriginalMediaRepository;

/**
 * Lists the originals kept hidden after edits, with the number found; delivered on the main thread.
 */
public interface GetHiddenFilesUseCase {
    void execute(IOriginalMediaRepository.HiddenFilesCallback callback);
}
