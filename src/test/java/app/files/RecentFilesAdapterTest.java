/*
 * Binds one RecentFilesAdapter view holder twice to check that a bind resets what the previous
 * bind changed. With five counts, position 3 shows "2 more apps" and hides fileCount. After a
 * refresh down to one count, the same holder bound at position 0 must show fileCount again with
 * the value 7.
 */
package app.files;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.samsung.android.mediaguardian.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecentFilesAdapterTest {

    @Test
    public void aRowThatShowedMore_showsItsCountAgainAsAnAppsRow() {
        Context app = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        RecentFilesAdapter adapter = new RecentFilesAdapter(app);
        // The themed context and the FrameLayout parent let the row layout inflate outside any
        // RecyclerView.
        RecentFilesAdapter.ItemViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        // Five counts put a "more apps" row at position 3; the empty key is the one the row at
        // position 0 reads after the refresh.
        adapter.submitCounts(Map.of("", 1L, "a", 2L, "b", 3L, "c", 4L, "d", 5L));
        adapter.onBindViewHolder(row, 3);
        assertEquals("2 more apps", row.appName.getText().toString());
        assertEquals(View.GONE, row.fileCount.getVisibility());

        // fewer apps after a refresh: the same row now shows the file manager's files
        adapter.submitCounts(Map.of("", 7L));
        // The holder still has fileCount GONE from the bind above, so this bind must set it
        // visible itself.
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.fileCount.getVisibility());
        assertEquals("7", row.fileCount.getText().toString());
    }
}
