/*
 * Supplies random ints through one abstract method. The platform's default generator is created
 * once, when the class loads. Default is a serializable RandomProvider that passes each nextInt
 * call on to that generator, so callers can use it as an instance.
 */
package util.random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import platform.Platform;

public abstract class RandomProvider {

    public static final Companion Default = new Companion(null);
    public static final RandomProvider defaultRandom = Platform.INSTANCE.defaultRandom();

    public static final RandomProvider getDefault() {
        return defaultRandom;
    }

    public abstract int nextInt();

    // Forwards to the platform's default instance
    public static final class Companion extends RandomProvider implements Serializable {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public int nextInt() {
            // Calls the shared platform instance every time and keeps no state of its own.
            return RandomProvider.getDefault().nextInt();
        }
    }
}
