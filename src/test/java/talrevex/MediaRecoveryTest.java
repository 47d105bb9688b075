/*
 * Exercises MediaRecovery after StandIns.install: clearing both media databases, what a failed
 * clear leaves in place, a failing stage with no receiver, and restoring a ringtone whose path is
 * on a removable card. The assertions read the work step, the "status" extras of the broadcasts,
 * and the "mp.backup" lines kept by AppStorage.
 */
package talrevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import app.media.AppStorage;

import phone.StandIns;
import phone.TestPhone;

@RunWith(RobolectricTestRunner.class)
public class MediaRecoveryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A random UUID keeps this folder apart from every other test's files, and tearDown deletes
     * it.
     */
    private final File dir = new File(StandIns.ROOT, "Download/test-" + UUID.randomUUID());

    @After
    public void tearDown() {
        TestPhone.deleteFolder(dir);
    }

    /**
     * Queries with no projection or selection and returns the row count; try-with-resources closes
     * the cursor.
     */
    private int count(Uri uri) {
        try (Cursor c = context.getContentResolver().query(uri, null, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void clearDatabase_clearsBothMediaProvidersThroughTheShellCommand() throws Exception {
        StandIns.install(context);
        File notes = new File(context.getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "hello".getBytes());
        // One file row and one user tag make both counts non-zero before the clear. That way the
        // test can tell that both providers were emptied.
        StandIns.addFile(notes, "Download/" + dir.getName(), "com.example.notes");
        ContentValues tag = new ContentValues();
        tag.put("tag", "holiday");
        context.getContentResolver().insert(TalreVexUris.userTagUri, tag);
        Uri files = MediaStore.Files.getContentUri("external");
        assertTrue(count(files) > 0);

        // With a null receiver, only the boolean result of the clear is checked.
        assertTrue(new MediaRecovery(context, null).clearDatabase());

        assertEquals(0, count(files));
        assertEquals(0, count(TalreVexUris.userTagUri));
    }

    @Test
    public void failedClear_goesNoFurtherAndKeepsItsStepAndTheBackupsForTheNextStart() throws Exception {
        StandIns.install(context);
        List<Integer> statuses = new ArrayList<>();
        MediaRecovery recovery = new MediaRecovery(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Records each broadcast's "status" extra, which reads as 0 when absent.
                statuses.add(intent.getIntExtra("status", 0));
            }
        });
        // A backup line holds a path, an owning package and a number, separated by '|'. After the
        // failure it must read back unchanged.
        List<String> backup = List.of("/storage/emulated/0/Download/a.txt|com.example.notes|0");
        AppStorage.writeLines(context, "mp.backup", backup);
        // the step is stored before it runs
        recovery.updateWorkStep(2);

        // the shell command can't be run
        File cmd = new File("stubs/bin/cmd");
        // Removing execute permission for every user makes the shell command fail. assertTrue
        // confirms the change took effect, and finally restores the permission so later tests can
        // run the command.
        assertTrue(cmd.setExecutable(false, false));
        try {
            assertFalse(recovery.clearDatabase());
        } finally {
            cmd.setExecutable(true, false);
        }
        // Moves the main looper's clock on an hour, so delayed work from the failure path has run
        // before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);

        // Exactly one status is expected, equal to the step that was running, and the stored step
        // stays at 2.
        assertEquals(List.of(2), statuses);
        assertEquals(2, recovery.getWorkStep());
        assertEquals(backup, AppStorage.readLines(context, "mp.backup"));
    }

    @Test
    public void failingStage_withNoReceiver_endsTheRecoveryAndDropsItsBackups() throws Exception {
        StandIns.install(context);
        // a phone without the vendor's media provider: the backup of its locations fails
        ShadowContentResolver.registerProviderInternal("secmedia", null);
        MediaRecovery recovery = new MediaRecovery(context, null);

        // The current step runs with nobody to report to; idling the main looper lets any work it
        // posted run.
        recovery.runCurrentStep();
        ShadowLooper.idleMainLooper();

        // A step of 0 and no mp.backup in the files folder show the recovery was ended rather than
        // kept for a later start.
        assertEquals(0, recovery.getWorkStep());
        assertFalse(new File(context.getFilesDir(), "mp.backup").exists());
    }

    @Test
    public void restoreSettingData_findsARingtoneOnARemovableCard() throws Exception {
        StandIns.install(context);
        ContentValues ringtone = new ContentValues();
        // The same path is inserted as an audio row and stored as the RINGTONE preference, which
        // restoreSettingData reads.
        ringtone.put(MediaStore.MediaColumns.DATA, "/storage/1A2B-3C4D/Ringtones/ring.ogg");
        ringtone.put(MediaStore.MediaColumns.MIME_TYPE, "audio/ogg");
        Uri row = context.getContentResolver().insert(MediaStore.Audio.Media.getContentUri("external"), ringtone);
        AppStorage.putPreferenceString(context, "config", "RINGTONE", "/storage/1A2B-3C4D/Ringtones/ring.ogg");
        MediaRecovery recovery = new MediaRecovery(context, null);

        assertTrue(recovery.restoreSettingData());

        Uri restored = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE);
        // The default ringtone URI may come back canonical, so it is uncanonicalized. Then only
        // its last segment, the row id, is compared with the inserted row's.
        assertEquals(row.getLastPathSegment(), context.getContentResolver().uncanonicalize(restored).getLastPathSegment());
    }
}
