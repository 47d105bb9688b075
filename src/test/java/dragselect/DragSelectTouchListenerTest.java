/*
 * Feeds synthetic touch events to DragSelectTouchListener over a RecyclerView of ten 100-pixel
 * rows and records every callback it makes as a string. The recorded list then shows which ranges
 * were selected or cleared as the finger moves away from the start row and back toward it. The
 * drag has to be started with startDragSelection before any events arrive, and every event up to
 * the lift must be intercepted.
 */
package dragselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DragSelectTouchListenerTest {
    /**
     * Each listener callback is appended here as text, in the order it is received.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void drag_selectsTheRangeAndRestoresWhatItLeaves() {
        RecyclerView list = rowsOf100px(10);
        DragSelectTouchListener tracker = new DragSelectTouchListener();
        tracker.setOnDragSelectListener(new DragSelectTouchListener.OnDragSelectListener() {
            @Override
            public void onItemToggled(int position) {
                calls.add("toggle " + position);
            }

            @Override
            public void onRangeSelected(int fromPosition, int toPosition, boolean selected) {
                calls.add(fromPosition + ".." + toPosition + " " + selected);
            }

            @Override
            public void onSelectionEnd(int position) {
                calls.add("end " + position);
            }
        });

        // Long press on row 2, then drag down to row 5, back to row 4, and up past the start to 1.
        tracker.startDragSelection(2, true);
        move(tracker, list, MotionEvent.ACTION_MOVE, 550);
        move(tracker, list, MotionEvent.ACTION_MOVE, 450);
        move(tracker, list, MotionEvent.ACTION_MOVE, 150);
        move(tracker, list, MotionEvent.ACTION_UP, 150);

        // Trace: the start toggles row 2. Moving to 5 selects 3..5, and moving back to 4 clears 5.
        // Jumping to 1 selects 1, since row 2 is already selected, and clears 3..4. The lift then
        // ends on row 1.
        assertEquals(Arrays.asList("toggle 2", "3..5 true", "5..5 false",
                "1..1 true", "3..4 false", "end 1"), calls);
        // Once the finger is lifted, the list gets its touches back.
        assertFalse(tracker.onInterceptTouchEvent(list, event(MotionEvent.ACTION_DOWN, 150)));
    }

    private static void move(DragSelectTouchListener tracker, RecyclerView list, int action, float y) {
        // Every event in the drag must be claimed by the listener; a false return would hand the
        // touches to the list and lose the selection.
        if (!tracker.onInterceptTouchEvent(list, event(action, y))) {
            throw new AssertionError("the drag was not intercepted");
        }
    }

    private static MotionEvent event(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // x = 50 keeps the touch inside the 200 px wide list, so only y decides which row is under
        // the finger.
        return MotionEvent.obtain(now, now, action, 50, y, 0);
    }

    /**
     * Builds a list of blank rows that are each 100 px tall, then measures and lays it out at 200
     * × 1000, so that rows 0 to 9 all have views and row n spans y from 100n to 100n+100.
     */
    private static RecyclerView rowsOf100px(int count) {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 1000);
        return list;
    }
}
