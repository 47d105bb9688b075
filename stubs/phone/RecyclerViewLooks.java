package phone;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for members that only the phone maker's fork of AndroidX's RecyclerView (and of the
 * platform's View) has, and that only change how a list looks: the list screens call them right
 * after setting the adapter. Stock RecyclerView and View have none of them and the lists work the
 * same without them, so here they change nothing.
 */
public final class RecyclerViewLooks {
    private RecyclerViewLooks() {
    }

    /**
     * The first of the fork's two boolean look setters (by its place among the fork's members,
     * its "go to top" button).
     */
    public static void setGoToTopEnabled(RecyclerView view, boolean enabled) {
    }

    /**
     * The second of the fork's two boolean look setters (by its place among the fork's members,
     * the fill below the last row).
     */
    public static void setFillBottomEnabled(RecyclerView view, boolean enabled) {
    }

    /** Rounds the given corners (a mask, 15 for all four) of the view's content. */
    public static void setRoundedCorners(View view, int corners) {
    }

    /** The colour painted into the rounded corners given by the mask. */
    public static void setRoundedCornerColor(View view, int corners, int color) {
    }
}
