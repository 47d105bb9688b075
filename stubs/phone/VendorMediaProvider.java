package phone;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the vendor's media provider (authority "secmedia") on the media store's database
 * (MediaDatabase): "media" (the vendor's view of the files, with media_id and datetime; query and
 * update), "local" (where it tells of changes), "nondestruction" (the originals kept after edits,
 * kept in ORIGINALS on storage: query, delete, insert), "raw_sql" (runs the SELECT it is handed),
 * "cmh/location" (distinct=true for distinct rows) and "cmh/usertag" (query, insert, delete), and
 * the calls "force_sync" (brings the database in line with the files on storage, a full sync
 * when its argument is "full_force_sync", and answers through the PendingIntent in
 * Intent.EXTRA_INTENT with the int[] extra force_sync_result holding the rows changed) and
 * "nondestruction_scan" (lists the kept originals anew with their hashes).
 */
public class VendorMediaProvider extends ContentProvider {
    /** Where the originals of edited photos are kept on storage. */
    public static final File ORIGINALS = new File(StandIns.ROOT, "DCIM/.nondestruction");

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The table a uri names. */
    private static String table(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        switch (path) {
            case "/media":
            case "/local":
                return "media";
            case "/nondestruction":
                return "nondestruction";
            case "/cmh/location":
                return "location";
            case "/cmh/usertag":
                return "usertag";
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    /** The table to write for a uri: the vendor's view of the files writes to the files. */
    private static String writableTable(Uri uri) {
        String table = table(uri);
        return table.equals("media") ? "files" : table;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        if ("/raw_sql".equals(uri.getPath())) {
            Bundle args = queryArgs == null ? Bundle.EMPTY : queryArgs;
            return MediaDatabase.get().rawQuery(args.getString(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION),
                    args.getStringArray(android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS));
        }
        boolean distinct = "true".equals(uri.getQueryParameter("distinct"));
        return MediaDatabase.query(table(uri), projection, queryArgs, null, new ArrayList<>(), distinct);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return query(uri, projection, MediaDatabase.toBundle(selection, selectionArgs, sortOrder), null);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = MediaDatabase.get().insert(writableTable(uri), null, values);
        changed();
        return id < 0 ? null : uri.buildUpon().clearQuery().appendPath(Long.toString(id)).build();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = MediaDatabase.get().update(writableTable(uri), values, selection, selectionArgs);
        changed();
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = MediaDatabase.get().delete(writableTable(uri), selection, selectionArgs);
        changed();
        return count;
    }

    private void changed() {
        StandIns.notifyMediaChange();
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if ("force_sync".equals(method)) {
            int[] changes = new int[1];
            MediaScanner.scan(StandIns.ROOT, "full_force_sync".equals(arg), changes);
            PendingIntent finish = extras == null ? null : extras.getParcelable(Intent.EXTRA_INTENT, PendingIntent.class);
            if (finish != null) {
                try {
                    finish.send(getContext(), 0, new Intent().putExtra("force_sync_result", changes));
                } catch (PendingIntent.CanceledException e) {
                    Log.w("VendorMediaProvider", "force_sync: the caller's intent is gone", e);
                }
            }
            return null;
        } else if ("nondestruction_scan".equals(method)) {
            scanOriginals();
            return null;
        }
        return super.call(method, arg, extras);
    }

    /** Lists the files in ORIGINALS anew in nondestruction, with the hash of each. */
    public static void scanOriginals() {
        MediaDatabase.get().delete("nondestruction", null, null);
        File[] originals = ORIGINALS.listFiles();
        if (originals != null) {
            for (File original : originals) {
                ContentValues values = new ContentValues();
                values.put("path", original.getAbsolutePath());
                values.put("hash", hash(original));
                MediaDatabase.get().insert("nondestruction", null, values);
            }
        }
        StandIns.notifyMediaChange();
    }

    /** The SHA-1 of a file's content, in hex. */
    public static String hash(File file) {
        try (InputStream in = Files.newInputStream(file.toPath())) {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
