package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.settings.MediaSettingsActivity;
import com.samsung.android.mediaguardian.presentation.settings.RecoverDatabaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media2.MediaUtils;

@RunWith(RobolectricTestRunner.class)
public class MediaSettingsCardFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MediaSettingsActivity activity;

    private MediaSettingsCardFragment open() {
        activity = Robolectric.buildActivity(MediaSettingsActivity.class).setup().get();
        return (MediaSettingsCardFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_media_cards_container);
    }

    @Test
    public void aCardSwitch_turnsItsHomeCardOffForTheHomeScreenAndTheNextVisit() {
        String key = app.getString(R.string.key_junk_card);
        SwitchPreferenceCompat junkCard = open().findPreference(key);
        junkCard.performClick();

        assertFalse(MediaUtils.getCardState(app, key, true));
        SwitchPreferenceCompat again = open().findPreference(key);
        assertFalse(again.isChecked());
    }

    @Test
    public void recoverDatabase_isOfferedOnlyOnceAboutHasUnlockedIt() {
        String key = app.getString(R.string.key_recover_database);
        assertNull(open().findPreference(key));

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_key_clean_database", true).commit();
        Preference recover = open().findPreference(key);
        recover.performClick();

        assertEquals(RecoverDatabaseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
