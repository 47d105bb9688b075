package usecase;

import android.os.Handler;
import android.os.Looper;

/**
 * The repositories call back on their worker threads; the use cases hand the results to the view
 * models on the main thread.
 */
final class MainThread {
    static final Handler handler = new Handler(Looper.getMainLooper());

    static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
