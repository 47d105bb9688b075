package platform;

import app.random.ThreadLocalRandomSource;
import util.random.RandomProvider;

/**
 * What the running platform offers; here the default random source, which draws from the calling
 * thread's ThreadLocalRandom.
 */
public final class Platform {
    public static final Platform INSTANCE = new Platform();

    public RandomProvider defaultRandom() {
        return new ThreadLocalRandomSource();
    }
}
