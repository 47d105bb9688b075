package usecase;

import app.media.repo.IOriginalMediaRepository;

/**
 * Lists the edited versions made from one hidden original; delivered on the main thread.
 */
public interface GetEditedFilesUseCase {
    void execute(String originalPath, IOriginalMediaRepository.EditedFilesCallback callback);
}
