/*
 * One low-priority thread, shared by all subclasses, runs logging work in the order it is posted.
 */
package app.logging;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

public abstract class LogThread {

    public static final HandlerThread thread = new HandlerThread("logging-thread",
            Process.THREAD_PRIORITY_LOWEST);
    static {
        thread.start();
    }

    /**
     * Declared after the static start(), so getLooper() gets the started thread's looper.
     */
    public static final Looper looper = thread.getLooper();
    public static final Handler handler = new Handler(looper);

    public void runOnLogThread(Runnable r) {
        // On the logging thread, work runs at once rather than queuing behind itself.
        if (thread.getThreadId() == Process.myTid()) {
            r.run();
        } else {
            handler.post(r);
        }
    }
}
