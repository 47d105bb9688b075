/*
 * Backs up media data, clears the media provider packages, waits for a rescan and then restores
 * the saved data, all as a chain of stages run by one Handler on the main looper. The current
 * stage is stored in the "config" preferences, reported as a status to an optional receiver, and
 * read back by runCurrentStep to start or resume the chain. Each stage posts the next one. Backup
 * writes files for owner and favorite, location and user tags, and saves the ringtone paths. The
 * clear runs shell commands. The restores wait for a scanner-finished broadcast or a manual scan,
 * then for a content observer to go quiet or for a timeout. An exception thrown inside
 * handleMessage reports failure, and finishWork wipes the backups and the step.
 */
package talrevex;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;
import android.util.Log;

import app.media.AppStorage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringJoiner;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaRecovery {
    /**
     * Used by the fallback wait for a scanner-finished broadcast and by each retry while the
     * scanner is still busy.
     */
    public static final long scanRetryDelay = TimeUnit.MINUTES.toMillis(30);
    /**
     * Upper limit on the sync wait: restoreDatabaseAndSettings posts RESTORE_STAGE4 this long
     * ahead, in case the observer never goes quiet.
     */
    public static final long restoreDelay = TimeUnit.MINUTES.toMillis(10);
    /**
     * Quiet period: CHECK_IS_SYNC_DONE fires only after this long passes with no observed change.
     */
    public static final long syncCheckDelay = TimeUnit.SECONDS.toMillis(30);

    /**
     * Stage numbers are stored as the step and sent as status, so their order matters:
     * restoreLocationStep compares against RESTORE_STAGE1.
     */
    private static final int BACKUP_STAGE = 1;
    private static final int CLEAR_STAGE = 2;
    private static final int RESTORE_STAGE0 = 3;
    private static final int RESTORE_STAGE1 = 4;
    private static final int RESTORE_STAGE2 = 5;
    private static final int RESTORE_STAGE3 = 6;
    private static final int RESTORE_STAGE4 = 7;
    private static final int WORK_DONE = 8;

    /**
     * Kept at 100 or above so isSyncWork can tell it apart from the stored stages; it is never
     * stored as the step.
     */
    private static final int CHECK_IS_SYNC_DONE = 100;

    public final Context appContext;
    public final ContentResolver contentResolver;

    /**
     * These are static, so each new instance replaces the handler, receiver and scan receiver that
     * all instances use.
     */
    public static Handler workHandler;
    public static BroadcastReceiver receiver;
    public static ScanFinishedReceiver scanReceiver;

    /**
     * Guards registration so the observer is added only once, and removal is skipped when it is
     * not registered.
     */
    public static boolean observerRegistered = false;
    /**
     * Debounces change notifications under localUri: each change cancels the pending
     * CHECK_IS_SYNC_DONE and posts a new one 30 s later. Example: after checkSyncDone at 0 s, a
     * change at 20 s moves the check from 30 s to 50 s.
     */
    public final ContentObserver contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            rescheduleSyncCheck();
        }

        @Override
        public void onChange(boolean selfChange, Uri uri, int flags) {
            rescheduleSyncCheck();
        }

        public final void rescheduleSyncCheck() {
            workHandler.removeMessages(CHECK_IS_SYNC_DONE);
            scheduleWork(CHECK_IS_SYNC_DONE, syncCheckDelay);
        }
    };

    /**
     * Construction installs the handler and registers the scan receiver right away, but the chain
     * starts only with runCurrentStep. The given receiver gets the status callbacks.
     */
    public MediaRecovery(Context context, BroadcastReceiver receiver) {
        appContext = context;
        contentResolver = appContext.getContentResolver();
        MediaRecovery.receiver = receiver;
        MediaRecovery.scanReceiver = new ScanFinishedReceiver();
        createWorkHandler();
        registerScanReceiver();
    }

    /**
     * Moves the chain from RESTORE_STAGE0 straight to RESTORE_STAGE2 when the system scanner
     * finishes, so the 30-minute fallback is not needed.
     */
    public class ScanFinishedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_MEDIA_SCANNER_FINISHED.equals(intent.getAction())) {
                // Broadcasts at any other step are ignored, including after the fallback has moved
                // the step on.
                if (getWorkStep() != RESTORE_STAGE0) {
                    return;
                }
                // When removable storage is present, the finish for the primary volume is ignored
                // and the chain waits for another volume's broadcast.
                if (hasRemovableStorage() && "external_primary".equals(MediaRecovery.this.getStorageVolumeName(intent.getData()))) {
                    return;
                }
                // The step is written directly, not through a message. The pending fallback
                // RESTORE_STAGE1 is removed so that checkScanDone does not also run.
                updateWorkStep(RESTORE_STAGE1);
                workHandler.removeMessages(RESTORE_STAGE1);
                Log.d("TalreVexLib", "Scan finished. Start RESTORE_STAGE1");
                scheduleWork(RESTORE_STAGE2, 0);
            }
        }
    }

    /**
     * Completion callback of the scan started in checkScanDone; only one path is scanned, so
     * RESTORE_STAGE2 is posted once per scan.
     */
    private void onManualScanComplete(String path, Uri uri) {
        Log.d("TalreVexLib", "Manual full scan done!");
        scheduleWork(RESTORE_STAGE2, 0);
    }

    /**
     * Looks up a secmedia media row by _ID and returns its DATA path, or null when no row matches;
     * backupUserTag uses it to turn tag ids into paths.
     */
    public final String queryPathById(String mediaId) {
        Cursor cur = null;
        try {
            String[] columns = new String[]{MediaStore.MediaColumns.DATA};
            Bundle mapQueryArgs = new Bundle();
            mapQueryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.MediaColumns._ID + "=?");
            mapQueryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, new String[]{mediaId});

            cur = contentResolver.query(TalreVexUris.mediaUri, columns, mapQueryArgs, null);
            cur.moveToFirst();
            if (cur.getCount() > 0) {
                return cur.getString(0);
            }
            return null;
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }

    /**
     * Turns a canonical content URI, such as a default sound setting, into a file path. A null
     * input gives null. A URI with no row, or a query that throws (logged), ends in
     * NoSuchElementException.
     */
    public final String queryPathForUri(Uri canonicalUri) {
        if (canonicalUri == null) {
            return null;
        }
        // Mapped back to a regular URI before the query.
        canonicalUri = contentResolver.uncanonicalize(canonicalUri);

        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = contentResolver.query(canonicalUri, projection, null, null)) {
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            Log.w("TalreVexLib", "Exception occurred while querying for path for " + canonicalUri, e);
        }

        throw new NoSuchElementException("No path matching uri.");
    }

    /**
     * Reverse of queryPathForUri: finds the audio row whose DATA equals path on the volume that
     * holds path, and returns its canonicalized URI. A path of exactly "0" returns null without a
     * query. No match, or a failing query, ends in NoSuchElementException.
     */
    public final Uri queryUriForPath(String path) {
        if (path.equals("0")) {
            return null;
        }

        String[] projection = {MediaStore.MediaColumns._ID};
        Bundle bundle = new Bundle();

        // Drops the "_" suffix: "/storage/emulated/0/a.mp3" maps to "external_primary", which
        // becomes "external". "secondary" (removable storage) becomes "external" too, the volume
        // that holds every external one. "internal" passes through unchanged.
        String volumeName = getStorageVolumeName(Uri.parse(path)).replace("secondary", MediaStore.VOLUME_EXTERNAL).split("_")[0];
        Uri baseUri = MediaStore.Audio.Media.getContentUri(volumeName);
        bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.MediaColumns.DATA + "=?");
        bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, new String[]{path});

        try (Cursor cursor = contentResolver.query(baseUri, projection, bundle, null)) {
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                Uri itemUri = MediaStore.Audio.Media.getContentUri(volumeName, cursor.getLong(0));
                // Returned canonicalized, which is the form queryPathForUri uncanonicalizes.
                return contentResolver.canonicalize(itemUri);
            }
        } catch (Exception e) {
            Log.w("TalreVexLib", "Exception occurred while querying for uri for " + path, e);
        }

        throw new NoSuchElementException("No path matching uri.");
    }

    /**
     * Classifies a path by the first segment after "/storage/", matched without regard to case.
     * "emulated" gives "external_primary", a removable-style name gives "secondary", any other
     * name gives null, and no "/storage/" gives "internal". Example:
     * "/storage/1A2B-3C4D/Music/a.mp3" gives "secondary"; "/system/media/audio/a.ogg" gives
     * "internal".
     */
    public final String getStorageVolumeName(Uri uri) {
        Pattern compile = Pattern.compile("(?i)" + "/storage/" + "([^/]+)");
        Matcher m = compile.matcher(uri.toString());
        if (m.find()) {
            String volumeName = m.group(1);
            if (volumeName.equals("emulated")) {
                return "external_primary";
            } else if (isSecondaryVolumeName(volumeName)) {
                return "secondary";
            }
            return null;
        }
        return "internal";
    }

    /**
     * True for CHECK_IS_SYNC_DONE and any code from 100 up; handleMessage does not store these as
     * the step.
     */
    public final boolean isSyncWork(int workStep) {
        return workStep >= CHECK_IS_SYNC_DONE;
    }

    /**
     * Treats a non-null volume value from the scanner URI as a scan in progress. A null cursor, no
     * row or a null value all count as not scanning.
     */
    public final boolean isMediaScanning() {
        boolean result = false;
        Cursor cursor = contentResolver.query(MediaStore.getMediaScannerUri(), new String[]{MediaStore.MEDIA_SCANNER_VOLUME}, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && cursor.getString(0) != null) {
                    result = true;
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * True as soon as any volume is not emulated; ScanFinishedReceiver uses this to choose which
     * scanner broadcast to wait for.
     */
    public final boolean hasRemovableStorage() {
        StorageManager sm = appContext.getSystemService(StorageManager.class);
        for (StorageVolume sv : sm.getStorageVolumes()) {
            if (!sv.isEmulated()) {
                return true;
            }
        }
        return false;
    }

    // Volume names of removable storage look like XXXX-XXXX
    public final boolean isSecondaryVolumeName(String volumeName) {
        // Example: "1A2B-3C4D" has length 9 and '-' at index 4; "emulated" has length 8 and fails.
        return volumeName.length() == 9 && volumeName.charAt(4) == '-';
    }

    /**
     * Delivers the status by calling onReceive on the given receiver directly, on the caller's
     * thread, instead of sending a broadcast. The status is the step that updateWorkStep is
     * storing, from 1 to 8.
     */
    public final void notifyRecoveryStatus(int status) {
        if (receiver == null) {
            return;
        }
        Log.d("TalreVexLib", "notify: " + status);
        Intent intent = new Intent("com.samsung.android.talrevex.RECOVERY");
        intent.putExtra("status", status);
        receiver.onReceive(appContext, intent);
    }

    /**
     * After reporting status -1 with the exception (to a receiver, if there is one), finishWork
     * deletes the backups and resets the step to 0, so a failed recovery is not resumed.
     */
    public final void reportRecoveryFailure(Exception e) {
        Intent intent = new Intent("com.samsung.android.talrevex.RECOVERY");
        intent.putExtra("status", -1);
        intent.putExtra("fail_reason", e);
        Log.e("TalreVexLib", "RecoveryWork Fail with: ", e);
        if (receiver != null) {
            receiver.onReceive(appContext, intent);
        }
        finishWork();
    }

    /**
     * RESTORE_STAGE0 work: restores locations, ignoring the result, then arms a 30-minute fallback
     * to RESTORE_STAGE1 while the step is still below it.
     */
    public final void restoreLocationStep() {
        restoreLocation();
        if (getWorkStep() < RESTORE_STAGE1) {
            scheduleWork(RESTORE_STAGE1, scanRetryDelay);
        }
    }

    /**
     * Scanner-finished broadcasts carry a file: URI, so the filter needs that scheme to match
     * them.
     */
    public final void registerScanReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_SCANNER_FINISHED);
        filter.addDataScheme("file");
        appContext.registerReceiver(scanReceiver, filter);
    }

    /**
     * Watches localUri and its descendants, so any change below it restarts the quiet-period
     * check.
     */
    public final void registerContentObserver() {
        if (observerRegistered) {
            return;
        }
        Log.d("TalreVexLib", "register observer");
        contentResolver.registerContentObserver(TalreVexUris.localUri, true, contentObserver);
        observerRegistered = true;
    }

    public final void createWorkHandler() {
        Log.d("TalreVexLib", "registerWorkHandler");
        // All stages, the observer and the scan receiver run on the main looper (the clear's
        // shell commands alone run off it), so reads and writes of the persisted step never
        // interleave.
        workHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Log.d("TalreVexLib", "handleMessage: " + msg);

                try {
                    // Sync messages never change the stored step. CHECK_IS_SYNC_DONE replaces any
                    // pending RESTORE_STAGE4 from the timeout with one that runs at once.
                    if (isSyncWork(msg.what)) {
                        if (msg.what == CHECK_IS_SYNC_DONE) {
                            Log.d("TalreVexLib", "Maybe sync done: try to restore for SecMP");
                            workHandler.removeMessages(RESTORE_STAGE4);
                            scheduleWork(RESTORE_STAGE4, 0);
                        }
                        return;
                    }

                    // The step is stored before the work, so a resume through runCurrentStep
                    // repeats the stage that was running.
                    updateWorkStep(msg.what);
                    switch (msg.what) {

                        // Step 0 (a fresh start) records BACKUP_STAGE and falls through into the
                        // backup.
                        case 0:
                            updateWorkStep(BACKUP_STAGE);
                        case BACKUP_STAGE:
                            backupDatabase();
                            break;

                        case CLEAR_STAGE:
                            // The clear waits for shell commands, so it runs off the main
                            // looper; it posts RESTORE_STAGE0 back to it when done.
                            new Thread(MediaRecovery.this::clearDatabase).start();
                            break;

                        case RESTORE_STAGE0:
                            restoreLocationStep();
                            break;

                        case RESTORE_STAGE1:
                            checkScanDone();
                            break;

                        case RESTORE_STAGE2:
                            restoreDatabaseAndSettings();
                            break;

                        case RESTORE_STAGE3:
                            checkSyncDone();
                            break;

                        // Reached from either the 10-minute timeout or CHECK_IS_SYNC_DONE.
                        // Whichever comes first stops the observer and drops the pending check, so
                        // the other cannot trigger a second run.
                        case RESTORE_STAGE4:
                            unregisterContentObserver();
                            workHandler.removeMessages(CHECK_IS_SYNC_DONE);
                            restoreUserTagsAndScan();
                            break;

                        case WORK_DONE:
                            finishWork();
                            break;
                    }

                } catch (Exception e) {
                    // Any exception from a stage run here ends the whole recovery.
                    reportRecoveryFailure(e);
                }
            }
        };
    }

    /**
     * Each line of the backup file holds 15 fields joined by "|@|", in the same keys order that
     * backupLocation writes. A field "null" (as the backup writes a missing value) is restored as
     * no value.
     */
    public boolean restoreLocation() {
        Log.d("TalreVexLib", "restoreLocation");

        final Uri uri = TalreVexUris.locationUri;
        String[] keys = {"latitude", "longitude", "locale", "country_name", "country_code", "locality", "sub_locality",
                "admin_area", "street_name", "street_number", "postal_code", "premises", "sub_admin_area",
                "address_text", "addr"};

        List<String> data;
        List<ContentValues> valuesList = new ArrayList<>();
        try {
            data = AppStorage.readLines(appContext, "sec_mp_location.backup");
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        // All lines are parsed before a single bulkInsert. A line with fewer than 15 fields throws
        // here, outside both try blocks, and the exception reaches handleMessage.
        for (String item : data) {
            String[] arr = item.split("\\|@\\|");
            ContentValues values = new ContentValues();

            for (int i = 0; i < 15; i++) {
                values.put(keys[i], arr[i].equals("null") ? null : arr[i]);
            }
            valuesList.add(values);
        }

        try {
            contentResolver.bulkInsert(uri, valuesList.toArray(new ContentValues[0]));
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
            Log.d("TalreVexLib", "Unsupported operation exception: Skip restore location!");
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Restores owner and favorite rows and the default sounds, then arms the 10-minute limit
     * before starting the sync wait with RESTORE_STAGE3.
     */
    public final void restoreDatabaseAndSettings() {
        restoreMpDatabase();
        restoreSettingData();
        scheduleWork(RESTORE_STAGE4, restoreDelay);
        scheduleWork(RESTORE_STAGE3, 0);
    }

    /**
     * Restores owner package and favorite by matching "path|owner|favorite" lines on DATA and
     * returns the number of updated rows. Paths with no row are skipped. The owner "null" (as the
     * backup writes a favorite's missing owner) is restored as no owner.
     */
    public final int restoreMpDatabase() {
        Log.d("TalreVexLib", "restoreMpDatabase");

        final Uri tableUri = MediaStore.Files.getContentUri("external");
        String[] columns = {MediaStore.Files.FileColumns._ID};
        List<String> data = new ArrayList<>();
        int idx = 0;
        try {
            data = AppStorage.readLines(appContext, "mp.backup");
            // Starts from the saved index, so a resumed run skips rows already done.
            idx = Integer.parseInt(AppStorage.getPreferenceString(appContext, "config", "key_recovery_index"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        int result = 0;
        // An index is saved only when its path matched a row. Example: stopping at i = 250 leaves
        // 200 saved, so the next run starts at 200 and updates rows 200 to 249 again with the same
        // values.
        for (int i = idx; i < data.size(); i++) {
            String[] arr = data.get(i).split("\\|");
            ContentValues values = new ContentValues();
            values.put(MediaStore.Files.FileColumns.OWNER_PACKAGE_NAME, arr[1].equals("null") ? null : arr[1]);
            values.put(MediaStore.Files.FileColumns.IS_FAVORITE, arr[2]);

            Bundle bundle = new Bundle();
            bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.MediaColumns.DATA + "=?");
            bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, new String[]{arr[0]});

            try (Cursor cursor = contentResolver.query(tableUri, columns, bundle, null)) {
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    result += contentResolver.update(MediaStore.Files.getContentUri("external", cursor.getLong(0)), values, null, null);
                    // Save progress every 100 items so that recovery can resume from here
                    if (i % 100 == 0) {
                        AppStorage.putPreferenceString(appContext, "config", "key_recovery_index", String.valueOf(i));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Last stage of real work: restores the tags, runs the provider's nondestruction scan, then
     * posts WORK_DONE to clean up.
     */
    public final void restoreUserTagsAndScan() {
        restoreUserTag();
        scanNondestructionFiles();
        scheduleWork(WORK_DONE, 0);
    }

    /**
     * Points the three default sounds back at the paths saved by backUpSettingData. The first path
     * with no matching audio row stops the rest. For example, a missing notification sound leaves
     * the ringtone restored and the alarm untouched.
     */
    public boolean restoreSettingData() {
        Log.d("TalreVexLib", "restoreSettingData");
        // ring tone
        try {
            RingtoneManager.setActualDefaultRingtoneUri(appContext, RingtoneManager.TYPE_RINGTONE, queryUriForPath(AppStorage.getPreferenceString(appContext, "config", "RINGTONE")));
            RingtoneManager.setActualDefaultRingtoneUri(appContext, RingtoneManager.TYPE_NOTIFICATION, queryUriForPath(AppStorage.getPreferenceString(appContext, "config", "NOTIFICATION_SOUND")));
            RingtoneManager.setActualDefaultRingtoneUri(appContext, RingtoneManager.TYPE_ALARM, queryUriForPath(AppStorage.getPreferenceString(appContext, "config", "ALARM_ALERT")));
        } catch (NoSuchElementException e) {
            Log.e("TalreVexLib", "Fail to restore setting Data", e);
            return false;
        }
        return true;
    }

    /**
     * Inserts each path|tag|timestamp line with the id now found for its path in secmedia media. A
     * path with no row is still inserted, without sec_media_id. Unlike the other restores, a
     * failing insert is not caught here.
     */
    public boolean restoreUserTag() {
        Log.d("TalreVexLib", "restoreUserTag");

        final Uri uri = TalreVexUris.userTagUri;
        String[] columns = {MediaStore.MediaColumns._ID};
        List<String> data;
        List<ContentValues> valuesList = new ArrayList<>();
        ContentValues[] contentValues;
        try {
            data = AppStorage.readLines(appContext, "sec_mp_user_tag.backup");
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        for (String item : data) {
            String[] arr = item.split("\\|");
            ContentValues values = new ContentValues();
            Bundle bundle = new Bundle();
            bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.MediaColumns.DATA + "=?");
            bundle.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, new String[]{arr[0]});
            try (Cursor cursor = contentResolver.query(TalreVexUris.mediaUri, columns, bundle, null)) {
                cursor.moveToFirst();
                if (cursor.getCount() > 0) {
                    values.put("sec_media_id", cursor.getString(0));
                }
            }
            values.put("tag", arr[1]);
            values.put("timestamp", arr[2]);
            valuesList.add(values);
        }

        contentValues = valuesList.toArray(new ContentValues[0]);
        contentResolver.bulkInsert(uri, contentValues);
        return true;
    }

    /**
     * Entry and resume point: posts the stored step, so a fresh run (step 0) starts with the
     * backup and a restarted run repeats its last stage.
     */
    public void runCurrentStep() {
        Log.d("TalreVexLib", "run");
        Message msg = workHandler.obtainMessage();
        msg.what = getWorkStep();
        workHandler.sendMessage(msg);
    }

    /**
     * Posts a stage or check to the main-looper handler after delayed ms; a zero delay still
     * queues behind messages that are already due.
     */
    public final void scheduleWork(int workStep, long delayed) {
        Log.d("TalreVexLib", "runNextWork: " + workStep + ", delay: " + delayed + " ms");
        Message msg = workHandler.obtainMessage();
        msg.what = workStep;
        workHandler.sendMessageDelayed(msg, delayed);
    }

    /**
     * Asks the secmedia provider to run its nondestruction_scan method with no argument and no
     * extras.
     */
    public final void scanNondestructionFiles() {
        Log.d("TalreVexLib", "scanNondestructionFiles");
        appContext.getContentResolver().call("secmedia", "nondestruction_scan", null, null);
    }

    public final void unregisterContentObserver() {
        if(!observerRegistered) {
            return;
        }
        Log.d("TalreVexLib", "unregister observer");
        appContext.getContentResolver().unregisterContentObserver(contentObserver);
        observerRegistered = false;
    }

    /**
     * Stores the step as a string under key_recovery_status and reports every positive step to the
     * receiver; 0 is stored without a report.
     */
    public void updateWorkStep(int workStep) {
        Log.d("TalreVexLib", "updateWorkStep: " + workStep);
        if (workStep > 0) {
            notifyRecoveryStatus(workStep);
        }
        AppStorage.putPreferenceString(appContext, "config", "key_recovery_status", Integer.toString(workStep));
    }

    /**
     * Clears all of "config", including the step, the resume index and the ringtone paths.
     * updateWorkStep(0) comes afterwards so the step reads 0 again. The scan receiver is released.
     */
    public final void finishWork() {
        Log.d("TalreVexLib", "workDone");
        AppStorage.clearPreferences(appContext, "config");
        AppStorage.deleteFile(appContext, "mp.backup");
        AppStorage.deleteFile(appContext, "sec_mp_location.backup");
        AppStorage.deleteFile(appContext, "sec_mp_user_tag.backup");
        unregisterContentObserver();
        if (scanReceiver != null) {
            // Setting the static field to null keeps a second finishWork from unregistering the
            // receiver again.
            appContext.unregisterReceiver(scanReceiver);
            scanReceiver = null;
        }
        updateWorkStep(0);
    }

    /**
     * Saves the file paths of the default ringtone, notification and alarm sounds into "config" as
     * paths, which restoreSettingData turns back into URIs. A null default URI stores null. The
     * first lookup that fails stops the rest, and the keys saved before it stay.
     */
    public boolean backUpSettingData() {
        Log.d("TalreVexLib", "backUpSettingData");
        try {
            // ring tone
            AppStorage.putPreferenceString(appContext, "config", "RINGTONE",
                    queryPathForUri(RingtoneManager.getActualDefaultRingtoneUri(appContext, RingtoneManager.TYPE_RINGTONE)));
            AppStorage.putPreferenceString(appContext, "config", "NOTIFICATION_SOUND",
                    queryPathForUri(RingtoneManager.getActualDefaultRingtoneUri(appContext, RingtoneManager.TYPE_NOTIFICATION)));
            AppStorage.putPreferenceString(appContext, "config", "ALARM_ALERT",
                    queryPathForUri(RingtoneManager.getActualDefaultRingtoneUri(appContext, RingtoneManager.TYPE_ALARM)));
        } catch (NoSuchElementException e) {
            Log.e("TalreVexLib", "Fail to backup setting data", e);
            return false;
        }

        return true;
    }

    /**
     * BACKUP_STAGE work: all four backups run even if one returns false, and then CLEAR_STAGE is
     * posted.
     */
    public final void backupDatabase() {
        Log.d("TalreVexLib", "backupDatabase");
        backupMpDatabase();
        backUpSettingData();
        backupLocation();
        backupUserTag();
        scheduleWork(CLEAR_STAGE, 0);
    }

    /**
     * Writes one line per secmedia location row, with the 15 columns in keys order joined by
     * "|@|". Float columns go through Double.toString. A null column is written as "null", which
     * restoreLocation reads back as no value.
     */
    public boolean backupLocation() {
        Log.d("TalreVexLib", "backupLocation");

        final Uri uri = TalreVexUris.locationUri;
        String[] keys = {"latitude", "longitude", "locale", "country_name", "country_code", "locality", "sub_locality",
                "admin_area", "street_name", "street_number", "postal_code", "premises", "sub_admin_area",
                "address_text", "addr"};

        List<String> data = new ArrayList<>();
        try (Cursor cur = contentResolver.query(uri, keys, null, null)) {
            while (cur.moveToNext()) {
                StringJoiner sj = new StringJoiner("|@|");
                for (int i = 0; i < cur.getColumnCount(); i++) {
                    String val;
                    if (cur.getType(i) == Cursor.FIELD_TYPE_FLOAT) {
                        val = Double.toString(cur.getDouble(i));
                    } else {
                        val = cur.getString(i);
                    }
                    sj.add(val);
                }
                data.add(sj.toString());
            }
            AppStorage.writeLines(appContext, "sec_mp_location.backup", data);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Saves path|owner|favorite for each external file that has an owner package or is a favorite.
     * Example line for an ownerless favorite: "/storage/emulated/0/Music/a.mp3|null|1".
     */
    public boolean backupMpDatabase() {
        Log.d("TalreVexLib", "backupMPDatabase");

        final Uri uri = MediaStore.Files.getContentUri("external");
        String[] keys = {MediaStore.MediaColumns.DATA, MediaStore.Files.FileColumns.OWNER_PACKAGE_NAME, MediaStore.Files.FileColumns.IS_FAVORITE};
        List<String> data = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.Files.FileColumns.OWNER_PACKAGE_NAME + " IS NOT NULL OR " + MediaStore.Files.FileColumns.IS_FAVORITE + "= 1");

        // The wrapper turns a null IS_FAVORITE into "0", so the favorite field is never "null" and
        // restoreMpDatabase can store it as written.
        try (Cursor cur = new CursorWrapper(contentResolver.query(uri, keys, bundle, null)) {
            @Override
            public String getString(int columnIndex) {
                if (getWrappedCursor().getColumnName(columnIndex).equals(MediaStore.Files.FileColumns.IS_FAVORITE)) {
                    if (getWrappedCursor().getString(columnIndex) == null) {
                        return "0";
                    }
                }
                return getWrappedCursor().getString(columnIndex);
            }
        }) {
            while (cur.moveToNext()) {
                StringJoiner sj = new StringJoiner("|");
                sj.add(cur.getString(0));
                sj.add(cur.getString(1));
                sj.add(cur.getString(2));
                data.add(sj.toString());
            }
            AppStorage.writeLines(appContext, "mp.backup", data);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Saves each tag as path|tag|timestamp, using the path found for its sec_media_id. Tags whose
     * id has no media row are dropped. restoreUserTag maps each path back to an id.
     */
    public boolean backupUserTag() {
        Log.d("TalreVexLib", "backupUserTag");

        final Uri uri = TalreVexUris.userTagUri;
        String[] keys = {"sec_media_id", "tag", "timestamp"};
        List<String> data = new ArrayList<>();
        try (Cursor cursor = contentResolver.query(uri, keys, null, null)) {
            while (cursor.moveToNext()) {
                StringJoiner sj = new StringJoiner("|");
                String path = queryPathById(cursor.getString(0));
                if (path == null) {
                    continue;
                }
                sj.add(path);
                sj.add(cursor.getString(1));
                sj.add(cursor.getString(2));
                data.add(sj.toString());
            }
            AppStorage.writeLines(appContext, "sec_mp_user_tag.backup", data);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * RESTORE_STAGE1 fallback: while the scanner is busy it checks again every 30 minutes. Once
     * the scanner is idle, it scans the external storage root itself, and onManualScanComplete
     * posts RESTORE_STAGE2.
     */
    public final void checkScanDone() {
        Log.d("TalreVexLib", "checkScanDone");
        if (isMediaScanning()) {
            Log.d("TalreVexLib", "Already scanning... Check again after " + scanRetryDelay + "ms");
            scheduleWork(RESTORE_STAGE1, scanRetryDelay);
            return;
        }

        MediaScannerConnection.OnScanCompletedListener listener = this::onManualScanComplete;
        Log.d("TalreVexLib", "Manual full scan start!");
        MediaScannerConnection.scanFile(appContext,
                new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()},
                null, listener);
    }

    /**
     * Starts the quiet-period wait: the observer pushes the check back on every change, and the
     * first check that fires posts RESTORE_STAGE4.
     */
    public final void checkSyncDone() {
        Log.d("TalreVexLib", "checkSyncDone");
        registerContentObserver();
        scheduleWork(CHECK_IS_SYNC_DONE, syncCheckDelay);
    }

    /**
     * Reads the step written by updateWorkStep; the stored value must parse as an integer.
     */
    public int getWorkStep() {
        int workStep = Integer.parseInt(AppStorage.getPreferenceString(appContext, "config", "key_recovery_status"));
        Log.d("TalreVexLib", "checkWorkStep: " + workStep);
        return workStep;
    }

    /**
     * Runs on its own thread from CLEAR_STAGE; scheduleWork still posts RESTORE_STAGE0 to the main
     * looper. An IOException or an interruption returns false and posts nothing.
     */
    public final boolean clearDatabase() {
        Log.d("TalreVexLib", "clearDatabase");
        // Clears both media provider packages. waitFor waits at most 60 s each and does not throw
        // on timeout; a command still running then is destroyed and RESTORE_STAGE0 follows.
        String[] command = {"cmd package clear com.google.android.providers.media.module", "cmd package clear com.samsung.android.providers.media"};
        Runtime runtime = Runtime.getRuntime();
        try {
            for (String s : command) {
                Process p = runtime.exec(s);
                if (!p.waitFor(60L, TimeUnit.SECONDS)) {
                    p.destroy();
                }
            }
            scheduleWork(RESTORE_STAGE0, 0);
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
