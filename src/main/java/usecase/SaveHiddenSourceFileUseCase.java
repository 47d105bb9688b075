package usecase;

/**
 * Saves a copy of a hidden original into the gallery; delivered on the main thread.
 */
public interface SaveHiddenSourceFileUseCase {
    void execute(String originalPath, ResultCallback callback);
}
