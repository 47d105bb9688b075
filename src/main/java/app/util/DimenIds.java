/*
 * Holds one fixed dimension resource id, which AppIconLoader reads to size the default icon.
 */
package app.util;

public final class DimenIds {
    public static final int value;

    static {
        value = 2131165796;
    }
}
