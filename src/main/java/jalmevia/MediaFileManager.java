/*
 * Lists and deletes items of TalreVexUris.externalFilesUri, leaving out rows with no MIME type and
 * anything under Android/.Trash. queryByOwner and queryByName build a selection Bundle and pass it
 * to queryWithArgs. That method adds a newest-id-first sort, runs the query and maps each row to a
 * FileRecord. refreshOwnerGroups runs a grouped query with one row per owner package and stores
 * the result for getCachedItems. deleteItems removes records by their Uri.
 */
package jalmevia;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Files;

import java.util.ArrayList;
import java.util.List;

import talrevex.FileRecord;
import talrevex.TalreVexUris;

/**
 * Reads and deletes entries under TalreVexUris.externalFilesUri. cachedItems stays null until
 * refreshOwnerGroups finds at least one row.
 */
public class MediaFileManager {

    public final ContentResolver resolver;
    /**
     * Replaced with a new list on each refresh that finds rows. A refresh that finds none returns
     * false and leaves the previous list in place.
     */
    public List<FileRecord> cachedItems;

    public MediaFileManager(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /**
     * Sums the row counts of each delete; a record whose Uri matches nothing adds 0.
     */
    public int deleteItems(List<FileRecord> items) {
        int deletedCount = 0;

        for (FileRecord item : items) {
            deletedCount += resolver.delete(item.getUri(), null);
        }

        return deletedCount;
    }

    public List<FileRecord> queryByOwner(String filterName) {
        StringBuilder selectionBuilder = new StringBuilder();
        // The selection ends with the column name so that either IS NULL or =? can complete it. A
        // null filterName therefore finds items with no owner package.
        selectionBuilder.append("mime_type IS NOT NULL AND relative_path NOT LIKE 'Android/.Trash%' AND owner_package_name");

        String[] selectionArgs = null;
        if (filterName == null) {
            selectionBuilder.append(" IS NULL");
        } else {
            selectionBuilder.append("=?");
            selectionArgs = new String[] { filterName };
        }

        Bundle queryArgs = new Bundle();
        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selectionBuilder.toString());
        if (selectionArgs != null) {
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
        }

        return queryWithArgs(queryArgs);
    }

    /**
     * Changes the caller's Bundle by adding the sort order. Returns an empty list when the cursor
     * is null or has no rows.
     */
    public List<FileRecord> queryWithArgs(Bundle queryArgs) {
        String[] projection = new String[] {
                Files.FileColumns._ID,
                Files.FileColumns.DATA,
                Files.FileColumns.MIME_TYPE,
                Files.FileColumns.DATE_ADDED,
                Files.FileColumns.OWNER_PACKAGE_NAME
        };
        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, Files.FileColumns._ID + " DESC");

        List<FileRecord> list = new ArrayList<>();
        try(Cursor c = resolver.query(TalreVexUris.externalFilesUri, projection, queryArgs,null)) {
            if (c != null && c.getCount() > 0) {
                while(c.moveToNext()) {
                    FileRecord file = FileRecord.builder()
                            .setId(c.getLong(0))
                            .setPath(c.getString(1))
                            .setMimeType(c.getString(2))
                            .setDateAdded(c.getLong(3))
                            .setOwnerPackageName(c.getString(4))
                            .build();

                    list.add(file);
                }
            }
        }

        return list;
    }

    public List<FileRecord> getCachedItems() {
        return cachedItems;
    }

    public boolean refreshOwnerGroups() {
        String[] projection = new String[] {
                Files.FileColumns.OWNER_PACKAGE_NAME,
                "COUNT(" + Files.FileColumns._ID + ")",
                Files.FileColumns._ID,
                Files.FileColumns.DATA,
                Files.FileColumns.MIME_TYPE,
                Files.FileColumns.DATE_ADDED
        };

        // one row per owner package, carrying its file count
        Bundle queryArgs = new Bundle();
        // Each output row pairs an owner package with COUNT(_id) for that package. The _id, path,
        // MIME type and date columns come from whichever row SQLite picks within the group. HAVING
        // MAX(_id) drops a group only when its largest _id is 0 or NULL.
        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_GROUP_BY, Files.FileColumns.OWNER_PACKAGE_NAME);
        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "mime_type IS NOT NULL AND relative_path NOT LIKE 'Android/.Trash%'");
        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_HAVING, "MAX(_id)");

        try(Cursor c = resolver.query(TalreVexUris.externalFilesUri, projection, queryArgs,null)) {
            if (c != null && c.getCount() > 0) {
                cachedItems = new ArrayList<>();
                while (c.moveToNext()) {
                    Bundle extras = new Bundle();
                    // For example, 12 items owned by one package give a single record with count
                    // 12.
                    extras.putLong("count", c.getLong(1));

                    FileRecord file = FileRecord.builder()
                            .setOwnerPackageName(c.getString(0))
                            .setExtras(extras)
                            .setId(c.getLong(2))
                            .setPath(c.getString(3))
                            .setMimeType(c.getString(4))
                            .setDateAdded(c.getLong(5))
                            .build();

                    cachedItems.add(file);
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * filterName is bound as a parameter and wrapped in % on both sides, so "cat" matches any
     * display name containing cat. A % or _ inside filterName still acts as a wildcard.
     */
    public List<FileRecord> queryByName(String filterName) {
        Bundle queryArgs = new Bundle();
        String[] selectionArgs = { filterName };

        queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "mime_type IS NOT NULL AND relative_path NOT LIKE 'Android/.Trash%' AND _display_name LIKE '%' || ? || '%'");
        queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);

        return queryWithArgs(queryArgs);
    }
}
