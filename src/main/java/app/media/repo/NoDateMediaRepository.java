/*
 * Finds media that the DatetakenFixer library reports as lacking a date taken, and writes dates
 * into them, either one file at a time or as a batch. Every public method posts its work onto one
 * static HandlerThread, so tasks run one after another off the caller's thread and callbacks are
 * delivered there. Each task first checks isRecovering and, when it is set, answers with an empty
 * or failed result. Loaded dates come from a record's extras or, failing that, from a content
 * query on mediaUri; single-file writes go through ExifFileWriter for videos or ExifDates for
 * other files, followed by a media rescan.
 */
package app.media.repo;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;

import app.media.ExifDates;
import app.media.ExifFileWriter;
import app.media2.MediaUtils;
import app.util.DebugLog;

import talrevex.FileRecord;

import jalmevia.DatetakenFixer;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import model.EditedFile;
import model.FileItem;

public class NoDateMediaRepository extends BaseMediaRepository implements INoDateMediaRepository {

    /**
     * Library helper built from the application context; it supplies the undated file list and
     * performs the batch fix.
     */
    public final DatetakenFixer dataSource;
    /**
     * Static, so one thread serves every instance in the process and queued tasks run strictly in
     * post order.
     */
    public static final HandlerThread thread = new HandlerThread("MediaRepo-NoDateMediaRepository");
    /**
     * Queried by path only for records that carry no extras bundle.
     */
    public static final Uri mediaUri = Uri.parse("content://secmedia/media");
    public static final Handler handler;

    static {
        // getLooper returns null for a thread that is not alive, so start must come before the
        // Handler is built.
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public NoDateMediaRepository(final Application application) {
        this.context = application.getApplicationContext();
        dataSource = new DatetakenFixer(context);
    }

    // Runs directly when already on the repository thread, otherwise posts to it.
    public static void runOnMediaThread(Runnable runnable) {
        // Comparing thread ids lets work already running on the repository thread call back in and
        // run inline, rather than being queued behind itself.
        if ((thread.getThreadId()) == (android.os.Process.myTid())) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    private void doLoadFilesWithoutMetadata(NoDateFilesCallback callback) {
        ArrayList<FileItem> mData = new ArrayList<>();
        // While recovering, this reports an empty list with a zero total and skips the library
        // query entirely.
        if (this.isRecovering(context)) {
            DebugLog.logInfo("MediaRepo-NoDateMediaRepository", "getFilesWithoutMetadata return");
            if (callback != null) {
                callback.onFilesLoaded(mData, 0);
            }
            return;
        }
        DebugLog.logInfo("MediaRepo-NoDateMediaRepository", "getFilesWithoutMetadata start");
        long startTime = System.currentTimeMillis();
        List<FileRecord> lstFile = dataSource.findNoDatetaken();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        DebugLog.logInfo("MediaRepo-NoDateMediaRepository", "Time load no data file from lib " + duration + "ms");
        // An empty library result short-circuits with the same empty list and zero total.
        if (lstFile.size() == 0) {
            if (callback != null) {
                callback.onFilesLoaded(mData, 0);
            }
            return;
        }
        for (FileRecord item : lstFile) {
            // Stays 0 when neither the extras bundle nor the database row supplies a value.
            long datetakenFromDB = 0;
            if (item.getExtras() != null) {
                datetakenFromDB = item.getExtras().getLong("datetime");
            } else {
                // Matches the row whose _data equals the file path; try-with-resources closes the
                // cursor, and any query error is logged and leaves the date at 0.
                try (Cursor cursorDbExtra = context.getContentResolver().query( mediaUri, null, "_data = ?", new String[]{item.getPath()}, null)) {
                    if (cursorDbExtra != null) {
                        // Only the first matching row is read; with no match the date remains 0.
                        if (cursorDbExtra.moveToFirst()) {
                            datetakenFromDB = cursorDbExtra.getLong(cursorDbExtra.getColumnIndex("datetime"));
                        }
                    }
                } catch (Exception e) {
                    DebugLog.logError("get datetime from db", e.toString());
                }
            }
            FileItem itemTmp = new FileItem();
            itemTmp.setPath(item.getPath());
            itemTmp.setUri(item.getUri());
            itemTmp.setDateTaken(datetakenFromDB);
            mData.add(itemTmp);
        }
        if (callback != null) {
            // The total is the library count; each record yields exactly one item, so it equals
            // the list size, for example 5 records give 5 items and a sum of 5.
            callback.onFilesLoaded(mData, lstFile.size());
        }
        long endTime2 = System.currentTimeMillis();
        long duration2 = endTime2 - startTime;
        DebugLog.logInfo("MediaRepo-NoDateMediaRepository", "Total time load no data file  " + duration2 + "ms");
    }

    /**
     * Copies only uri and path into a freshly built record; all other fields keep their builder
     * defaults.
     */
    public static FileRecord toFileRecord(EditedFile item) {
        FileRecord record = FileRecord.builder().build();
        record.setUri(item.getUri());
        record.setPath(item.getPath());
        return record;
    }

    private void doSetMetadataNewTime(IMediaCallback callback, FileItem file, long newTime) {
        int dataRowAffected = 0;
        boolean labelresult = false;
        if (this.isRecovering(context)) {
            if (callback != null) {
                callback.onResult(labelresult, dataRowAffected);
            }
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        // The descriptor is opened read-write and stays open until the outer try ends, which is
        // after the write and the rescan request.
        try (ParcelFileDescriptor fd = resolver.openFileDescriptor(file.getUri(), "rw")) {
            try {
                // Videos are written by path; other files go through the open descriptor, and a
                // null descriptor skips the write, leaving the count at 0.
                if(MediaUtils.isVideoFile(file.getPath())) {
                    dataRowAffected = ExifFileWriter.writeDateTimeToFile(file.getPath(), newTime);
                }
                else {
                    if(fd != null){
                        dataRowAffected = ExifDates.writeExifDate(fd, newTime);
                    }
                }
                // The rescan follows either write branch; an exception thrown by the write skips
                // it.
                MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
            } catch (Exception e) {
                // Catching here keeps the callback below reachable; the outer catch covers
                // failures in opening or closing the descriptor.
                DebugLog.logError("MediaRepo-NoDateMediaRepository", " setMetadataNewTime 1: " + e);
            }
        } catch (Exception e) {
            DebugLog.logError("MediaRepo-NoDateMediaRepository", " setMetadataNewTime 2: " + e);
        }
        if (callback != null) {
            // Only a count of exactly 1 reports true; a count of 0, or any other count, reports
            // false together with that count.
            callback.onResult((dataRowAffected == 1) ? true : labelresult, dataRowAffected);
        }
    }


    /**
     * Converts every item to a record holding only its uri and path, then hands the batch to the
     * library; the result is true only when the library reports more than zero rows.
     */
    private void updateMetadataBatch(IMediaCallback callback, ArrayList<FileItem> listFile) {
        boolean labelresult = false;
        if (this.isRecovering(context)) {
            if (callback != null) {
                // -1 means nothing was attempted, both here and for an empty list, which keeps it
                // apart from a library result of 0.
                callback.onResult(labelresult, -1);
            }
            return;
        }
        int rowAffected = -1;
        List<FileRecord> listTmp = listFile.stream().map(f -> toFileRecord(f)).collect(Collectors.toList());
        if (listTmp.size() > 0) {
            rowAffected = dataSource.fixDatetaken(listTmp);
            if (rowAffected > 0) {
                labelresult = true;
            }
        }
        if (callback != null) {
            callback.onResult(labelresult, rowAffected);
        }
    }

    /**
     * Public entry points only queue work; the callback fires later on the repository thread, or
     * inline when the call already comes from that thread.
     */
    @Override
    public void setMetadataNewTime(FileItem file, long newTime, IMediaCallback callback) {
        runOnMediaThread(() -> doSetMetadataNewTime(callback, file, newTime));
    }


    @Override
    public void loadFilesWithoutMetadata(NoDateFilesCallback callback) {
        runOnMediaThread(() -> doLoadFilesWithoutMetadata(callback));
    }

    @Override
    public void updateMetadata(ArrayList<FileItem> listFile, IMediaCallback callback) {
        runOnMediaThread(() -> updateMetadataBatch(callback, listFile));
    }
}
