package phone;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaFile;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Stand-in for the phone's media scanner (the media store's "scan_file" call behind
 * MediaScannerConnection.scanFile, and the vendor provider's syncs): reads each file on storage
 * into the media store as the phone does: name, folder, volume, size, mime and media type, date
 * modified, the date taken (a photo's EXIF original date, an MP4 video's creation time), width
 * and height, a video's duration (and for the platform's media metadata retriever, a video's size
 * and rotation: readMovie), and for an edited photo the hash of its kept original (EXIF
 * ImageUniqueID, see StandIns.keepOriginal). A folder is scanned whole, hidden entries aside, and
 * the rows of files gone from it are removed.
 */
public class MediaScanner {
    /** The volume of the folder being scanned, which the scanner uri's volume column reports. */
    public static volatile String scanningVolume;

    /**
     * Scans a file or a folder and returns the file's row uri (null for a folder or a missing
     * file, whose row is removed). Unless full, a file whose size and date match its row is left
     * as it is. changes[0] grows by the rows added, changed or removed.
     */
    public static Uri scan(File file, boolean full, int[] changes) {
        if (file.isDirectory()) {
            scanningVolume = volumeName(file);
            try {
                scanFolder(file, full, changes);
                removeGone(file.getAbsolutePath() + "/", changes);
            } finally {
                scanningVolume = null;
            }
            return null;
        } else if (!file.isFile()) {
            removeGone(file.getAbsolutePath(), changes);
            return null;
        }
        return scanFile(file, full, changes);
    }

    private static void scanFolder(File folder, boolean full, int[] changes) {
        File[] children = folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                scanFolder(child, full, changes);
            } else {
                scanFile(child, full, changes);
            }
        }
    }

    /** Removes the rows (pending ones aside) under the prefix whose files are gone. */
    private static void removeGone(String prefix, int[] changes) {
        SQLiteDatabase db = MediaDatabase.get();
        List<String> gone = new ArrayList<>();
        try (Cursor c = db.query("files", new String[] {"_id", "_data"}, "is_pending=0", null, null, null, null)) {
            while (c.moveToNext()) {
                String path = c.getString(1);
                if (path != null && path.startsWith(prefix) && !new File(path).exists()) {
                    gone.add(c.getString(0));
                }
            }
        }
        for (String id : gone) {
            changes[0] += db.delete("files", "_id=?", new String[] {id});
        }
        if (!gone.isEmpty()) {
            StandIns.notifyMediaChange();
        }
    }

    private static Uri scanFile(File file, boolean full, int[] changes) {
        String path = file.getAbsolutePath();
        SQLiteDatabase db = MediaDatabase.get();
        long id = -1;
        try (Cursor c = db.query("files", new String[] {"_id", "_size", "date_modified"}, "_data=?", new String[] {path}, null, null, null)) {
            if (c.moveToFirst()) {
                id = c.getLong(0);
                if (!full && c.getLong(1) == file.length() && c.getLong(2) == file.lastModified() / 1000) {
                    return MediaStore.Files.getContentUri("external", id);
                }
            }
        }
        ContentValues values = read(file);
        if (id < 0) {
            values.put("date_added", System.currentTimeMillis() / 1000);
            id = db.insert("files", null, values);
        } else {
            db.update("files", values, "_id=?", new String[] {Long.toString(id)});
        }
        changes[0]++;
        StandIns.notifyMediaChange();
        return MediaStore.Files.getContentUri("external", id);
    }

    private static ContentValues read(File file) {
        String path = file.getAbsolutePath();
        String mimeType = MediaFile.getMimeTypeForFile(path);
        int mediaType = MediaDatabase.mediaType(mimeType);
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("_display_name", file.getName());
        values.put("relative_path", relativePath(file));
        values.put("volume_name", volumeName(file));
        values.put("mime_type", mimeType);
        values.put("media_type", mediaType);
        values.put("_size", file.length());
        values.put("date_modified", file.lastModified() / 1000);
        values.putNull("datetaken");
        if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            values.put("width", bounds.outWidth);
            values.put("height", bounds.outHeight);
            try {
                ExifInterface exif = new ExifInterface(path);
                long taken = exif.getDateTimeOriginal();
                if (taken > 0 && exif.getAttribute(ExifInterface.TAG_OFFSET_TIME_ORIGINAL) == null) {
                    // a date without offset is the phone's local time
                    taken -= TimeZone.getDefault().getOffset(taken);
                }
                values.put("datetaken", taken > 0 ? taken : null);
                values.put("original_file_hash", exif.getAttribute(ExifInterface.TAG_IMAGE_UNIQUE_ID));
            } catch (IOException e) {
                // not readable as EXIF: no date taken
            }
        } else if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
            readMovie(file, values);
        }
        return values;
    }

    /**
     * Reads an MP4 / QuickTime movie's header: its creation time as the date taken (none when
     * unset) and its duration in milliseconds. It also tells the platform's media metadata
     * retriever, which reads no file under Robolectric, what the phone's reads from a video: its
     * duration, and its first track's width, height and rotation (from the track header's matrix).
     * A file without a movie header gets neither.
     */
    private static void readMovie(File file, ContentValues values) {
        String path = file.getAbsolutePath();
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            if (!seekBox(in, 0x6d766864)) { // mvhd
                return;
            }
            boolean wide = in.read() == 1;
            in.skipBytes(3);
            long created = wide ? in.readLong() : in.readInt() & 0xffffffffL;
            in.skipBytes(wide ? 8 : 4);
            long scale = in.readInt() & 0xffffffffL;
            long duration = wide ? in.readLong() : in.readInt() & 0xffffffffL;
            long createdMs = created == 0 ? 0 : (created - 2082844800L) * 1000;
            long durationMs = scale == 0 ? 0 : duration * 1000 / scale;
            values.put("datetaken", createdMs > 0 ? createdMs : null);
            values.put("duration", durationMs);
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, Long.toString(durationMs));
            if (!seekBox(in, 0x746b6864)) { // tkhd
                return;
            }
            in.skipBytes(in.read() == 1 ? 3 + 32 + 16 : 3 + 20 + 16);
            int a = in.readInt();
            int b = in.readInt();
            in.skipBytes(28);
            long rotation = (Math.round(Math.toDegrees(Math.atan2(b, a))) + 360) % 360;
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, Integer.toString(in.readInt() >>> 16));
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, Integer.toString(in.readInt() >>> 16));
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, Long.toString(rotation));
        } catch (IOException e) {
            // not a readable movie
        }
    }

    /**
     * Moves to the content of the first box of the type, looking inside the movie (moov) and its
     * first track (trak); false when there is none.
     */
    private static boolean seekBox(RandomAccessFile in, int wanted) throws IOException {
        long pos = 0;
        long end = in.length();
        while (pos + 8 <= end) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            int type = in.readInt();
            if (type == wanted) {
                return true;
            }
            if (type == 0x6d6f6f76 || type == 0x7472616b) { // moov, trak: look inside
                end = pos + size;
                pos += 8;
                continue;
            }
            if (size < 8) {
                return false;
            }
            pos += size;
        }
        return false;
    }

    /** "external_primary" for a path on the phone's storage, else null. */
    public static String volumeName(File file) {
        String root = StandIns.ROOT.getAbsolutePath();
        String path = file.getAbsolutePath();
        return path.equals(root) || path.startsWith(root + "/") ? MediaStore.VOLUME_EXTERNAL_PRIMARY : null;
    }

    /** The folder of a file relative to the storage root, ending in "/" (null off storage). */
    public static String relativePath(File file) {
        String root = StandIns.ROOT.getAbsolutePath();
        String parent = file.getAbsoluteFile().getParent();
        if (parent.equals(root)) {
            return "/";
        }
        return parent.startsWith(root + "/") ? parent.substring(root.length() + 1) + "/" : null;
    }
}
