/*
 * Finds and removes leftover media entries: expired pending items, and image or video rows under
 * /data/sec/camera/. findJunkFiles collects both kinds from two provider queries and tags each
 * record with a classifyFile code. deleteJunk resolves each record to a File and classifies it
 * again. By that code it deletes the row, deletes the row with a deletedata=false parameter,
 * rescans the path, or retypes the row as non-media and deletes the file from disk. Both methods
 * rely on the same codes, so changing a code in classifyFile means changing the switch in
 * deleteJunk as well.
 */
package jalmevia;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import talrevex.FileRecord;
import talrevex.TalreVexUris;

public class JunkFileCleaner {

    /**
     * The cutoff, in seconds, is fixed once when the class is initialized, not each time the
     * string is read.
     */
    public static final String expiredPendingSelection = "(is_pending=1 AND date_expires<" + System.currentTimeMillis()/1000 + ")";

    public final Context context;

    public JunkFileCleaner(Context context) {
        this.context = context;
    }

    /**
     * Returns rows deleted or updated, plus one per rescanned path. Records that resolve to no
     * File are skipped and not counted.
     */
    public int deleteJunk(List<FileRecord> junkFiles) {
        Bundle queryArgs;
        ContentResolver resolver;
        Uri uri;

        int deletedCount = 0;

        for (FileRecord file: junkFiles) {
            File realFile = resolveFile(file);
            if (realFile == null) {
                continue;
            }

            queryArgs = new Bundle();
            // Pending rows are left out of resolver calls unless MATCH_INCLUDE is set, so without
            // this the delete after the switch would not reach them.
            queryArgs.putInt(MediaStore.QUERY_ARG_MATCH_PENDING, MediaStore.MATCH_INCLUDE);

            // Cases 0 and 1 only choose the resolver and Uri and reach the delete after the
            // switch. Cases 2 and 3 handle the record themselves and continue.
            switch (classifyFile(realFile)) {
                case 0:
                    resolver = context.getContentResolver();
                    uri = file.getUri();
                    break;
                case 1:
                    resolver = context.getContentResolver();
                    uri = file.getUri().buildUpon().appendQueryParameter("deletedata", "false").build();
                    break;
                case 2:
                    MediaScannerConnection.scanFile(context.getApplicationContext(),
                            new String[] {realFile.getAbsolutePath()}, null, null);
                    // A rescan counts as one removal even though nothing is deleted here and the
                    // scan runs asynchronously.
                    deletedCount++;
                    continue;
                case 3:
                    // mark the entry as non-media in the provider
                    String selection = MediaStore.MediaColumns.DATA + "=?";
                    String[] selectionArgs = { file.getPath() };

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_NONE);

                    ContentResolver contentResolver = context.getContentResolver();
                    // Adds the number of rows whose _data equals the record's path; the file
                    // deletion below adds nothing to the count.
                    deletedCount += contentResolver.update(TalreVexUris.mediaUri, values, selection, selectionArgs);

                    // delete from storage
                    try {
                        // A failed delete is only printed; the row has already been retyped and
                        // counted.
                        Files.delete(realFile.toPath());
                    } catch(IOException e) {
                        e.printStackTrace();
                    }

                    continue;
                default:
                    continue;
            }

            deletedCount += resolver.delete(uri, queryArgs);
        }
        Log.d("TalreVexLib", "execute JunkFileCare, count " + deletedCount);
        return deletedCount;
    }

    /**
     * Needs either a path or a Uri. With no path it returns null when the Uri has no row. The
     * cursor is closed in finally after the return value has been built.
     */
    public final File resolveFile(FileRecord file) {
        if (file.getPath() != null) {
            return new File(file.getPath());
        }

        // look up the path from the provider
        Uri fileUri = file.getUri();

        String[] projection = { MediaStore.Files.FileColumns.DATA };

        Cursor c = context.getContentResolver().query(fileUri, projection, null, null, null);

        try {
            if (c.moveToFirst()) {
                return new File(c.getString(0));
            } else {
                return null;
            }
        } finally {
            c.close();
        }
    }



    /**
     * Returns records with id, path and a junk_file_type extra. The camera query's results are
     * appended after the pending ones.
     */
    public List<FileRecord> findJunkFiles() {
        List<FileRecord> records = new ArrayList<>();
        String[] projection;

        // Find expired pending files
        projection = new String[] {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_EXPIRES
        };

        Bundle queryArgs = new Bundle();
        // Only pending rows are selected here; the expiry test is done in Java below, not in SQL.
        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.Files.FileColumns.IS_PENDING + "=1");
        queryArgs.putInt(MediaStore.QUERY_ARG_MATCH_PENDING, MediaStore.MATCH_INCLUDE);

        try (Cursor cursor = context.getContentResolver().query(TalreVexUris.externalFilesUri,
                        projection, queryArgs,null)) {
            while (cursor.moveToNext()) {
                Long id = cursor.getLong(0);
                String path = cursor.getString(1);
                Long dateExpires = cursor.getLong(2);
                Bundle extras = new Bundle();
                extras.putInt("junk_file_type", classifyFile(new File(path)));
                // now is taken per row in seconds, matching date_expires. A row is kept only when
                // it expired strictly earlier: with now 1000, expiry 999 is added and expiry 1000
                // is skipped.
                Long now = System.currentTimeMillis() / 1000;

                if (path.contains("/storage/emulated/0/Android/.Trash/") || dateExpires >= now) {
                    continue;
                }
                records.add(FileRecord.builder().
                        setId(id)
                        .setPath(path)
                        .setExtras(extras)
                        .build());
            }
        }

        // Find image and video entries under /data/sec/camera/
        projection = new String[] {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA
        };

        try (Cursor cursor = context.getContentResolver().query(TalreVexUris.mediaUri,
                projection, "(_data LIKE '/data/sec/camera/%' AND " + MediaStore.Files.FileColumns.MEDIA_TYPE + " in (1,3))", null, null)) {
            while (cursor.moveToNext()) {
                Long id = cursor.getLong(0);
                String path = cursor.getString(1);
                Bundle extras = new Bundle();
                extras.putInt("junk_file_type", classifyFile(new File(path)));
                records.add(FileRecord.builder().
                        setId(id)
                        .setPath(path)
                        .setExtras(extras)
                        .build());
            }
        }
        Log.d("TalreVexLib", "JunkFile count : " + records.size());

        return records;
    }

    // 0: pending file, 1: .nomedia, 3: camera file, 2: anything else
    public int classifyFile(File file) {
        String path = file.toString();

        if (path.contains(".pending")) {
            return 0;
        } else if (".nomedia".equals(file.getName())) {
            return 1;
        } else if (file.getPath().startsWith("/data/sec/camera/")) {
            return 3;
        } else {
            return 2;
        }
    }
}
