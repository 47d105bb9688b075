/*
 * Drives the hidden-originals list and detail screens under Robolectric, starting each test from
 * the package's launch intent and the home card as a person would. setUp installs StandIns and,
 * through keep, puts two edited 20x10 photos in a per-test DCIM folder, whose 40x30 originals are
 * kept aside. openList opens home, clicks the card and builds the list activity that click
 * started; openDetail builds on openList by tapping a cell. Loading and deleting run on
 * OriginalMediaRepository's thread, so every check after a screen action waits through waitFor
 * until the expected state appears. tearDown deletes each original, the video, both possible
 * save-as copies and the folder.
 */
package com.samsung.android.mediaguardian.presentation.nondestructiveediting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.home.HomeActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import app.media.AppStorage;
import app.media2.MediaUtils;
import app.media.repo.OriginalMediaRepository;
import model.HiddenFile;
import phone.StandIns;
import phone.TestPhone;
import phone.VendorMediaProvider;

/** The hidden originals' list and detail, reached from the home card as a person reaches them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class HiddenOriginalsScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh random id per test instance puts it in every file and folder name, so files left by
     * another test never match position or the save-as names.
     */
    private final String id = UUID.randomUUID().toString();
    private final File folder = new File(StandIns.ROOT, "DCIM/HiddenOriginalsScreensTest-" + id);
    /**
     * Shared by all tests rather than per test, which is why tearDown deletes the exact copy names
     * instead of deleting this folder.
     */
    private final File copies = new File(StandIns.ROOT, "DCIM/MediaFileGuardian");
    /**
     * The kept originals of the two edited photos, assigned in setUp from keep's return value.
     */
    private File kept;
    private File other;
    /**
     * Only the video test writes this file; for the other tests tearDown's delete finds nothing
     * and just returns false.
     */
    private final File video = new File(VendorMediaProvider.ORIGINALS, "c-" + id + ".mp4");

    @Before
    public void setUp() throws Exception {
        // StandIns must be installed before keep runs, because keep adds and keeps files through
        // StandIns.
        StandIns.install(app);
        kept = keep("a-" + id + ".jpg", Color.RED);
        other = keep("b-" + id + ".jpg", Color.GREEN);
    }

    @After
    public void tearDown() {
        // copy("") and copy(" (1)") cover both names the save-as test can leave, e.g. a-<id>.jpg,
        // which the test creates itself, and a-<id> (1).jpg, which the save writes.
        for (File f : new File[] {kept, other, video, copy(""), copy(" (1)")}) {
            f.delete();
        }
        TestPhone.deleteFolder(folder);
    }

    /** A photo edited on the phone whose original (40x30) the gallery kept; the kept original. */
    private File keep(String name, int color) throws Exception {
        // The edited version, 20x10 and blue, goes into the media store inside the per-test folder
        // under the given name.
        StandIns.addFile(TestPhone.jpeg(name, 20, 10, Color.BLUE), "DCIM/" + folder.getName(), null);
        // The original has the same name but is 40x30 in the given colour, and is kept through
        // StandIns.keepOriginal; the returned File is the path the list entries and the detail
        // screen must match, and its 40x30 size is what the detail test expects as the resolution.
        return StandIns.keepOriginal(TestPhone.jpeg(name, 40, 30, color), new File(folder, name));
    }

    private File copy(String suffix) {
        return new File(copies, "a-" + id + suffix + ".jpg");
    }

    /** Lets the repository's thread and the main thread run until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Passing the repository thread's looper lets TestPhone.waitFor run that thread's queued
        // work as well as the main thread's while it polls done.
        TestPhone.waitFor(done, OriginalMediaRepository.thread.getLooper());
    }

    /** Home, then the hidden originals card's title, once the list holds both originals. */
    private HiddenOriginalFilesActivity openList() throws Exception {
        // Using the package's launch intent makes the path the same as a launcher tap, rather than
        // naming HomeActivity directly.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        View card = home.findViewById(R.id.hidden_files);
        // The card's visibility is the signal that home has its data, so the title is clicked only
        // after it is shown.
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.title_hidden_files_layout).performClick();
        HiddenOriginalFilesActivity list = Robolectric.buildActivity(HiddenOriginalFilesActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Waiting for both originals means no test runs against a partly loaded list.
        waitFor(() -> position(list, kept) >= 0 && position(list, other) >= 0);
        return list;
    }

    /**
     * Returns the index of the entry whose path equals original's, or -1 while hiddenFiles is null
     * or lacks it; after kept is deleted it returns -1, which is what the delete test waits for.
     */
    private static int position(HiddenOriginalFilesActivity list, File original) {
        for (int i = 0; list.hiddenFiles != null && i < list.hiddenFiles.size(); i++) {
            if (list.hiddenFiles.get(i).getPath().equals(original.getPath())) return i;
        }
        return -1;
    }

    private static View cell(HiddenOriginalFilesActivity list, File original) throws Exception {
        // The holder exists only for a laid-out position, so the grid scrolls first and waits;
        // position is looked up again each time because the list can change while waiting.
        RecyclerView grid = list.viewBinding.fileListRecycler;
        grid.scrollToPosition(position(list, original));
        waitFor(() -> grid.findViewHolderForAdapterPosition(position(list, original)) != null);
        return grid.findViewHolderForAdapterPosition(position(list, original)).itemView;
    }

    /** The list's tap on a kept original, then the detail screen it opens. */
    private DetailHiddenFilesActivity openDetail(File original) throws Exception {
        // Calls openList each time, so every detail test repeats the whole home-to-list path
        // before tapping the cell.
        cell(openList(), original).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        DetailHiddenFilesActivity detail =
                Robolectric.buildActivity(DetailHiddenFilesActivity.class, intent).setup().get();
        // The edited files arrive from the repository thread; a null value means they have not
        // loaded yet.
        waitFor(() -> detail.viewModel.getEditedFiles().getValue() != null);
        return detail;
    }

    private static String title(HiddenOriginalFilesActivity list) {
        // The tests read the selection state from this title, e.g. "Select files" with nothing
        // ticked and "1 selected" after one tick.
        return list.collapsingToolbar.getTitle().toString();
    }

    private static void confirm() {
        // The first idle lets the dialog show before its positive button is fetched; the second
        // runs whatever the click posts.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void save(View view, String name) throws Exception {
        // Idles the main looper first so pending layout and drawing reach the view before
        // TestPhone.savePng captures it.
        ShadowLooper.idleMainLooper();
        TestPhone.savePng(view, name);
    }

    @Test
    public void list_fromTheHomeCard_showsThumbnails_aTapOpensTheDetail() throws Exception {
        HiddenOriginalFilesActivity list = openList();
        View cell = cell(list, kept);
        ImageView thumbnail = cell.findViewById(R.id.img_file_thumbnail);
        // Thumbnails load asynchronously; waiting for a BitmapDrawable keeps the screenshot from
        // showing an empty cell.
        waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
        save(list.getWindow().getDecorView(), "hidden-list");

        cell.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        // Resolving through the package manager checks that the manifest maps the intent to the
        // detail activity, not only that the intent was sent.
        assertEquals(DetailHiddenFilesActivity.class.getName(),
                app.getPackageManager().resolveActivity(detail, 0).activityInfo.name);
        assertEquals(kept.getPath(), detail.<HiddenFile>getParcelableExtra("media_guardian_file").getPath());
    }

    @Test
    public void selectAndDelete_removesTheOriginalAndItsEntry_backLeavesSelection() throws Exception {
        HiddenOriginalFilesActivity list = openList();
        MenuItem edit = list.optionsMenu.findItem(R.id.menu_edit);
        assertTrue(edit.isEnabled());
        // Calling onOptionsItemSelected directly enters selection mode without a toolbar click.
        list.onOptionsItemSelected(edit);
        assertEquals("Select files", title(list));
        cell(list, kept).performClick();
        assertEquals("1 selected", title(list));
        // Select-all ticks every adapter item, so the count in the title equals getItemCount();
        // the second press clears all ticks, giving "Select files" again.
        list.selectAllBinding.selectAllRow.performClick();
        assertEquals(list.adapter.getItemCount() + " selected", title(list));
        list.selectAllBinding.selectAllRow.performClick();
        assertEquals("Select files", title(list));
        // Back in selection mode leaves selection and restores the screen's own title rather than
        // closing the screen.
        list.onBackPressed();
        assertEquals("Hidden originals", title(list));

        // A long press also starts selection, with the pressed cell already ticked.
        cell(list, kept).performLongClick();
        assertEquals("1 selected", title(list));
        assertEquals(View.VISIBLE, list.viewBinding.buttonActionLayout.getVisibility());
        save(list.getWindow().getDecorView(), "hidden-select");
        // the select-all row leaves the toolbar room for the title
        assertTrue(list.selectAllBinding.selectAllLayout.getRight() < list.toolbar.getWidth() / 2);
        list.viewBinding.deleteButton.performClick();
        confirm();
        // The delete runs on the repository thread, so the test waits until kept drops out of the
        // list before checking the disk.
        waitFor(() -> position(list, kept) < 0);

        assertFalse(kept.exists());
        assertTrue(position(list, other) >= 0);
        // The hidden progress layout and the restored title show the screen went back to browsing
        // once the delete finished.
        assertEquals(View.GONE, list.viewBinding.progressLayout.getVisibility());
        assertEquals("Hidden originals", title(list));
    }

    @Test
    public void failedDelete_duringARecovery_clearsTheProgress() throws Exception {
        HiddenOriginalFilesActivity list = openList();
        cell(list, kept).performLongClick();
        // The recovery status is written to the "config" preferences before the delete, after
        // which the test expects the original to stay and the progress to be cleared.
        AppStorage.putPreferenceString(app, "config", "key_recovery_status", "3");
        list.viewBinding.deleteButton.performClick();
        confirm();
        // Waiting for the progress layout to go makes the checks run after the failed delete has
        // finished.
        waitFor(() -> list.viewBinding.progressLayout.getVisibility() == View.GONE);

        assertTrue(kept.exists());
        assertEquals(View.VISIBLE, list.viewBinding.fileListRecycler.getVisibility());
    }

    @Test
    public void detail_showsTheOriginalAndItsEditedVersion_aTapOnTheThumbnailOpensAViewer() throws Exception {
        // Registers an image viewer so the thumbnail tap below has an activity to resolve.
        TestPhone.addImageViewer();
        DetailHiddenFilesActivity detail = openDetail(kept);

        assertEquals(kept.getName(), detail.binding.tvTitle.getText().toString());
        // The kept original's 40x30, not the 20x10 of the edited version.
        assertEquals("40x30", detail.binding.tvResolution.getText().toString());
        assertEquals(MediaUtils.getFileSizeText(app, kept.getPath()), detail.binding.tvSize.getText().toString());
        // A photo has no duration, so the duration row stays gone.
        assertEquals(View.GONE, detail.binding.durationLayout.getVisibility());
        // One edited version is listed: the 20x10 file that shares the original's name.
        assertEquals(1, detail.adapter.getItemCount());
        View row = detail.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(kept.getName(), ((TextView) row.findViewById(R.id.edited_file_name)).getText().toString());
        ImageView thumbnail = row.findViewById(R.id.edited_file_thumbnail);
        waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
        save(detail.getWindow().getDecorView(), "hidden-detail");

        detail.binding.thumbnail.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The tap must send a plain view intent for a JPEG whose path ends with the original's
        // name.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("image/jpeg", opened.getType());
        assertTrue(opened.getData().getPath().endsWith(kept.getName()));
    }

    @Test
    public void detail_ofAVideo_showsItsDurationInItsOwnRow() throws Exception {
        // A few bytes are enough, because the width, height, rotation and duration come from
        // ShadowMediaMetadataRetriever below.
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24});
        // Scanning the originals folder makes the new video appear in the list, so openDetail can
        // find its cell.
        VendorMediaProvider.scanOriginals();
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        // With rotation 90 the 1920x1080 frame is expected to show as 1080x1920.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        // The duration is keyed by the data source made from the file Uri, separately from the
        // path keys above.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(video)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
        DetailHiddenFilesActivity detail = openDetail(video);

        assertEquals("1080x1920", detail.binding.tvResolution.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.durationLayout.getVisibility());
        // 125000 ms is 125 s, that is 2 minutes and 5 seconds, shown as 2:05.
        assertEquals("2:05", detail.binding.tvDuration.getText().toString());
    }

    @Test
    public void saveAsCopy_whenTheNameIsTaken_copiesUnderAFreeNameIntoTheMediaStore() throws Exception {
        copies.mkdirs();
        // Creating a-<id>.jpg first takes the plain name, so the save must fall back to a-<id>
        // (1).jpg.
        Files.write(copy("").toPath(), new byte[] {1});
        DetailHiddenFilesActivity detail = openDetail(kept);
        detail.binding.saveAsLayout.performClick();
        confirm();
        // The "Saved" toast marks the end of the copy.
        waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));

        // Byte equality with the kept file shows that the 40x30 original was copied, not the
        // edited version.
        assertArrayEquals(Files.readAllBytes(kept.toPath()), Files.readAllBytes(copy(" (1)").toPath()));
        // The media store row may appear after the toast, so the query is polled until exactly one
        // row has the copy's path.
        waitFor(() -> {
            try (Cursor c = app.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                    null, "_data=?", new String[] {copy(" (1)").getPath()}, null)) {
                return c.getCount() == 1;
            }
        });
    }
}
