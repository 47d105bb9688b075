/*
 * Launches HomeActivity from the launcher intent and waits until the home cards have stored at
 * least seven statuses in the preferences file. It then taps the hidden-files title and the
 * settings menu item. Logging runs on LogThread.looper, so the test idles that looper before it
 * reads the "AnalyticsSdk" messages in ShadowLog. It checks the message that registers the keys,
 * the event for entering the original file list with the stored count as its value, and the
 * settings event, which has no value.
 */
package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import phone.StandIns;
import phone.TestPhone;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventLoggerTest {

    @Test
    public void homeScreenStatusesAndEventsReachTheSdkOnTheLogThread() throws Exception {
        // the logger that the Application installs at start
        Application app = RuntimeEnvironment.getApplication();
        StandIns.install(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        SharedPreferences statuses = app.getSharedPreferences("com.samsung.android.utilityapp.common.sa.prefs", Context.MODE_PRIVATE);
        // the four cards send their seven statuses once loaded
        TestPhone.waitFor(() -> statuses.getAll().size() >= 7, LogThread.looper);

        home.findViewById(R.id.title_hidden_files_layout).performClick();
        home.getBinding().appBar.toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        // Both taps queue their events on the log thread, and idling runs them before the log is
        // read.
        shadowOf(LogThread.looper).idle();

        assertEquals(1L, statuses.getLong("Suggestion owner file", 0));
        List<String> sdk = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsSdk")) {
            sdk.add(item.msg);
        }
        // This app's statuses are registered as its settings keys.
        assertEquals("settings keys {com.samsung.android.utilityapp.common.sa.prefs=[Original files, Suggestion original files,"
                + " Temporary files, Suggestion temporary files, Missing date files, Suggestion missing date files,"
                + " Suggestion owner file]}", sdk.get(1));
        // The last two messages are the two taps' events, in the order the taps happened.
        String originals = sdk.get(sdk.size() - 2);
        // The event's value must equal the count stored under "Original files"; the -1 default
        // makes a missing key fail the check.
        assertTrue(originals, originals.contains("event=Main page") && originals.contains("detail=Enter original file list")
                && originals.contains("value=" + statuses.getLong("Original files", -1)));
        // -1: no amount
        String settings = sdk.get(sdk.size() - 1);
        // The settings event must carry no value field at all.
        assertTrue(settings, settings.contains("detail=Enter settings") && !settings.contains("value="));
    }
}
