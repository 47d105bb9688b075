package com.samsung.android.utilityapp.common.aboutpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.samsung.android.utilityapp.common.licenses.LicensesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void versionTappedSevenTimesTurnsOnTheHiddenSetting() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AboutActivity.class).putExtra("packageName", app.getPackageName());
        try (ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class, intent).setup()) {
            AboutActivity about = controller.get();
            assertEquals("Version 1.0.0", about.binding.versionText.getText().toString());
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

            for (int tap = 0; tap < 6; tap++) {
                about.binding.versionText.performClick();
            }
            assertEquals("Clean Database will be enabled -1", ShadowToast.getTextOfLatestToast());
            assertFalse(prefs.getBoolean("pref_key_clean_database", false));

            about.binding.versionText.performClick();
            assertEquals("Clean Database will be enabled", ShadowToast.getTextOfLatestToast());
            assertTrue(prefs.getBoolean("pref_key_clean_database", false));

            about.binding.licensesRow.performClick();
            Intent licenses = shadowOf(about).getNextStartedActivity();
            assertEquals(LicensesActivity.class.getName(), licenses.getComponent().getClassName());
        }
    }
}
