package looks;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for two members that only the phone maker's fork of RecyclerView has: two boolean
 * setters that the app's lists turn on right after setAdapter. They change only how a list looks on
 * the maker's phones; AndroidX's RecyclerView has no such looks, so here they leave the list as it
 * is.
 */
public final class VendorListLooks {
    private VendorListLooks() {
    }

    /** The first of the two setters. */
    public static void setFirstLook(RecyclerView list, boolean enabled) {
    }

    /** The second of the two setters. */
    public static void setSecondLook(RecyclerView list, boolean enabled) {
    }
}
