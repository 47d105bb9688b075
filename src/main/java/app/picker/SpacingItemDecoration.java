/*
 * Adds the same top gap above each RecyclerView item, except that items of view type 2 get none.
 */
package app.picker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView,
            RecyclerView.State state) {
        outRect.top = this.spacing;
        // Without an adapter the view type cannot be read, so every item keeps the full spacing.
        if (recyclerView.getAdapter() != null) {
            int position = recyclerView.getChildAdapterPosition(view);
            // Items of view type 2 get no top spacing
            if (recyclerView.getAdapter().getItemViewType(position) == 2) {
                outRect.top = 0;
            }
        }
    }
}
