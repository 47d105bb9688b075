/*
 * Opens the About screen from the home menu and checks what it shows, the hidden tap gesture that
 * turns on a settings preference, the licences screen and the app-info link. The texts and clickUp
 * helpers are package-visible, and PermissionsActivityTest reuses them.
 */
package com.samsung.android.utilityapp.common.aboutpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.home.HomeActivity;
import com.samsung.android.utilityapp.common.licenses.LicensesActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import phone.StandIns;
import phone.TestPhone;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutFromTheHomeMenu_showsNameAndVersion_opensLicencesAndAppInfo_andUpReturns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIns.install(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // the home cards' loads end first
        TestPhone.waitFor(() -> home.findViewById(R.id.progressbar_loading).getVisibility() == View.GONE);
        // The menu action only records the started intent, and that intent is then used to build
        // AboutActivity, so the screen receives the extras the home screen put on it.
        home.getBinding().appBar.toolbar.getMenu().performIdentifierAction(R.id.action_about, 0);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // the permissions row stays hidden for this app
        assertEquals(List.of("About", "Media Library", "Version 1.0.0", "Open source licences"), texts(about));

        // the hidden gesture: a first tap and six quick ones turn on the recovery entry of Settings
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        for (int tap = 0; tap < 6; tap++) {
            about.binding.versionText.performClick();
        }
        // After the six looped taps the toast counts down to one remaining tap, and the preference
        // is still false until the next tap.
        assertEquals("Clean Database will be enabled -1", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("pref_key_clean_database", false));
        about.binding.versionText.performClick();
        assertEquals("Clean Database will be enabled", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.getBoolean("pref_key_clean_database", false));

        about.binding.licensesRow.performClick();
        // The About screen's started intent is replayed into LicensesActivity, whose first text is
        // its title and whose second begins the notice body.
        LicensesActivity licences = Robolectric.buildActivity(LicensesActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        assertEquals("Open source licences", texts(licences).get(0));
        assertTrue(texts(licences).get(1).startsWith("This app uses the following open source software."));
        clickUp(licences.binding.toolbar);
        assertTrue(licences.isFinishing());

        about.binding.toolbar.getMenu().performIdentifierAction(R.id.app_info, 0);
        Intent appInfo = shadowOf(about).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appInfo.getAction());
        // The app-info link opens the system details page for this package through a package: URI.
        assertEquals("package:" + app.getPackageName(), appInfo.getDataString());
        clickUp(about.binding.toolbar);
        assertTrue(about.isFinishing());
    }

    /**
     * Collects the text of every visible, non-empty TextView under the window's decor view,
     * visiting views depth first in child order.
     */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void texts(View view, List<String> texts) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so texts inside a hidden
        // row are skipped even if their own visibility is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Taps the toolbar's Up arrow. */
    public static void clickUp(Toolbar toolbar) {
        // Clicks every ImageButton that is a direct child of the toolbar; the navigation arrow is
        // expected to be the only one there.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }
}
