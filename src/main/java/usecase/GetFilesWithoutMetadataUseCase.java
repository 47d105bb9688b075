package usecase;

import app.media.repo.INoDateMediaRepository;

/**
 * Lists the media files that have no date taken; delivered on the main thread.
 */
public interface GetFilesWithoutMetadataUseCase {
    void execute(INoDateMediaRepository.NoDateFilesCallback callback);
}
