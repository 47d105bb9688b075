package com.samsung.android.mediaguardian.presentation.settings;

import static app.settings.MediaSettingsCardFragmentTest.fragment;
import static app.settings.MediaSettingsCardFragmentTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.home.HomeActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.media.AppStorage;
import phone.StandIns;
import phone.TestPhone;
import talrevex.TalreVexUris;

@RunWith(RobolectricTestRunner.class)
public class RecoverDatabaseActivityTest {
    /**
     * Robolectric's application, used as the context for every provider query, preference and
     * started intent in these tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final File dir = new File(StandIns.ROOT, "Download/RecoverDatabaseActivityTest-" + UUID.randomUUID());
    /**
     * Every progress value the screen's view model emits, in order, so tests can check the first
     * step reported and the last one.
     */
    private final List<Integer> steps = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StandIns.install(app);
        dir.mkdirs();
    }

    @After
    public void tearDown() {
        TestPhone.deleteFolder(dir);
    }

    /**
     * Writes a small file whose content is its own name into the cache, then hands it to StandIns
     * with a folder under Download and an owner package, which may be null. It returns the path
     * the file is expected to have inside dir, which is also the _data value that row() looks up.
     */
    private File onPhone(String name, String owner) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), name.getBytes());
        StandIns.addFile(file, "Download/" + dir.getName(), owner);
        return new File(dir, name);
    }

    /** Runs the service that the screen started until the recovery has reported its end. */
    private ServiceController<RecoverDatabaseService> runService(RecoverDatabaseActivity screen) throws Exception {
        // The observer is registered before the service is built, so the steps the recovery posts
        // while it runs are recorded from the first one on.
        screen.viewModel.getProgressLiveData().observeForever(steps::add);
        Intent start = shadowOf(app).getNextStartedService();
        // The screen must have asked for the service with the StartService step, and that same
        // intent is handed to the service so it sees what the screen sent.
        assertEquals("StartService", start.getStringExtra("recovery_work_step"));
        ServiceController<RecoverDatabaseService> service =
                Robolectric.buildService(RecoverDatabaseService.class, start).create().startCommand(0, 1);
        // the recovery waits for the rescan (on the scanner's thread) and for the media
        // provider's sync (by the clock)
        for (int i = 0; i < 1200 && !steps.contains(8); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
            Thread.sleep(50);
        }
        return service;
    }

    /**
     * Returns the owner package and is_favorite of the media row whose _data equals the file's
     * path, both as strings, so a favourite reads "1". It returns null when no such row exists.
     */
    private String[] row(File file) {
        try (Cursor c = app.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[] {"owner_package_name", "is_favorite"}, "_data=?", new String[] {file.getPath()}, null)) {
            return c.moveToFirst() ? new String[] {c.getString(0), c.getString(1)} : null;
        }
    }

    @Test
    public void recoverNow_rebuildsTheMediaStoreStepByStepKeepingOwners_thenTheServiceStops() throws Exception {
        File kept = onPhone("kept.txt", "com.example.recovery");
        // The file is registered and then deleted from disk, leaving a media-store row with no
        // file behind it, which the recovery is expected to drop.
        File gone = onPhone("gone.txt", null);
        gone.delete();
        File favourite = onPhone("favourite.txt", null);
        ContentValues favourited = new ContentValues();
        favourited.put("is_favorite", 1);
        // The favourite flag is set directly on the row, which gives the recovery an attribute on
        // an unowned entry that it has to carry through.
        app.getContentResolver().update(MediaStore.Files.getContentUri("external"), favourited, "_data=?", new String[] {favourite.getPath()});
        // a place with a town and no premises
        ContentValues place = new ContentValues();
        place.put("latitude", 37.5);
        place.put("locality", "Seoul");
        app.getContentResolver().insert(TalreVexUris.locationUri, place);
        // This is the same preference that the About screen's tap gesture sets; the settings
        // screen needs it to offer the recovery entry clicked below.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_key_clean_database", true).commit();
        MediaSettingsActivity settings = Robolectric.buildActivity(MediaSettingsActivity.class,
                new Intent("com.samsung.android.mediaguardian.ACTION_OPEN_MEDIA_SETTINGS")).setup().get();
        fragment(settings).findPreference(app.getString(R.string.key_recover_database)).performClick();
        RecoverDatabaseActivity screen = (RecoverDatabaseActivity) started(settings).get();
        TextView step = screen.findViewById(R.id.tv_step);

        screen.findViewById(R.id.recover_now).performClick();
        ServiceController<RecoverDatabaseService> service = runService(screen);

        // A recovery started from the screen reports step 1 first, while a resumed one starts from
        // its stored step, as the second test checks with 5.
        assertEquals(1, (int) steps.get(0));
        assertEquals(app.getString(R.string.recovery_done), step.getText().toString());
        assertTrue(screen.findViewById(R.id.recover_now).isEnabled());
        // the entry of the file no longer on storage is gone, the other one kept its owner
        assertEquals(null, row(gone));
        assertEquals("com.example.recovery", row(kept)[0]);
        // the favourite with no owner is still a favourite with no owner
        assertArrayEquals(new String[] {null, "1"}, row(favourite));
        // the place is back with its town, and still no premises
        try (Cursor c = app.getContentResolver().query(TalreVexUris.locationUri, new String[] {"locality", "premises"}, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertArrayEquals(new String[] {"Seoul", null}, new String[] {c.getString(0), c.getString(1)});
        }
        // Once it finishes, the recovery asks for a second service start with StopService, and
        // delivering it as start id 2 must make the service stop itself.
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("StopService", stop.getStringExtra("recovery_work_step"));
        service.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void storedStep_homePromptsAndTheRecoveryResumesThere() throws Exception {
        // a recovery that stopped at restoring the media store: its backup and its step are kept
        File file = onPhone("favourite.txt", null);
        // Each backup line has the form path|owner|favourite. This one should come back as owner
        // com.example.recovery with is_favorite "1" on a file that was registered with no owner.
        AppStorage.writeLines(app, "mp.backup", List.of(file.getPath() + "|com.example.recovery|1"));
        // A stored status of "5" makes the home screen offer to resume, and the resumed run has to
        // report 5 as its first step.
        AppStorage.putPreferenceString(app, "config", "key_recovery_status", "5");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button click only posts the start of the recovery screen, so the main looper is
        // idled before started(home) is read.
        ShadowLooper.idleMainLooper();
        RecoverDatabaseActivity screen = (RecoverDatabaseActivity) started(home).get();
        runService(screen);

        assertEquals(5, (int) steps.get(0));
        assertEquals(8, (int) steps.get(steps.size() - 1));
        String[] restored = row(file);
        assertEquals("com.example.recovery", restored[0]);
        assertEquals("1", restored[1]);
    }
}
