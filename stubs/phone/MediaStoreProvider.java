package phone;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFile;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's media store (authority "media") on the SQLite database of
 * MediaDatabase: the Files, Images, Video and Audio uris of a volume ("external" holds every
 * external volume), with or without a row id; query with selection arguments or the Bundle
 * arguments (selection, sort order, group by, having, limit, match-pending: pending rows are left
 * out unless asked for), insert (a pending row expires after 7 days and keeps its file under a
 * ".pending-" name), update, delete (the file too, unless the uri says deletedata=false),
 * reading and writing a row's file (no transcoding), canonical uris, no ready-made thumbnails, the media scanner uri's volume column, and
 * the "scan_file" call (MediaScanner).
 */
public class MediaStoreProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    private static boolean isScannerUri(Uri uri) {
        return uri.getPathSegments().size() > 1 && "media_scanner".equals(uri.getPathSegments().get(1));
    }

    /** The rows a uri names, as a where clause over files; args receives its arguments. */
    private static String where(Uri uri, Bundle queryArgs, List<String> args) {
        List<String> segments = uri.getPathSegments();
        String where = null;
        String volume = segments.isEmpty() ? MediaStore.VOLUME_EXTERNAL : segments.get(0);
        if (!MediaStore.VOLUME_EXTERNAL.equals(volume)) {
            where = "volume_name=?";
            args.add(volume);
        }
        String kind = segments.size() > 1 ? segments.get(1) : "file";
        int mediaType = "images".equals(kind) ? MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE : "video".equals(kind) ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                : "audio".equals(kind) ? MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO : -1;
        if (mediaType > 0) {
            where = MediaDatabase.and(where, "media_type=?");
            args.add(Integer.toString(mediaType));
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            where = MediaDatabase.and(where, "_id=?");
            args.add(last);
        }
        int matchPending = queryArgs == null ? 0 : queryArgs.getInt(MediaStore.QUERY_ARG_MATCH_PENDING, 0);
        if (matchPending == MediaStore.MATCH_DEFAULT || matchPending == MediaStore.MATCH_EXCLUDE) {
            where = MediaDatabase.and(where, "is_pending=0");
        } else if (matchPending == MediaStore.MATCH_ONLY) {
            where = MediaDatabase.and(where, "is_pending=1");
        }
        return where;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancellationSignal) {
        if (isScannerUri(uri)) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.MEDIA_SCANNER_VOLUME});
            cursor.addRow(new Object[] {MediaScanner.scanningVolume});
            return cursor;
        }
        if (uri.getPathSegments().contains("thumbnails")) {
            // no thumbnail is made ahead of time: the caller reads the file itself
            return new MatrixCursor(projection != null ? projection : new String[] {"_data"});
        }
        List<String> args = new ArrayList<>();
        String where = where(uri, queryArgs, args);
        return MediaDatabase.query("files", projection, queryArgs, where, args, false);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return query(uri, projection, MediaDatabase.toBundle(selection, selectionArgs, sortOrder), null);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = query(uri, new String[] {"mime_type"}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        if (isScannerUri(uri)) {
            MediaScanner.scanningVolume = initialValues.getAsString(MediaStore.MEDIA_SCANNER_VOLUME);
            return uri;
        }
        ContentValues values = new ContentValues(initialValues);
        long now = System.currentTimeMillis() / 1000;
        String name = values.getAsString("_display_name");
        if (values.getAsString("mime_type") == null && name != null) {
            values.put("mime_type", MediaFile.getMimeTypeForFile(name));
        }
        int mediaType = MediaDatabase.mediaType(values.getAsString("mime_type"));
        values.put("media_type", mediaType);
        boolean pending = Integer.valueOf(1).equals(values.getAsInteger("is_pending"));
        if (pending && values.getAsLong("date_expires") == null) {
            values.put("date_expires", now + 7 * 24 * 3600);
        }
        if (values.getAsString("_data") == null) {
            String folder = values.getAsString("relative_path");
            if (folder == null) {
                folder = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE ? "Pictures/" : mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? "Movies/"
                        : mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO ? "Music/" : "Download/";
            }
            File dir = new File(StandIns.ROOT, folder);
            dir.mkdirs();
            String fileName = pending ? ".pending-" + values.getAsLong("date_expires") + "-" + name : name;
            values.put("_data", new File(dir, fileName).getAbsolutePath());
        }
        File file = new File(values.getAsString("_data"));
        values.put("relative_path", MediaScanner.relativePath(file));
        values.put("volume_name", MediaScanner.volumeName(file));
        values.put("date_added", now);
        if (!values.containsKey("owner_package_name")) {
            // the app that adds a file owns it; this process holds only the app itself
            values.put("owner_package_name", getContext().getPackageName());
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            // the row stands without its file, as a row whose file is gone does
        }
        long id = MediaDatabase.get().insert("files", null, values);
        StandIns.notifyMediaChange();
        return id < 0 ? null : MediaStore.Files.getContentUri("external", id);
    }

    @Override
    public int update(Uri uri, ContentValues values, Bundle extras) {
        List<String> args = new ArrayList<>();
        String where = MediaDatabase.and(where(uri, extras, args), extras == null ? null : extras.getString(ContentResolver.QUERY_ARG_SQL_SELECTION));
        int count = MediaDatabase.get().update("files", values, where,
                MediaDatabase.concat(args, extras == null ? null : extras.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS)));
        if (count > 0) {
            StandIns.notifyMediaChange();
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return update(uri, values, MediaDatabase.toBundle(selection, selectionArgs, null));
    }

    @Override
    public int delete(Uri uri, Bundle extras) {
        if (isScannerUri(uri)) {
            MediaScanner.scanningVolume = null;
            return 1;
        }
        List<String> args = new ArrayList<>();
        String where = where(uri, extras, args);
        boolean deleteData = !"false".equals(uri.getQueryParameter("deletedata"));
        List<String> ids = new ArrayList<>();
        try (Cursor c = MediaDatabase.query("files", new String[] {"_id", "_data"}, extras, where, args, false)) {
            while (c.moveToNext()) {
                ids.add(c.getString(0));
                if (deleteData && c.getString(1) != null) {
                    new File(c.getString(1)).delete();
                }
            }
        }
        int count = 0;
        for (String id : ids) {
            count += MediaDatabase.get().delete("files", "_id=?", new String[] {id});
        }
        if (count > 0) {
            StandIns.notifyMediaChange();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return delete(uri, MediaDatabase.toBundle(selection, selectionArgs, null));
    }

    /** Opens a row's file in the given mode, as the phone does (Robolectric opens a writing mode for reading too). */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Bundle args = new Bundle();
        args.putInt(MediaStore.QUERY_ARG_MATCH_PENDING, MediaStore.MATCH_INCLUDE);
        try (Cursor c = query(uri, new String[] {"_data"}, args, null)) {
            if (c == null || !c.moveToFirst()) {
                throw new FileNotFoundException("No item at " + uri);
            }
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts) throws FileNotFoundException {
        if (opts != null && opts.containsKey(MediaStore.EXTRA_FILE_DESCRIPTOR)) {
            // asked for a file's untranscoded form (ExifInterface and others on a descriptor):
            // this media store transcodes nothing, so every descriptor is already the original
            throw new FileNotFoundException("Input file descriptor is already original");
        }
        return super.openTypedAssetFile(uri, mimeTypeFilter, opts);
    }

    @Override
    public Uri canonicalize(Uri uri) {
        return uri.buildUpon().appendQueryParameter("canonical", "1").build();
    }

    @Override
    public Uri uncanonicalize(Uri uri) {
        return uri.buildUpon().clearQuery().build();
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (MediaStore.SCAN_FILE_CALL.equals(method)) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, MediaScanner.scan(new File(arg), false, new int[1]));
            return out;
        }
        return super.call(method, arg, extras);
    }
}
