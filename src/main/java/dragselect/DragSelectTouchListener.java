package dragselect;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns the drag that follows a long press into a range selection on a RecyclerView. The screen
 * starts it with startDragSelection from the long-pressed item; while the finger moves, every item
 * from that item to the one under the finger takes the chosen state, and items the range leaves
 * again take the opposite one. Lifting the finger ends it.
 */
public class DragSelectTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnDragSelectListener {
        void onItemToggled(int position);

        void onRangeSelected(int fromPosition, int toPosition, boolean selected);

        void onSelectionEnd(int position);
    }

    public OnDragSelectListener listener;
    public boolean active;
    public boolean selectState;
    public int startPosition = RecyclerView.NO_POSITION;
    public int lastPosition = RecyclerView.NO_POSITION;

    public void setOnDragSelectListener(OnDragSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The pressed item is toggled at once; selectState is the state the dragged-over items take.
     */
    public void startDragSelection(int position, boolean selectState) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        this.active = true;
        this.selectState = selectState;
        this.startPosition = position;
        this.lastPosition = position;
        if (listener != null) {
            listener.onItemToggled(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        if (!active) {
            return false;
        }
        // The event that starts the interception reaches onTouchEvent no more, so it is handled
        // here.
        onTouchEvent(recyclerView, event);
        return true;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        if (!active) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (child != null) {
                    dragTo(recyclerView.getChildAdapterPosition(child));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                active = false;
                if (listener != null) {
                    listener.onSelectionEnd(lastPosition);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Moves the end of the range from lastPosition to position: the items that come into the
     * range take selectState, the items that leave it take the opposite state.
     */
    private void dragTo(int position) {
        if (position == RecyclerView.NO_POSITION || position == lastPosition || listener == null) {
            return;
        }
        int oldFrom = Math.min(startPosition, lastPosition);
        int oldTo = Math.max(startPosition, lastPosition);
        int newFrom = Math.min(startPosition, position);
        int newTo = Math.max(startPosition, position);
        if (newFrom < oldFrom) {
            listener.onRangeSelected(newFrom, oldFrom - 1, selectState);
        }
        if (newTo > oldTo) {
            listener.onRangeSelected(oldTo + 1, newTo, selectState);
        }
        if (oldFrom < newFrom) {
            listener.onRangeSelected(oldFrom, newFrom - 1, !selectState);
        }
        if (oldTo > newTo) {
            listener.onRangeSelected(newTo + 1, oldTo, !selectState);
        }
        lastPosition = position;
    }
}
