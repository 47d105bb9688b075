package util.random;

import java.util.Random;

/**
 * A RandomProvider that draws from the java.util.Random its subclass supplies.
 */
public abstract class RandomSourceBase extends RandomProvider {

    public abstract Random getImpl();

    @Override
    public int nextInt() {
        return getImpl().nextInt();
    }
}
