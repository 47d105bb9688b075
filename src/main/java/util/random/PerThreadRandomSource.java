/*
 * Hands out the Random held in its RandomStorage, checking that the storage did not yield null.
 */
package util.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class PerThreadRandomSource extends RandomSourceBase {
    public final RandomStorage storage = new RandomStorage();

    @Override
    public Random getImpl() {
        Random random = storage.get();
        // A null from the storage throws here at once instead of surfacing later in a caller.
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return random;
    }
}
