package util.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class SecureRandomProvider extends RandomSourceBase {
    public final RandomStorage storage = new RandomStorage();

    @Override
    public Random getImpl() {
        Object random = storage.get();
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return (Random) random;
    }
}
