/*
 * Checks AppStorage.hasMediaVolume against the media scanner URI. It is false after
 * StandIns.install, true once a row naming the primary external volume is inserted, and false
 * again after the rows are deleted. The three checks run in order on one resolver, so each depends
 * on the insert or delete before it.
 */
package app.media;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.StandIns;

@RunWith(RobolectricTestRunner.class)
public class AppStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void hasMediaVolume_isTrueOnlyWhileTheScannerReportsAVolume() {
        StandIns.install(context);
        assertFalse(AppStorage.hasMediaVolume(context));

        ContentValues values = new ContentValues();
        values.put(MediaStore.MEDIA_SCANNER_VOLUME, MediaStore.VOLUME_EXTERNAL_PRIMARY);
        context.getContentResolver().insert(MediaStore.getMediaScannerUri(), values);
        assertTrue(AppStorage.hasMediaVolume(context));

        // A null selection deletes every row under the scanner URI, so no volume remains for the
        // last check.
        context.getContentResolver().delete(MediaStore.getMediaScannerUri(), null, null);
        assertFalse(AppStorage.hasMediaVolume(context));
    }
}
