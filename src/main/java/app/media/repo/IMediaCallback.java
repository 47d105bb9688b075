package app.media.repo;

/**
 * Result of a repository operation: whether it succeeded and how many files it touched.
 */
public interface IMediaCallback {
    void onResult(boolean success, int count);
}
