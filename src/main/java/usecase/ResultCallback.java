package usecase;

/**
 * Whether a use case's operation succeeded.
 */
public interface ResultCallback {
    void onResult(boolean success);
}
