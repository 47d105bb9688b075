/*
 * Holds one fixed integer resource id, assigned in a static initializer.
 */
package app.util;

public final class ResourceIds {
    public static final int value;

    static {
        value = 2131099675;
    }
}
