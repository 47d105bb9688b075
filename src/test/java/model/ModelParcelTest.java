/*
 * Checks two things about the model classes. First, a FileItem and a HiddenFile put into an Intent
 * keep their fields after the intent is written to a Parcel and read back. Second, sorting
 * FileGroup objects puts the group whose file has the latest date taken first.
 */
package model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelParcelTest {

    @Test
    public void filesPassedAsIntentExtras_keepWhatTheDetailScreensRead() {
        FileItem item = new FileItem();
        item.setPath("/storage/emulated/0/DCIM/a.jpg");
        item.setUri(Uri.parse("content://media/external/file/7"));
        item.setDisplayName("a.jpg");
        item.setMediaType(0);
        item.setTime(1700000000000L);
        item.setEdited(true);
        HiddenFile hidden = new HiddenFile();
        hidden.setPath("/storage/emulated/0/DCIM/.orig/b.mp4");
        hidden.setName("b.mp4");
        hidden.setMediaType(1);

        Parcel parcel = Parcel.obtain();
        // The whole intent goes through Intent.CREATOR, so the extras bundle is rebuilt from bytes
        // rather than handed over as the same objects.
        new Intent().putExtra("media_guardian_file", item).putExtra("hidden", hidden).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        // The rebuilt bundle needs a class loader that knows the model classes before
        // getParcelableExtra can recreate them.
        back.setExtrasClassLoader(FileItem.class.getClassLoader());

        FileItem file = back.getParcelableExtra("media_guardian_file");
        assertEquals(item.getPath(), file.getPath());
        assertEquals(item.getUri(), file.getUri());
        // The name given with setDisplayName is expected back from getName.
        assertEquals("a.jpg", file.getName());
        assertEquals(0, file.getMediaType());
        assertEquals(1700000000000L, file.getTime());
        assertTrue(file.isEdited());
        HiddenFile original = back.getParcelableExtra("hidden");
        assertEquals(hidden.getPath(), original.getPath());
        assertEquals("b.mp4", original.getName());
        assertEquals(1, original.getMediaType());
    }

    @Test
    public void dayGroups_sortNewestFirst() {
        List<FileGroup> groups = new ArrayList<>();
        for (long day : new long[] {3, 9, 1}) {
            FileItem file = new FileItem();
            // Days 3, 9 and 1 become dates taken of 259,200,000, 777,600,000 and 86,400,000 ms
            // after the epoch. Each group holds one such file.
            file.setDateTaken(day * 86_400_000L);
            groups.add(new FileGroup("day " + day, new ArrayList<>(List.of(file))));
        }
        // Collections.sort uses FileGroup's own ordering. The expected keys show that the largest
        // date taken, day 9, comes first.
        Collections.sort(groups);
        assertEquals(List.of("day 9", "day 3", "day 1"), groups.stream().map(FileGroup::getKey).toList());
    }
}
