package talrevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.StandIns;

@RunWith(RobolectricTestRunner.class)
public class MediaRecoveryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File dir = new File(StandIns.ROOT, "Download/test-" + UUID.randomUUID());

    @After
    public void tearDown() {
        new File(dir, "notes.txt").delete();
        dir.delete();
    }

    private int count(Uri uri) {
        try (Cursor c = context.getContentResolver().query(uri, null, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void clearDatabase_clearsBothMediaProvidersThroughTheShellCommand() throws Exception {
        StandIns.install(context);
        File notes = new File(context.getCacheDir(), "notes.txt");
        Files.write(notes.toPath(), "hello".getBytes());
        StandIns.addFile(notes, "Download/" + dir.getName(), "com.example.notes");
        ContentValues tag = new ContentValues();
        tag.put("tag", "holiday");
        context.getContentResolver().insert(TalreVexUris.userTagUri, tag);
        Uri files = MediaStore.Files.getContentUri("external");
        assertTrue(count(files) > 0);

        assertTrue(new MediaRecovery(context, null).clearDatabase());

        assertEquals(0, count(files));
        assertEquals(0, count(TalreVexUris.userTagUri));
    }
}
