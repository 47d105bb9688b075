package usecase;

/**
 * The number a use case's operation reports (files written, or 1 for one file written).
 */
public interface CountCallback {
    void onResult(int count);
}
