package app.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import analytics.Analytics;

import com.samsung.android.mediaguardian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventLoggerTest {

    @Test
    public void screensLogThroughTheFacadeToTheSdkOnTheLogThread() {
        // the logger that the Application installs at start
        Application app = RuntimeEnvironment.getApplication();

        Analytics.getInstance().sendEvent(R.string.screen_MediaGuardian_main_page, R.string.event_Enter_OwnerList, 3);
        Analytics.getInstance().logEvent(R.string.screen_MediaGuardian_setting_page, R.string.event_Enter_Settings, -1);
        Analytics.getInstance().sendStatus(R.string.status_OriginalFiles, 12, null);
        shadowOf(LogThread.looper).idle();

        List<String> sdk = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsSdk")) {
            sdk.add(item.msg);
        }
        // This app's statuses are registered as its settings keys.
        assertTrue(sdk.toString(), sdk.get(1).startsWith("settings keys {com.samsung.android.utilityapp.common.sa.prefs=[Original files, "));
        String event = sdk.get(2);
        assertTrue(event, event.contains("event=Main page") && event.contains("detail=Enter owner list") && event.contains("value=3"));
        String noAmount = sdk.get(3);
        assertTrue(noAmount, noAmount.contains("event=Setting page") && !noAmount.contains("value="));
        assertEquals(12L, app.getSharedPreferences("com.samsung.android.utilityapp.common.sa.prefs", Context.MODE_PRIVATE)
                .getLong("Original files", 0));
    }
}
