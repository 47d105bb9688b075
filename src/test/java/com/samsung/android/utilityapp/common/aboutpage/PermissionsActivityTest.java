/*
 * Starts PermissionsActivity with each permission string the About screen can pass, checks that
 * its visible texts are a title, a name and a description, and checks that Up finishes it. It
 * reuses AboutActivityTest's text walk and Up tap.
 */
package com.samsung.android.utilityapp.common.aboutpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {

    @Test
    public void startedWithThePermissionItReads_showsItsTextsAndUpReturns() {
        Application app = RuntimeEnvironment.getApplication();
        // what AboutActivity.openPermissions hands on: "storage" for one package, else usage data access
        String[][] cases = {
                {"storage", "Storage", "Used to find and manage the photos, videos and other files on your phone."},
                {"usage data access", "Usage data access", "Used to see which apps you use and how often."}};
        for (String[] c : cases) {
            // Only the "permission" extra differs between cases, so any difference in the texts
            // comes from that one string.
            Intent intent = new Intent(app, PermissionsActivity.class).putExtra("permission", c[0]);
            // A fresh activity is built for each case, so no text is left over from the case
            // before.
            PermissionsActivity screen = Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();

            assertEquals(List.of("Permissions", c[1], c[2]), AboutActivityTest.texts(screen));
            AboutActivityTest.clickUp(screen.binding.toolbar);
            assertTrue(screen.isFinishing());
        }
    }
}
