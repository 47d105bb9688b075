/*
 * Works with the provider's nondestruction table, whose rows hold an original file's path and a
 * hash, and with edited files linked to it by original_file_hash. findOriginalFiles lists the
 * stored paths. findEditFiles finds the edited files for one original path through a raw SQL
 * query. deleteOriginals removes both the table row and the file on disk for each path.
 */
package jalmevia;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import talrevex.FileRecord;
import talrevex.TalreVexUris;

public class OriginalFileManager {

    public final Context context;

    public OriginalFileManager(Context context) {
        this.context = context;
    }

    /**
     * Always returns 0, whatever was deleted. The row is removed before the file, so a file that
     * cannot be deleted is only printed while its row is already gone.
     */
    public int deleteOriginals(List<FileRecord> originalFiles) {
        Uri nondestructionUri = TalreVexUris.nondestructionUri;

        for (FileRecord file: originalFiles) {
            String[] selectionArgs = new String[] { file.getPath() };

            Bundle queryArgs = new Bundle();
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "path=?");
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);

            context.getContentResolver().delete(nondestructionUri, queryArgs);

            File originalFile = new File(file.getPath());
            try {
                Files.delete(originalFile.toPath());
            } catch(IOException e) {
                e.printStackTrace();
            }

        }
        Log.d("TalreVexLib", "delete original files " + originalFiles.size());

		return 0;
    }

    public List<FileRecord> findEditFiles(String filename) {
        List<FileRecord> files = new ArrayList<>();

        // double quotes inside the quoted path are escaped by doubling them
        String quotedName = filename == null ? null : filename.replace("\"", "\"\"");
        String originalHashQuery = "SELECT hash FROM nondestruction WHERE path IN (\"" + quotedName + "\")";
        // The inner SELECT yields the hash recorded for that path. The outer one returns _data of
        // every file whose original_file_hash matches it.
        String rawSql = "SELECT _data FROM files WHERE original_file_hash IN (" + originalHashQuery + ")";

        String[] projection = null;

        // The SQL travels in the selection argument of a query on baseUri/raw_sql, with no
        // projection. Each result becomes a record holding only a path.
        Cursor c = context.getContentResolver().query(TalreVexUris.baseUri.buildUpon().appendEncodedPath("raw_sql").build(), projection, rawSql, null, null);
        try {
            while (c.moveToNext()) {
                files.add(FileRecord.builder()
                        .setPath(c.getString(0))
                        .build());
            }
        } finally {
            c.close();
        }
        Log.d("TalreVexLib", "getEditFiles " + filename + ", count : " + files.size());

        return files;
    }

    public List<FileRecord> findOriginalFiles() {
        List<FileRecord> files = new ArrayList<>();
        Uri nondestructionUri = TalreVexUris.nondestructionUri;

        String[] projection = new String[] { "path" };

        // Lists every row of the table with no selection or sort. Each record carries only its
        // path.
        try (Cursor c = context.getContentResolver().query(nondestructionUri, projection,null, null)) {
            while (c.moveToNext()) {
                FileRecord file = FileRecord.builder()
                        .setPath(c.getString(0))
                        .build();
                files.add(file);
            }
        }
        Log.d("TalreVexLib", "get original file : " + files.size());

        return files;
    }
}
