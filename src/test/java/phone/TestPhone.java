package phone;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

/** The phone as the tests set it up beside the stand-ins: small photos, a test's own folder. */
public final class TestPhone {
    private TestPhone() {
    }

    /** A JPEG of width x height pixels of one colour in the app's cache folder. */
    public static File jpeg(String name, int width, int height, int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** An 8x8 JPEG without an EXIF date (as many apps save them) in the app's cache folder. */
    public static File jpeg(String name) throws IOException {
        return jpeg(name, 8, 8, Color.TRANSPARENT);
    }

    /**
     * An 8x8 photo put on the phone in folder (under StandIns.ROOT) as added by owner (null: no
     * app); the file on the phone.
     */
    public static File photo(String folder, String name, String owner) throws IOException {
        StandIns.addFile(jpeg(name), folder, owner);
        return new File(new File(StandIns.ROOT, folder), name);
    }

    /** Draws a laid-out view into target/NAME.png. */
    public static File savePng(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Deletes a test's own folder on the phone with the files in it. */
    public static void deleteFolder(File dir) {
        File[] left = dir.listFiles();
        for (File f : left == null ? new File[0] : left) {
            f.delete();
        }
        dir.delete();
    }
}
