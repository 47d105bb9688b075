/*
 * Finds media rows whose taken date is missing, 0 or -1, and writes a date into the files
 * themselves. findNoDatetaken queries TalreVexUris.mediaUri with the class's selection, arguments
 * and sort order, and returns records that carry the stored date in a "datetime" extra.
 * fixDatetaken expects records with a path under /storage/emulated/ and a non-empty Uri. For each
 * one it looks the row up again by media_id and writes the date through ExifDates for images or
 * ExifFileWriter for videos. It then bumps the file's modification time and asks the media scanner
 * to rescan it.
 */
package jalmevia;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.MediaStore.Files;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.media.ExifDates;
import app.media.ExifFileWriter;
import talrevex.FileRecord;
import talrevex.TalreVexUris;

public class DatetakenFixer {

    /**
     * Bound in order to the three ? marks of noDatetakenSelection: datetaken -1 or 0, then
     * media_type 3, which is the video value of Files.FileColumns. The last clause therefore keeps
     * videos plus JPEG, PNG and WebP files.
     */
    public final String[] selectionArgs = {"-1", "0", "3"};
    public final String noDatetakenSelection = "(datetaken IS NULL OR datetaken=? OR datetaken=?) AND _size > 0 AND (media_type=? OR mime_type IN ('image/jpeg', 'image/png', 'image/webp'))";
    public final String sortOrder = "datetime DESC";
    public final Context context;

    public DatetakenFixer(Context context) {
        this.context = context;
    }

    /**
     * Returns the sum of what the two writers report, or -1 as soon as any record fails the path
     * or Uri check. In that case writes already made stay done, but their count is lost. A record
     * whose query, descriptor or write throws is logged and skipped.
     */
    public int fixDatetaken(List<FileRecord> records) {
        int count = 0;

        String[] projection = new String[] {
                "datetime",
                Files.FileColumns.DATE_MODIFIED,
                Files.FileColumns.MEDIA_TYPE};

        ContentResolver resolver = context.getContentResolver();

        for (FileRecord record: records) {
            // The empty-string test is true only when the Uri's string form is itself empty.
            if (!record.getPath().startsWith("/storage/emulated/") || record.getUri() == null || "".contains(record.getUri().toString())) {
                return -1;
            }
            Uri uri = record.getUri();
            // The Uri's last segment is used as the media_id value, so a row is found only when
            // the Uri ends with that id.
            String lastPathSegment = record.getUri().getLastPathSegment();
            String[] selectionArgs = { lastPathSegment }; // query for checking datetime and date_modified

			File file = new File(record.getPath());
            // Both resources are closed after each record. The rw descriptor is passed to
            // ExifDates for images; videos are written by path, so for them the descriptor is only
            // held open.
            try (Cursor c = context.getContentResolver().query(TalreVexUris.mediaUri, projection, "media_id=?", selectionArgs, null);
                 ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "rw")) {
                // The result of moveToFirst is not checked; with no matching row, the getLong
                // below throws and the catch skips the record.
                c.moveToFirst();
                long dateTaken = c.getLong(0);
                int mediaType = c.getInt(2);
                // Read before any write, so the bump below is measured from the original time.
                long lastModified = file.lastModified();

                switch (mediaType) {
                    case Files.FileColumns.MEDIA_TYPE_IMAGE:
                        // A missing or placeholder date falls back to DATE_MODIFIED, which is in
                        // seconds; for example, 1,500 becomes 1,500,000 ms.
                        if (dateTaken <= 0) {
                            dateTaken = c.getLong(1) * 1000;
                        }
                        count += ExifDates.writeExifDate(fd, dateTaken);
                        break;
                    case Files.FileColumns.MEDIA_TYPE_VIDEO:
                        String path = record.getPath();
                        if (dateTaken <= 0) {
                            dateTaken = c.getLong(1) * 1000;
                        }
                        count += ExifFileWriter.writeDateTimeToFile(path, dateTaken);
                        break;
                }
                // Runs for every media type, including ones the switch ignores. The time moves one
                // second past the value read earlier, e.g. 10,000 ms becomes 11,000 ms.
                file.setLastModified(lastModified + 1000);
                // The scan is asynchronous with no callback, so the provider row may not show the
                // new date when this method returns.
                MediaScannerConnection.scanFile(context, new String[] { record.getPath() }, null, null);
            } catch (Exception e) {
                Log.e("TalreVexLib", "Exception", e);
                continue;
            }

        }
        Log.d("TalreVexLib", "success count: " + count + "/" + records.size());
		return count;
    }

    /**
     * Each kept row becomes a record with its id, path and stored datetime. A video is kept only
     * when ExifFileWriter.isExifValid accepts its path.
     */
    public List<FileRecord> findNoDatetaken() {
        List<FileRecord> records = new ArrayList<>();

        String[] projection = new String[] {
                "media_id",
                MediaStore.Files.FileColumns.DATA,
                "datetime",
                MediaStore.Files.FileColumns.MEDIA_TYPE
        };

        try (Cursor cursor = context.getContentResolver().query(TalreVexUris.mediaUri, projection,
                noDatetakenSelection, selectionArgs, sortOrder)) {
            while (cursor.moveToNext()) {
                Long id = cursor.getLong(0);
                String path = cursor.getString(1);
                Long dateTaken = cursor.getLong(2);
                int mediaType = cursor.getInt(3);
                Bundle extras = new Bundle();
                extras.putLong("datetime", dateTaken);

                if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO && !(ExifFileWriter.isExifValid(path))) {
                    // skip video files whose date cannot be written
                    Log.d("TalreVexLib", "Unsupported Video Files : " + path);
                } else {
                    FileRecord record = FileRecord.builder()
                            .setId(id)
                            .setPath(path)
                            .setExtras(extras)
                            .build();
                    records.add(record);
                }
            }
        }
        Log.d("TalreVexLib", "get NoDatetaken files : " + records.size());
        return records;
    }
}
