/*
 * Builds HomeActivity with Robolectric and opens Settings and About from its options menu.
 * started() turns the Intent that an activity recorded into a running activity, by resolving the
 * Intent against the manifest and loading that class by name. fragment() finds
 * MediaSettingsCardFragment in a settings activity's container. One test turns a card's switch
 * off, then checks the card is hidden on return and that the switch stays off. The other taps the
 * About version seven times and checks that Settings then offers the recover-database entry, which
 * opens RecoverDatabaseActivity.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.home.HomeActivity;
import com.samsung.android.mediaguardian.presentation.settings.RecoverDatabaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import phone.StandIns;
import phone.TestPhone;

/** Settings as a person reaches them: from the home screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class MediaSettingsCardFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> home;

    /** The screen that the app started from the given one, built from the intent it sent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> started(Activity from) throws Exception {
        // This removes the recorded intent, so each start can be turned into an activity only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        String name = from.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        // T is fixed by the caller alone; a class that does not match fails only where the caller
        // uses the result.
        return Robolectric.buildActivity((Class<T>) Class.forName(name), intent).setup();
    }

    public static MediaSettingsCardFragment fragment(Activity settings) {
        return (MediaSettingsCardFragment) ((FragmentActivity) settings).getSupportFragmentManager()
                .findFragmentById(R.id.settings_media_cards_container);
    }

    @Before
    public void setUp() {
        StandIns.install(app);
        home = Robolectric.buildActivity(HomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    private Activity fromHomeMenu(int item) throws Exception {
        // RoboMenuItem carries just the item id, which is all that onOptionsItemSelected is given.
        home.get().onOptionsItemSelected(new RoboMenuItem(item));
        return started(home.get()).get();
    }

    /** Waits for the home cards' loads (on the app's worker threads) to show the cards. */
    private View homeCard(int id) throws Exception {
        View loading = home.get().findViewById(R.id.progressbar_loading);
        // The progress bar leaves VISIBLE once the cards' loads are done, so the card's visibility
        // is final after this wait.
        TestPhone.waitFor(() -> loading.getVisibility() != View.VISIBLE);
        return home.get().findViewById(id);
    }

    @Test
    public void cardSwitch_hidesItsCardOnTheHomeScreenAndStaysOff() throws Exception {
        assertEquals(View.VISIBLE, homeCard(R.id.junk_files).getVisibility());
        String key = app.getString(R.string.key_junk_card);

        // Stopping home and later restarting it matches leaving it for Settings and coming back,
        // so the home screen reads the setting again when it resumes.
        home.pause().stop();
        // The switch starts on, since the card was visible, so one click turns it off.
        fragment(fromHomeMenu(R.id.action_settings)).<SwitchPreferenceCompat>findPreference(key).performClick();
        home.restart().start().resume();

        assertEquals(View.GONE, homeCard(R.id.junk_files).getVisibility());
        // Only the switched card is hidden; the hidden files card stays.
        assertEquals(View.VISIBLE, homeCard(R.id.hidden_files).getVisibility());
        // A new settings activity reads the switch from the saved preference, not from the earlier
        // fragment.
        SwitchPreferenceCompat again = fragment(fromHomeMenu(R.id.action_settings)).findPreference(key);
        assertFalse(again.isChecked());
    }

    @Test
    public void recoverDatabase_isOfferedOnceTheVersionOnAboutIsTappedEnoughTimes() throws Exception {
        String key = app.getString(R.string.key_recover_database);
        // Before the taps, the fragment holds no preference with this key.
        assertNull(fragment(fromHomeMenu(R.id.action_settings)).findPreference(key));

        View version = fromHomeMenu(R.id.action_about).findViewById(R.id.version_text);
        for (int tap = 0; tap < 7; tap++) {
            version.performClick();
        }
        // Settings is opened again after the taps, and this new fragment holds the preference.
        Activity settings = fromHomeMenu(R.id.action_settings);
        fragment(settings).findPreference(key).performClick();

        // started(settings) resolves the intent that the preference click sent.
        assertEquals(RecoverDatabaseActivity.class, started(settings).get().getClass());
    }
}
