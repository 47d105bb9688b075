/*
 * Builds a HiddenFilesAdapter capped at two cells on a two-column grid and feeds it three files,
 * then two. After each, it taps the second cell and reads the Intent that Robolectric recorded.
 * With more files than cells, the last cell opens the full list. When all files fit, it opens the
 * detail action with that file as a parcelable extra, and the manifest must resolve that action to
 * the detail activity.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import model.HiddenFile;

@RunWith(RobolectricTestRunner.class)
public class HiddenFilesAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeCard_lastCellOpensTheListWhileFilesAreLeftOut_elseTheDetail() {
        // built as HomeFragment builds it: the card's grid, capped at maxItems
        HiddenFilesAdapter adapter = new HiddenFilesAdapter(app, 2, 0, null);
        RecyclerView grid = new RecyclerView(app);
        grid.setLayoutManager(new GridLayoutManager(app, 2));
        grid.setAdapter(adapter);
        ArrayList<HiddenFile> files = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            HiddenFile file = new HiddenFile();
            file.setPath(new File("/storage/emulated/0/DCIM/Camera", i + ".jpg").getPath());
            files.add(file);
        }

        adapter.setFiles(files);
        // Three files against the cap of two give two cells, so the third file is left out.
        assertEquals(2, adapter.getItemCount());
        assertEquals("com.samsung.android.mediaguardian.ACTION_OPEN_HIDDEN_ORIGINAL_FILES", tapLastCell(grid).getAction());

        // Now exactly two files fill the two cells and none is left out, so the same cell switches
        // to the detail action.
        adapter.setFiles(new ArrayList<>(files.subList(0, 2)));
        Intent detail = tapLastCell(grid);
        assertEquals("com.samsung.android.mediaguardian.ACTION_OPEN_DETAIL_HIDDEN_ORIGINAL_FILES", detail.getAction());
        // Position 1 is the second file, so the extra must carry that file's path.
        assertEquals(files.get(1).getPath(),
                detail.<HiddenFile>getParcelableExtra("media_guardian_file").getPath());
        // the manifest routes the action to the detail screen
        assertEquals(
                "com.samsung.android.mediaguardian.presentation.nondestructiveediting.DetailHiddenFilesActivity",
                app.getPackageManager().resolveActivity(detail, 0).activityInfo.name);
    }

    private Intent tapLastCell(RecyclerView grid) {
        // The grid must be measured and laid out, or findViewHolderForAdapterPosition finds no
        // holder; 800 px split over two columns gives 400 px cells.
        grid.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 800, 2000);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity removes the intent it returns, so each tap reads only the start
        // it caused.
        return shadowOf(app).getNextStartedActivity();
    }
}
