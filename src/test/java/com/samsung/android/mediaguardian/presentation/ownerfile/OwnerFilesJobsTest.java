/*
 * Walks the owner screens end to end under Robolectric: the owner list opened by its action, one
 * owner's file list, and search. setUp puts four photos in a per-test DCIM folder: two owned by
 * this package, one by a package that is not installed, and one with no owner. It then opens the
 * owner list and settles OwnerDataSource.worker so the rows are loaded. rows, row and texts read
 * any RecyclerView as lists of its visible texts; rows also lays the list out, so it must run
 * before row whenever the data changes. openOwner taps an owner cell and builds the started detail
 * activity; the tests then check headers, selection modes, deletes and recreation.
 */
package com.samsung.android.mediaguardian.presentation.ownerfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static phone.TestPhone.settle;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.ownerfile.search.SearchActivity;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import data.OwnerDataSource;
import phone.StandIns;
import phone.TestPhone;

/**
 * The owner screens as a person uses them, from the home card's action on: photos added by this
 * app (installed), by an app that is gone, and by no app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnerFilesJobsTest {
    /**
     * No app with this package name is installed, so its cell shows the raw name and
     * "Uninstalled".
     */
    private static final String GONE = "com.example.gone";

    private final Application app = RuntimeEnvironment.getApplication();
    private final File dir = new File(StandIns.ROOT, "DCIM/OwnerFilesJobsTest-" + UUID.randomUUID());
    private OwnerFilesActivity owners;

    @Before
    public void setUp() throws Exception {
        StandIns.install(app);
        // The last argument names the owning package; null, as for holiday.jpg, leaves the file
        // without an owner.
        TestPhone.photo("DCIM/" + dir.getName(), "beach.jpg", app.getPackageName());
        TestPhone.photo("DCIM/" + dir.getName(), "sunset.jpg", app.getPackageName());
        TestPhone.photo("DCIM/" + dir.getName(), "party.jpg", GONE);
        TestPhone.photo("DCIM/" + dir.getName(), "holiday.jpg", null);
        Intent fromHome = new Intent("com.samsung.android.mediaguardian.ACTION_OPEN_OWNER_FILES");
        // Checks that the manifest maps the action to OwnerFilesActivity before the activity is
        // built from that same intent.
        assertEquals(OwnerFilesActivity.class.getName(),
                app.getPackageManager().resolveActivity(fromHome, 0).activityInfo.name);
        owners = Robolectric.buildActivity(OwnerFilesActivity.class, fromHome).setup().get();
        // Loading runs on OwnerDataSource.worker; settling it before a test reads the rows means
        // they are already there.
        settle(OwnerDataSource.worker);
    }

    @After
    public void tearDown() {
        TestPhone.deleteFolder(dir);
    }

    /** The list's rows (laid out first), each as its shown texts. */
    private static List<List<String>> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Measuring and laying out in a fixed 1000x3000 box creates the child views, which would
        // otherwise not exist right after the data arrives; only children that fit in that box are
        // returned.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i), new ArrayList<>()));
        }
        return rows;
    }

    /**
     * Searches only the current children without laying out, so after the data changes a caller
     * runs rows first; when nothing matches, the error lists every row's texts.
     */
    private static View row(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), new ArrayList<>()).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(activity, listId));
    }

    /**
     * Collects TextView texts depth first in layout order, skipping an invisible or gone view
     * together with its whole subtree; e.g. an owner row gives [name, count, status]. Views that
     * are neither TextView nor ViewGroup add nothing.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The owner's files, as the owner list's cell opens them. */
    private ActivityController<DetailOwnerFilesActivity> openOwner(String cell) throws Exception {
        // Lays out the owner list so that row can find the cell.
        rows(owners, R.id.list_apps_recycler_view);
        row(owners, R.id.list_apps_recycler_view, cell).performClick();
        ActivityController<DetailOwnerFilesActivity> detail = Robolectric.buildActivity(
                DetailOwnerFilesActivity.class, shadowOf(owners).getNextStartedActivity()).setup();
        settle(OwnerDataSource.worker);
        return detail;
    }

    private static List<String> header(Activity detail) {
        return List.of(((TextView) detail.findViewById(R.id.tv_app_name)).getText().toString(),
                ((TextView) detail.findViewById(R.id.tv_description)).getText().toString());
    }

    private static void pressBack(Activity activity) {
        // A down and up pair makes one full back press; idling then runs what the press posts.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    private static void confirmDialog(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is checked before the positive button is pressed, so a wrong item count
        // fails the test before anything is deleted.
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void ownerList_oneCellPerOwningAppAndFileManagerForNone() {
        // Rows are sorted by their first text because the order on screen is not checked: Media
        // Library owns 2 photos, the gone package 1, and the ownerless photo counts under File
        // manager with an empty third text.
        assertEquals(List.of(List.of("File manager", "1", ""), List.of("Media Library", "2", "Installed"),
                List.of(GONE, "1", "Uninstalled")), rows(owners, R.id.list_apps_recycler_view).stream()
                .sorted((a, b) -> a.get(0).compareTo(b.get(0))).toList());
        assertTrue(shadowOf(owners).getOptionsMenu().findItem(R.id.action_search).isVisible());

        // A RoboMenuItem with the search id drives the handler without a real menu click.
        owners.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        assertEquals(SearchActivity.class.getName(),
                shadowOf(owners).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownerFiles_headerAndFiles_aTapOpensTheFileInAViewerThroughTheFileProvider() throws Exception {
        DetailOwnerFilesActivity detail = openOwner("Media Library").get();
        assertEquals(List.of("Media Library", "These files were added by Media Library."), header(detail));
        List<List<String>> files = rows(detail, R.id.list_file_recycler_view);
        // The list shows sunset.jpg before beach.jpg, the reverse of the order setUp added them
        // in.
        assertEquals(List.of("sunset.jpg", "beach.jpg"), files.stream().map(r -> r.get(0)).toList());
        assertTrue(files.get(0).get(1).startsWith("Added "));

        row(detail, R.id.list_file_recycler_view, "beach.jpg").performClick();
        // With no viewer installed the tap starts nothing and shows the toast instead.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("Media Library can't show the content of this file. Open it in My Files.",
                ShadowToast.getTextOfLatestToast());

        TestPhone.addImageViewer();
        row(detail, R.id.list_file_recycler_view, "beach.jpg").performClick();
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/jpeg", view.getType());
        // The file goes out through the app's FileProvider with a read grant; reading the Uri back
        // through the content resolver and comparing lengths shows that it serves beach.jpg's
        // bytes.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = view.getData();
        assertEquals("com.samsung.android.mediaguardian.FileProvider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals(new File(dir, "beach.jpg").length(), in.readAllBytes().length);
        }
    }

    @Test
    public void ownerFiles_noOwner_fileManagerHeader() throws Exception {
        DetailOwnerFilesActivity detail = openOwner("File manager").get();
        assertEquals(List.of("File manager", "No app is named as the owner of this file. It may have been added by an"
                + " app with All files access, such as Gallery or My Files."), header(detail));
        // Only the first text of each row is compared, so dates and other texts do not affect the
        // check.
        assertEquals(List.of(List.of("holiday.jpg")), rows(detail, R.id.list_file_recycler_view).stream()
                .map(r -> r.subList(0, 1)).toList());

        // started from outside with no owner at all, the screen finishes at once
        Intent noOwner = new Intent("com.samsung.android.mediaguardian.ACTION_OPEN_DEATAIL_OWNER_FILES")
                .putExtra("from", "outside");
        assertTrue(Robolectric.buildActivity(DetailOwnerFilesActivity.class, noOwner).create().get().isFinishing());
    }

    @Test
    public void ownerFiles_selectAndDelete() throws Exception {
        ActivityController<DetailOwnerFilesActivity> controller = openOwner("Media Library");
        DetailOwnerFilesActivity detail = controller.get();
        View buttons = detail.findViewById(R.id.button_action_layout);

        // a long press starts selection and ticks the row; Cancel leaves selection
        rows(detail, R.id.list_file_recycler_view);
        row(detail, R.id.list_file_recycler_view, "beach.jpg").performLongClick();
        // The title counts the ticks: the long press has ticked beach.jpg.
        assertEquals("1 selected", detail.getTitle().toString());
        assertEquals(View.VISIBLE, buttons.getVisibility());
        detail.findViewById(R.id.cancel_button).performClick();
        // Cancel brings currentMode back to 1, the browsing mode, and empties the selection.
        assertEquals(1, detail.currentMode);
        assertTrue(detail.viewModel.getSelectedPackages().isEmpty());

        // Edit, then Back, leaves selection too; Edit again and tick all, then one off
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.menu_edit));
        // Edit puts currentMode at 2; Back then returns it to 1 without finishing the screen.
        assertEquals(2, detail.currentMode);
        pressBack(detail);
        assertEquals(1, detail.currentMode);
        assertFalse(detail.isFinishing());
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.menu_edit));
        assertEquals("Select files", detail.getTitle().toString());
        // the select-all row is light on the app bar, as the title is
        assertEquals(Color.WHITE, ((TextView) detail.findViewById(R.id.tvAll)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((CheckBox) detail.findViewById(R.id.all_checkbox)).getButtonTintList().getDefaultColor());
        // Select all ticks both Media Library files, so the title reads "2 selected".
        detail.findViewById(R.id.select_all_layout).performClick();
        assertEquals("2 selected", detail.getTitle().toString());
        // Ticking rebinds the rows, so they are laid out again before row looks for sunset.jpg.
        rows(detail, R.id.list_file_recycler_view);
        row(detail, R.id.list_file_recycler_view, "sunset.jpg").performClick();
        assertEquals("1 selected", detail.getTitle().toString());

        // the mode and the tick survive a rotation; Delete asks
        controller.recreate();
        detail = controller.get();
        settle(OwnerDataSource.worker);
        assertEquals(2, detail.currentMode);
        assertEquals("1 selected", detail.getTitle().toString());
        detail.findViewById(R.id.delete_button).performClick();
        // Idling lets the confirmation dialog show before confirmDialog reads it.
        ShadowLooper.idleMainLooper();
        confirmDialog("Delete 1 item?");
        // The delete runs on the worker, so it is settled before the disk and the list are
        // checked.
        settle(OwnerDataSource.worker);

        assertFalse(new File(dir, "beach.jpg").exists());
        assertTrue(new File(dir, "sunset.jpg").exists());
        // After the delete the mode is back to 1, only sunset.jpg remains, and with one file left
        // the description uses the singular wording.
        assertEquals(1, detail.currentMode);
        assertEquals(List.of(List.of("sunset.jpg")), rows(detail, R.id.list_file_recycler_view).stream()
                .map(r -> r.subList(0, 1)).toList());
        assertEquals("This file was added by Media Library.",
                ((TextView) detail.findViewById(R.id.tv_description)).getText().toString());

        // Up in browse mode leaves the screen
        detail.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void search_byName_highlightsTheMatch_selectDeleteAndSearchAgain() throws Exception {
        owners.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(owners).getNextStartedActivity()).setup();
        SearchActivity search = controller.get();

        // Submit is false; settling the worker lets the results arrive. The uppercase "A" matches
        // case-insensitively: beach, holiday and party contain an a, sunset does not, giving 3
        // rows.
        search.getSearchView().setQuery("A", false);
        settle(OwnerDataSource.worker);
        List<List<String>> found = rows(search, R.id.rv_list_apps);
        assertEquals(3, found.size());
        // The third text is taken from the first row, so these checks compare name and owner and
        // require the third text to equal that row's.
        assertTrue(found.contains(List.of("beach.jpg", "Added by Media Library", found.get(0).get(2))));
        assertTrue(found.contains(List.of("holiday.jpg", "Added by File manager", found.get(0).get(2))));
        Spanned name = (Spanned) ((TextView) row(search, R.id.rv_list_apps, "beach.jpg")
                .findViewById(R.id.file_name)).getText();
        ForegroundColorSpan match = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        // The highlight covers the lowercase a as it appears in the name, not the "A" as typed.
        assertEquals("a", name.subSequence(name.getSpanStart(match), name.getSpanEnd(match)).toString());

        // more than 50 characters are cut, with a toast
        String fifty = "abcdefghij".repeat(5);
        search.getSearchView().setQuery(fifty + "k", false);
        settle(OwnerDataSource.worker);
        assertEquals("Maximum number of characters reached", ShadowToast.getTextOfLatestToast());
        assertEquals(fifty, search.getSearchView().getQuery().toString());

        // the query survives a rotation
        search.getSearchView().setQuery("party", false);
        settle(OwnerDataSource.worker);
        // The worker is settled before and after recreate, so both the old and the new instance
        // have finished searching for "party".
        controller.recreate();
        search = controller.get();
        settle(OwnerDataSource.worker);
        assertEquals("party", search.getSearchView().getQuery().toString());
        assertEquals(List.of("party.jpg"), rows(search, R.id.rv_list_apps).stream().map(r -> r.get(0)).toList());

        // a tap opens the file (here no viewer can); a delete with nothing ticked only says so
        row(search, R.id.rv_list_apps, "party.jpg").performClick();
        // No viewer is registered in this test, so the tap ends in the toast rather than a started
        // activity.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Media Library can't show"));
        // onClick is called with 1004 while nothing is ticked; the test expects only the toast.
        search.onClick(1004);
        assertEquals("No file selected", ShadowToast.getTextOfLatestToast());

        // a long press starts selection; Back, or Cancel, leaves it and keeps the results
        row(search, R.id.rv_list_apps, "party.jpg").performLongClick();
        // A long press puts the mode at 2; Back and Cancel each return it to 1 and keep both the
        // query and its one result.
        assertEquals(2, search.mode);
        pressBack(search);
        assertEquals(1, search.mode);
        row(search, R.id.rv_list_apps, "party.jpg").performLongClick();
        search.findViewById(R.id.cancel_button).performClick();
        assertEquals(1, search.mode);
        assertFalse(search.isFinishing());
        assertEquals("party", search.getSearchView().getQuery().toString());
        assertEquals(List.of("party.jpg"), rows(search, R.id.rv_list_apps).stream().map(r -> r.get(0)).toList());

        // select, select all, delete, and the search runs again
        row(search, R.id.rv_list_apps, "party.jpg").performLongClick();
        // party.jpg is already ticked by the long press, so this first press clears it and the
        // action buttons hide; the second press ticks it again before Delete.
        search.findViewById(R.id.select_all_layout).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.button_action_layout).getVisibility());
        search.findViewById(R.id.select_all_layout).performClick();
        search.findViewById(R.id.delete_button).performClick();
        ShadowLooper.idleMainLooper();
        confirmDialog("Delete 1 item?");
        settle(OwnerDataSource.worker);
        assertFalse(new File(dir, "party.jpg").exists());
        // After the delete the search runs again and "party" now finds nothing.
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_results_found).getVisibility());

        // Back clears the query, then leaves
        pressBack(search);
        // The first Back clears the non-empty query and keeps the screen; the second, with the
        // query empty, finishes it.
        assertEquals("", search.getSearchView().getQuery().toString());
        assertFalse(search.isFinishing());
        pressBack(search);
        assertTrue(search.isFinishing());
    }
}
