/*
 * Supplies a per-thread random generator from the shared base class's getImpl hook.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import util.random.RandomSourceBase;

public final class ThreadLocalRandomSource extends RandomSourceBase {
    @Override
    public Random getImpl() {
        // Returns the calling thread's ThreadLocalRandom, so the returned generator should stay on
        // the thread that fetched it.
        return ThreadLocalRandom.current();
    }
}
