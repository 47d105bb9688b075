/*
 * Checks the full sync started from the media settings screen. A click on the full-sync preference
 * starts ForceFullSyncActivity, whose button runs the sync through WorkManager while the state
 * text shows running and then done. The test writes one song into a fresh Music folder and, once
 * the state text changes, queries MediaStore for the song's path to show the sync added it.
 * tearDown removes the folder.
 */
package com.samsung.android.mediaguardian.presentation.settings;

import static app.settings.MediaSettingsCardFragmentTest.fragment;
import static app.settings.MediaSettingsCardFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.samsung.android.mediaguardian.R;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import phone.StandIns;
import phone.TestPhone;

@RunWith(RobolectricTestRunner.class)
public class ForceFullSyncActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A random folder name keeps the song's path unique, so the MediaStore query can match only
     * this test's file.
     */
    private final File dir = new File(StandIns.ROOT, "Music/ForceFullSyncActivityTest-" + UUID.randomUUID());

    @After
    public void tearDown() {
        TestPhone.deleteFolder(dir);
    }

    @Test
    public void fullCheck_fromSettings_runsTheSyncWorkAndTheMediaStoreHoldsTheFilesOnStorage() throws Exception {
        StandIns.install(app);
        // PRESERVE_EXECUTORS keeps WorkManager's own executors, so the sync runs on other threads
        // and the test has to poll for its end.
        TestPhone.initWorkManager(WorkManagerTestInitHelper.ExecutorsMode.PRESERVE_EXECUTORS);
        dir.mkdirs();
        File song = new File(dir, "song.mp3");
        Files.write(song.toPath(), new byte[] {1, 2, 3});
        MediaSettingsActivity settings = Robolectric.buildActivity(MediaSettingsActivity.class,
                new Intent("com.samsung.android.mediaguardian.ACTION_OPEN_MEDIA_SETTINGS")).setup().get();
        // fragment and started come from MediaSettingsCardFragmentTest; started returns the
        // activity the preference click asked for.
        fragment(settings).findPreference(app.getString(R.string.key_full_sync)).performClick();
        ForceFullSyncActivity check = (ForceFullSyncActivity) started(settings).get();
        TextView state = check.findViewById(R.id.tv_media_scan_description);

        check.findViewById(R.id.full_sync_now).performClick();
        // The running text is set at once on the click, before any work has finished.
        assertEquals(app.getString(R.string.full_sync_running), state.getText().toString());
        // Polls until the text leaves the running state, then idles the main looper so the final
        // update posted there is applied.
        TestPhone.waitFor(() -> !state.getText().toString().equals(app.getString(R.string.full_sync_running)));
        ShadowLooper.idleMainLooper();

        assertEquals(app.getString(R.string.full_sync_done), state.getText().toString());
        // The button is enabled again once the sync is done.
        assertTrue(check.findViewById(R.id.full_sync_now).isEnabled());
        // Exactly one row for the song's path shows that the sync added the file to the media
        // store.
        try (Cursor c = app.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                null, "_data=?", new String[] {song.getPath()}, null)) {
            assertEquals(1, c.getCount());
        }
    }
}
