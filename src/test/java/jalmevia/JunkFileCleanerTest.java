/*
 * Checks that JunkFileCleaner reports only expired pending media entries as junk and deletes their
 * files and rows, while a pending entry that is still in progress survives. A second test hands
 * deleteJunk a .nomedia record and checks that the file stays on disk while its media row goes.
 * countPending counts the pending rows that remain.
 */
package jalmevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.StandIns;
import phone.TestPhone;
import talrevex.FileRecord;

@RunWith(RobolectricTestRunner.class)
public class JunkFileCleanerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The trailing slash lets the folder be joined straight onto file names such as .nomedia.
     */
    private final String folder = "Pictures/test-" + UUID.randomUUID() + "/";
    private final Uri files = MediaStore.Files.getContentUri("external");
    private JunkFileCleaner cleaner;

    @Before
    public void setUp() {
        StandIns.install(context);
        cleaner = new JunkFileCleaner(context);
    }

    @After
    public void tearDown() {
        TestPhone.deleteFolder(new File(StandIns.ROOT, folder));
    }

    private int countPending() {
        Bundle args = new Bundle();
        // MATCH_ONLY restricts the query to pending rows, which normal queries leave out.
        args.putInt(MediaStore.QUERY_ARG_MATCH_PENDING, MediaStore.MATCH_ONLY);
        try (Cursor c = context.getContentResolver().query(files, null, args, null)) {
            return c.getCount();
        }
    }

    @Test
    public void findAndDeleteJunk_cleansExpiredPendingEntriesOnly() {
        // Two pending entries are set up, one expired and one still in progress, so the single
        // result shows that the cleaner tells them apart.
        TestPhone.expiredPendingEntry(folder);
        TestPhone.pendingEntry(folder, "in-progress.jpg", null);

        List<FileRecord> junk = cleaner.findJunkFiles();
        assertEquals(1, junk.size());
        File abandoned = new File(junk.get(0).getPath());
        assertTrue(abandoned.getName().startsWith(".pending-"));
        // Junk type 0 is the type the cleaner gives an expired pending entry.
        assertEquals(0, junk.get(0).getExtras().getInt("junk_file_type"));
        assertTrue(abandoned.exists());

        assertEquals(1, cleaner.deleteJunk(junk));
        assertFalse(abandoned.exists());
        // The in-progress entry is the one pending row still left after the delete.
        assertEquals(1, countPending());
        assertEquals(0, cleaner.findJunkFiles().size());
    }

    @Test
    public void deleteJunk_keepsANomediaFileAndDropsItsEntry() {
        File nomedia = new File(StandIns.ROOT, folder + ".nomedia");
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, nomedia.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, ".nomedia");
        nomedia.getParentFile().mkdirs();
        long id = ContentUris.parseId(context.getContentResolver().insert(files, values));

        // A record built from only the id and path is enough for deleteJunk, and its getUri is
        // used below to check that the row is gone.
        FileRecord record = FileRecord.builder().setId(id).setPath(nomedia.getPath()).build();
        assertEquals(1, cleaner.deleteJunk(Collections.singletonList(record)));
        // The .nomedia file itself stays on disk; only its media-store row is removed.
        assertTrue(nomedia.exists());
        try (Cursor c = context.getContentResolver().query(record.getUri(), null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }
}
