package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import util.random.a_2;

public final class ThreadLocalRandomSource extends a_2 {
    @Override
    public Random c() {
        // Belongs to the calling thread; don't hand it to other threads.
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random;
    }
}
