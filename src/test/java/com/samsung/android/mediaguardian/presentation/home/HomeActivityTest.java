/*
 * Starts the home activity as the launcher would, on media each test writes into its own random
 * DCIM folder, and checks its cards, the screens they open, the scan flow and the ways out. Every
 * test runs after setUp's StandIns.install and before tearDown removes the folder and any kept
 * photo. Most tests go through startHome, which builds the activity and then drives the main
 * thread through TestPhone.waitFor until the loading spinner is gone and the card list shows.
 * Later steps wait the same way after each action. assertOpens takes the next started intent off
 * the shadow's queue, so successive calls check the screens asked for in order.
 */
package com.samsung.android.mediaguardian.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.nometadata.NoMetaDataActivity;
import com.samsung.android.mediaguardian.presentation.ownerfile.DetailOwnerFilesActivity;
import com.samsung.android.mediaguardian.presentation.ownerfile.OwnerFilesActivity;
import com.samsung.android.mediaguardian.presentation.widget.RippleCheckingCircle;
import com.samsung.android.utilityapp.common.aboutpage.AboutActivityTest;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import phone.StandIns;
import phone.TestPhone;

/** The home screen's jobs, from the launcher's start, on media this test puts on the phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A random folder per test instance keeps one test's photos out of another's counts; tearDown
     * deletes the whole folder.
     */
    private final String folder = "DCIM/HomeActivityTest-" + UUID.randomUUID();
    /**
     * Set only by a test that keeps an edited photo; tearDown deletes it on its own and skips it
     * while null.
     */
    private File kept;

    @Before
    public void setUp() {
        // Runs before each test so each starts with the StandIns installed on this application.
        StandIns.install(app);
    }

    @After
    public void tearDown() {
        if (kept != null) kept.delete();
        TestPhone.deleteFolder(new File(StandIns.ROOT, folder));
    }

    /** An edited photo whose original the gallery kept (unique: the originals' folder is shared). */
    private File keepEditedPhoto(String owner) throws IOException {
        // One random id is shared by the original's and the edited photo's names, so the pair
        // stays unique in the shared originals' folder.
        String id = UUID.randomUUID().toString();
        File original = TestPhone.jpeg("original-" + id + ".jpg");
        return StandIns.keepOriginal(original, TestPhone.photo(folder, "edited-" + id + ".jpg", owner));
    }

    /** Runs the main thread, its clock going on (the reload after a pull waits half a second), until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Passes 20 as TestPhone.waitFor's limit for every wait in this class.
        TestPhone.waitFor(done, 20);
    }

    /** Waits until the four cards have reported and the loading spinner is gone. */
    private static void waitForCards(Activity home) throws InterruptedException {
        // The null check comes first because the spinner may not be inflated yet; all three
        // conditions must hold together, so a spinner that is gone before the list shows does not
        // count as loaded.
        waitFor(() -> home.findViewById(R.id.progressbar_loading) != null
                && home.findViewById(R.id.progressbar_loading).getVisibility() == View.GONE
                && home.findViewById(R.id.card_list).getVisibility() == View.VISIBLE);
    }

    private HomeActivity startHome() throws InterruptedException {
        // The package's launch intent carries no isStartFromHomeScreen extra, so the activity
        // starts as if from the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start, resume and visible before the cards
        // are awaited.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        waitForCards(home);
        return home;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void originalsAndTemporaryCards_showTheirCounts_andPullToRefreshReloadsTheCards() throws Exception {
        // No owner is given, so the edited photo belongs to no app.
        kept = keepEditedPhoto(null);
        TestPhone.photo(folder, "a.jpg", "com.example.first");
        TestPhone.expiredPendingEntry(folder + "/");

        HomeActivity home = startHome();

        // The hidden-files list is checked only for at least one row, since the shared originals'
        // folder may hold entries left by other runs.
        assertEquals(View.VISIBLE, visibility(home, R.id.hidden_files));
        assertTrue(((RecyclerView) home.findViewById(R.id.rv_hidden_files)).getAdapter().getItemCount() >= 1);
        assertEquals(View.VISIBLE, visibility(home, R.id.no_metadata_files));
        // Two files lack a date here: the edited photo and a.jpg; the expired pending entry is
        // counted only on the junk card.
        assertEquals("2 files", text(home, R.id.no_metadata_file_count));
        assertEquals(View.VISIBLE, visibility(home, R.id.junk_files));
        assertEquals("1 file", text(home, R.id.junk_count));

        // another photo on the phone
        TestPhone.photo(folder, "b.jpg", "com.example.second");
        // The swipe layout is the first child of the fragment container; the cast fails if the
        // fragment's root changes.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) ((ViewGroup) home.findViewById(R.id.fragment_container)).getChildAt(0);
        // The pull only starts the spinner; the refresh itself is triggered through the listener
        // below.
        pullDown(swipe);
        assertTrue(swipe.isRefreshing());
        // the layout tells its listener at the end of its spinner's view animation, which
        // Robolectric doesn't draw
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private, so reflection reads it and calls onRefresh directly, as the layout
        // would.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The spinner shows at once after onRefresh, before the reload finishes.
        assertEquals(View.VISIBLE, visibility(home, R.id.progressbar_loading));
        waitForCards(home);

        // The third file is b.jpg, added after the first load, so the new count shows the cards
        // were read again.
        assertEquals("3 files", text(home, R.id.no_metadata_file_count));
    }

    /**
     * Drags from 10 px below the top to 10 px above the bottom in 20 even steps, 10 ms apart, then
     * lifts at 300 ms. With a height of 1000, bottom is 990 and step 10 lands at 10 + 980 * 10 /
     * 20 = 500.
     */
    private static void pullDown(ViewGroup swipe) {
        long now = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        float bottom = swipe.getHeight() - 10;
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 20; i++) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x, 10 + (bottom - 10) * i / 20, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, x, bottom, 0));
    }

    @Test
    public void cleanNow_removesTheTemporaryEntries_andTheCardUpdates() throws Exception {
        TestPhone.photo(folder, "a.jpg", null);
        // The pending entry's uri is kept so it can be queried after the clean.
        Uri junk = TestPhone.expiredPendingEntry(folder + "/");
        HomeActivity home = startHome();
        assertEquals("1 file", text(home, R.id.junk_count));

        // The click starts the clean; the wait below lasts until the junk card is hidden and the
        // spinner gone.
        home.findViewById(R.id.clean_now).performClick();
        waitFor(() -> visibility(home, R.id.junk_files) == View.GONE
                && visibility(home, R.id.progressbar_loading) == View.GONE);

        // Pending rows are left out of media store queries unless QUERY_ARG_MATCH_PENDING asks for
        // them, so without this bundle a zero count would not prove the entry was removed.
        Bundle pendingToo = new Bundle();
        pendingToo.putInt(MediaStore.QUERY_ARG_MATCH_PENDING, MediaStore.MATCH_INCLUDE);
        try (Cursor c = app.getContentResolver().query(junk, null, pendingToo, null)) {
            assertEquals(0, c.getCount());
        }
        // a.jpg still has no date, so its card stays after the clean.
        assertEquals(View.VISIBLE, visibility(home, R.id.no_metadata_files));
    }

    @Test
    public void missingDateAndOwnerTitles_andOwnerRows_openTheirScreens() throws Exception {
        // Four distinct owners, one photo each, give three app rows and a "more" row.
        for (String name : new String[] {"first", "second", "third", "fourth"}) {
            TestPhone.photo(folder, name + ".jpg", "com.example." + name);
        }
        HomeActivity home = startHome();

        home.findViewById(R.id.title_missing_date_layout).performClick();
        assertOpens(home, NoMetaDataActivity.class);
        home.findViewById(R.id.title_owner_files_layout).performClick();
        assertOpens(home, OwnerFilesActivity.class);
        // three apps' rows and a "more" row for the fourth
        RecyclerView rows = home.findViewById(R.id.rv_owner_file);
        assertEquals(4, rows.getChildCount());
        View more = rows.getChildAt(3);
        assertEquals("1 more apps", ((TextView) more.findViewById(R.id.app_name)).getText().toString());
        more.performClick();
        assertOpens(home, OwnerFilesActivity.class);
        // The first row's name is read before the click so the detail intent's extra can be
        // compared with it.
        String owner = ((TextView) rows.getChildAt(0).findViewById(R.id.app_name)).getText().toString();
        rows.getChildAt(0).performClick();
        Intent detail = assertOpens(home, DetailOwnerFilesActivity.class);
        assertEquals(owner, detail.getStringExtra("owner_file"));
    }

    /** The screen the home screen asked for, built with the intent it sent. */
    private Intent assertOpens(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(screen.getName(), info.activityInfo.name);
        Activity opened = Robolectric.buildActivity(screen, new Intent(intent).setClassName(app, info.activityInfo.name)).setup().get();
        assertFalse(opened.isFinishing());
        return intent;
    }

    @Test
    public void checkNow_showsTheCircleWhileTheScanRuns_thenTheCounts_andDoneOrBackReturnToTheCards() throws Exception {
        // Time-based scheduling runs the scan's work as the clock advances, so the checking state
        // can be seen while it runs.
        TestPhone.initWorkManager(WorkManagerTestInitHelper.ExecutorsMode.USE_TIME_BASED_SCHEDULING);
        TestPhone.photo(folder, "a.jpg", null);
        TestPhone.expiredPendingEntry(folder + "/");
        HomeActivity home = startHome();
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        // frames run as the clock goes on, not at once: the circle turns until the scan ends
        ShadowChoreographer.setPaused(true);

        // Run 0 leaves the scan with Back; run 1 waits for the result and leaves with Done.
        for (int run = 0; run < 2; run++) {
            home.findViewById(R.id.check_button).performClick();
            // 50 ms of clock lets the click's UI change land without the scan finishing.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            assertEquals(View.VISIBLE, visibility(home, R.id.checking_circle));
            assertEquals(app.getString(R.string.checking_text), text(home, R.id.tv_checking));
            // The Done button stays INVISIBLE, not GONE, while the scan runs.
            assertEquals(View.INVISIBLE, visibility(home, R.id.btn_done));
            assertFalse(menu.findItem(R.id.action_settings).isVisible());
            if (run == 0) {
                // Back leaves the scan running and shows the cards; the circle stops turning
                RippleCheckingCircle circle = home.findViewById(R.id.checking_circle);
                home.onBackPressed();
                waitForCards(home);
                assertFalse(circle.isAnimating());
                assertTrue(menu.findItem(R.id.action_settings).isVisible());
                // The first scan's work must finish before the second click.
                waitFor(() -> scanFinished());
                continue;
            }
            // The second run waits for Done to appear, which marks the end of the scan.
            waitFor(() -> visibility(home, R.id.btn_done) == View.VISIBLE);
            // The description must be a number followed by " items fixed"; the count itself is not
            // fixed here.
            assertTrue(text(home, R.id.tv_Description).matches("\\d+ items fixed"));
            home.findViewById(R.id.btn_done).performClick();
            waitForCards(home);
            assertEquals(View.VISIBLE, visibility(home, R.id.no_metadata_files));
            assertTrue(menu.findItem(R.id.action_settings).isVisible());
        }
    }

    @Test
    public void viewMadeAgainOnTheSameFragment_showsTheCardsAndKeepsTheCheckButton() throws Exception {
        TestPhone.photo(folder, "a.jpg", null);
        HomeActivity home = startHome();

        // the fragment's view is made again, the fragment staying attached
        home.getSupportFragmentManager().beginTransaction().detach(home.homeFragment).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(home.homeFragment).commitNow();
        waitForCards(home);
        assertEquals(View.VISIBLE, visibility(home, R.id.no_metadata_files));
        // The check button on the new view must still start the circle.
        home.findViewById(R.id.check_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, visibility(home, R.id.checking_circle));
    }

    /**
     * Reports whether all work under "SCAN_CHAINING_TAG" has finished; allMatch on an empty list
     * is true, so this also holds when no scan was ever queued. get() can throw checked
     * exceptions, which the BooleanSupplier cannot, so they surface as AssertionError.
     */
    private boolean scanFinished() {
        try {
            return WorkManager.getInstance(app).getWorkInfosForUniqueWork("SCAN_CHAINING_TAG").get()
                    .stream().allMatch(info -> info.getState().isFinished());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void recoveringPrompt_cancelled_leavesTheCheckButtonOffAndOpensNothing() throws Exception {
        // commit() writes the preference before the activity is built, so it reads status "3" on
        // start.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("key_recovery_status", "3").commit();
        // Built directly rather than through startHome, so it does not wait for the cards before
        // looking for the prompt.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ShadowLooper.idleMainLooper();

        // ShadowDialog returns the last dialog shown, here the recovery prompt.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertFalse(home.findViewById(R.id.check_button).isEnabled());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        // The check button stays disabled even after the prompt is cancelled.
        assertFalse(home.findViewById(R.id.check_button).isEnabled());
        // Cancelling must not have started any screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void upOrBack_leaveAsTheStartSays() throws Exception {
        HomeActivity home = startHome();
        Toolbar toolbar = home.findViewById(R.id.toolbar);

        // opened by the utility app (no extra): Up goes back to it
        ComponentName utility = new ComponentName("com.android.samsung.utilityapp", "com.android.samsung.utilityapp.Main");
        // A MAIN/LAUNCHER filter on the utility component lets Up resolve a launch intent for that
        // package.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(utility);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(utility, launcher);
        AboutActivityTest.clickUp(toolbar);
        // Up starts the utility app's package and finishes the home screen.
        assertEquals(utility.getPackageName(), shadowOf(home).getNextStartedActivity().getPackage());
        assertTrue(home.isFinishing());

        // opened from the home screen: no Up, and Back only closes it
        HomeActivity fromHome = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("isStartFromHomeScreen", true)).setup().get();
        // Masking with DISPLAY_HOME_AS_UP gives 0 only when the Up arrow is off.
        assertEquals(0, fromHome.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        fromHome.onBackPressed();
        assertTrue(fromHome.isFinishing());
        assertNull(shadowOf(fromHome).getNextStartedActivity());
    }
}
