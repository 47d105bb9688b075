/*
 * Asks the media provider to re-sync storage, waits for it to finish, then rescans each mounted
 * storage volume. runForceSync registers a receiver for a force_sync_finish broadcast and calls
 * the provider's force_sync method with a PendingIntent for that broadcast. It then waits on a
 * latch that the receiver counts down. Next it scans the directories from getScanPaths and waits a
 * bounded time for the scanner callbacks. scanResult is shared between the receiver and the
 * caller, and its first element is the value returned.
 */
package jalmevia;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.media.AppStorage;
import talrevex.FileRecord;

public class MediaForceSync {



    public final Context context;
    /**
     * Holds the array from the finish broadcast's force_sync_result extra. It stays {0} until a
     * broadcast arrives, so a run with no broadcast returns 0.
     */
    public int[] scanResult = new int[]{0};

    public MediaForceSync(Context context) {
        this.context = context;
    }

    /**
     * Counts the latch down once per finished path, so a latch made with one count per path
     * reaches zero after the last scan.
     */
    public static void onScanCompleted(CountDownLatch latch,
                                 String path,
                                 Uri uri) {
        Log.d("TalreVexLib", "Scan completed");
        latch.countDown();
    }

    /**
     * Always true, so the -1 return at the start of runForceSync is never taken.
     */
    public final boolean isSupported() {
        return true;
    }

    public final List<String> getScanPaths() {
        StorageManager sm = context.getSystemService(StorageManager.class);
        List<String> scanPaths = new ArrayList<>();

        for (final StorageVolume v : sm.getStorageVolumes()) {
            // A volume that is not mounted, such as a removed card, has no directory to scan.
            if (v.getDirectory() == null) {
                continue;
            }
            final String absPath = v.getDirectory().getAbsolutePath();
            scanPaths.add(absPath);
            Log.d("TalreVexLib", "scan path : " + absPath);
        }
        return scanPaths;
    }

    /**
     * items is not read. A quick sync passes a null volume name and waits up to 5 * 60 = 300
     * seconds.
     */
    public int forceSyncQuick(List<FileRecord> items) {
        return runForceSync(null, 5 * 60);
    }

    /**
     * Waits up to 30 * 60 = 1800 seconds. It reports false only when runForceSync returns -1, so a
     * result of 0 still counts as success.
     */
    public boolean forceFullSync() {
        Log.d("TalreVexLib", "execute full_force_sync");
        return runForceSync("full_force_sync", 30 * 60) != -1;
    }


    /**
     * Returns true whether the latch reached zero or the timeout ran out, because the boolean from
     * await is ignored. Returns false only on IllegalArgumentException or interruption. The
     * elapsed milliseconds are logged in every case.
     */
    public final boolean forceSyncAndWait(String volumeName, long timeout, CountDownLatch latch) {
        final long startTime = System.currentTimeMillis();
        try {
            context.getContentResolver().call("secmedia", "force_sync", volumeName,
                    createFinishIntent());
            latch.await(timeout, TimeUnit.SECONDS);
            return true;
        } catch (IllegalArgumentException e) {
            Log.d("TalreVexLib", "ForceSync Not supported version");
            return false;
        } catch (InterruptedException e) {
            Log.d("TalreVexLib", "ForceSync Time out.");
            return false;
        } finally {
            Log.d("TalreVexLib", "finished Force Sync, time : " + (System.currentTimeMillis() - startTime));
        }
    }

    /**
     * The broadcast is limited to this app's package, which lets the non-exported receiver in
     * runForceSync get it. FLAG_MUTABLE keeps extras the sender adds when it fires, such as
     * force_sync_result.
     */
    public final Bundle createFinishIntent() {
        final Intent finish = new Intent();
        finish.setAction("force_sync_finish");
        finish.setPackage(context.getPackageName());

        final PendingIntent pendingFinish =
                PendingIntent.getBroadcast(context, 0, finish, PendingIntent.FLAG_MUTABLE);

        final Bundle extras = new Bundle();
        extras.putParcelable(Intent.EXTRA_INTENT, pendingFinish);

        return extras;
    }

    public final int runForceSync(String volumeName, long timeout) {
        if (!isSupported()) {
            return -1;
        }

        final CountDownLatch finished = new CountDownLatch(1);
        // Registered before the sync call so that a fast finish broadcast is not missed. It is
        // unregistered once the wait ends, whether the broadcast came, the wait timed out or the
        // call failed.
        final BroadcastReceiver finishReceiver =
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // scanResult is replaced before the count down, so the caller sees the new
                        // array once await returns.
                        scanResult = (int[]) intent.getExtras().getSerializable("force_sync_result");

                        finished.countDown();
                    }
                };
        context.registerReceiver(
                finishReceiver,
                new IntentFilter("force_sync_finish"),
                Context.RECEIVER_NOT_EXPORTED);

        boolean synced = forceSyncAndWait(volumeName, timeout, finished);
        // Unregistered right after the wait, so a later broadcast is not received and scanResult
        // keeps its earlier value.
        context.unregisterReceiver(finishReceiver);
        if (!synced) {
            return -1;
        }

        // With no mounted volumes the latch count is 0 and the scan wait returns at once.
        List<String> scannedPaths = getScanPaths();
        // One count per scanned path, so the wait lasts until every path has been scanned.
        final CountDownLatch scanCompleted = new CountDownLatch(scannedPaths.size());
        final CountDownLatch notified = new CountDownLatch(1);

        // The scan starts only when hasMediaVolume is false. Otherwise no callbacks come, and with
        // any paths the wait below runs its full 10 seconds.
        if (!AppStorage.hasMediaVolume(context)) {
            OnScanCompletedListener listener = (path, uri) -> onScanCompleted(scanCompleted, path, uri);
            Log.d("TalreVexLib", "Start scan: " + scannedPaths);
            MediaScannerConnection.scanFile(
                    this.context,
                    scannedPaths.toArray(new String[0]),
                    null,
                    listener
            );
        }

        try {
            // notified is never counted down, so this always waits the full 2 seconds
            notified.await(2, TimeUnit.SECONDS);
            // At most about 12 seconds pass here: 2 from the wait above plus up to 10 for the
            // scans.
            scanCompleted.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // May hold an earlier run's result if this run's broadcast never came.
        return scanResult[0];
    }
}
