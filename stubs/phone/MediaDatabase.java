package phone;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the phone's media databases: the media store's (table files, in the data of
 * package com.google.android.providers.media.module) and the vendor media provider's (tables
 * nondestruction, location, usertag, in the data of com.samsung.android.providers.media), each
 * in its package's folder under StandIns.dataDir so that `cmd package clear` wipes one of them.
 * The vendor's database is attached to the media store's, so that both providers share one
 * connection and SQL over both runs as one. A package whose data was cleared starts over empty on
 * the next call, as the phone's provider does after its process is restarted.
 */
public class MediaDatabase {
    public static final String MEDIA_PACKAGE = "com.google.android.providers.media.module";
    public static final String VENDOR_PACKAGE = "com.samsung.android.providers.media";

    private static SQLiteDatabase db;

    public static synchronized SQLiteDatabase get() {
        File media = new File(StandIns.dataDir(MEDIA_PACKAGE), "external.db");
        File vendor = new File(StandIns.dataDir(VENDOR_PACKAGE), "secmedia.db");
        if (db != null && db.isOpen() && media.exists() && vendor.exists()) {
            return db;
        }
        close();
        media.getParentFile().mkdirs();
        vendor.getParentFile().mkdirs();
        db = SQLiteDatabase.openOrCreateDatabase(media, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE,"
                + " _display_name TEXT, relative_path TEXT, volume_name TEXT, mime_type TEXT, media_type INTEGER DEFAULT 0,"
                + " _size INTEGER, width INTEGER, height INTEGER, duration INTEGER, date_added INTEGER, date_modified INTEGER,"
                + " datetaken INTEGER, owner_package_name TEXT, is_pending INTEGER DEFAULT 0, date_expires INTEGER,"
                + " is_favorite INTEGER DEFAULT 0, original_file_hash TEXT)");
        db.execSQL("ATTACH DATABASE ? AS vendor", new Object[] {vendor.getPath()});
        db.execSQL("CREATE TABLE IF NOT EXISTS vendor.nondestruction (_id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT UNIQUE, hash TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS vendor.location (_id INTEGER PRIMARY KEY AUTOINCREMENT, latitude REAL, longitude REAL,"
                + " locale TEXT, country_name TEXT, country_code TEXT, locality TEXT, sub_locality TEXT, admin_area TEXT,"
                + " street_name TEXT, street_number TEXT, postal_code TEXT, premises TEXT, sub_admin_area TEXT, address_text TEXT, addr TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS vendor.usertag (_id INTEGER PRIMARY KEY AUTOINCREMENT, sec_media_id INTEGER, tag TEXT, timestamp INTEGER)");
        // The vendor's view of the media store's files: media_id is the media store's _id and
        // datetime the date the gallery shows (the date taken, else the last modification).
        db.execSQL("CREATE TEMP VIEW IF NOT EXISTS media AS SELECT *, _id AS media_id,"
                + " CASE WHEN datetaken > 0 THEN datetaken ELSE date_modified * 1000 END AS datetime FROM files");
        return db;
    }

    public static synchronized void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    /**
     * Runs a query given as the platform's Bundle arguments (SQL selection, arguments, sort order,
     * group by, having, limit), within the rows that where (with whereArgs) leaves.
     */
    public static Cursor query(String table, String[] projection, Bundle args, String where, List<String> whereArgs, boolean distinct) {
        Bundle queryArgs = args == null ? Bundle.EMPTY : args;
        String selection = queryArgs.getString(ContentResolver.QUERY_ARG_SQL_SELECTION);
        String[] selectionArgs = queryArgs.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS);
        return get().query(distinct, table, projection, and(where, selection), concat(whereArgs, selectionArgs),
                queryArgs.getString(ContentResolver.QUERY_ARG_SQL_GROUP_BY), queryArgs.getString(ContentResolver.QUERY_ARG_SQL_HAVING),
                queryArgs.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), queryArgs.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
    }

    public static Bundle toBundle(String selection, String[] selectionArgs, String sortOrder) {
        Bundle args = new Bundle();
        args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
        args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
        args.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
        return args;
    }

    public static String and(String a, String b) {
        if (a == null || a.isEmpty()) {
            return b;
        }
        return b == null || b.isEmpty() ? a : "(" + a + ") AND (" + b + ")";
    }

    public static String[] concat(List<String> first, String[] second) {
        List<String> all = new ArrayList<>(first);
        if (second != null) {
            all.addAll(Arrays.asList(second));
        }
        return all.isEmpty() ? null : all.toArray(new String[0]);
    }

    /** Media type of a mime type as the media store records it. */
    public static int mediaType(String mimeType) {
        if (mimeType == null) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
        } else if (mimeType.startsWith("image/")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        } else if (mimeType.startsWith("video/")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        } else if (mimeType.startsWith("audio/")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        }
        return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
    }
}
