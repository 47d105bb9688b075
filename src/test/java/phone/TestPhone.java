package phone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.work.Configuration;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The phone as the tests set it up beside the stand-ins (small photos, a test's own folder,
 * a pending entry, an image viewer, WorkManager as the Application configures it), and the waits
 * for the app's threads.
 */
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

    /**
     * An entry that an app began to add in relativePath and never finished, expiring at
     * dateExpires (seconds; null: never).
     */
    public static Uri pendingEntry(String relativePath, String name, Long dateExpires) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        values.put(MediaStore.MediaColumns.DATE_EXPIRES, dateExpires);
        return RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Files.getContentUri("external"), values);
    }

    /** Such an entry, abandoned.jpg, expired a minute ago. */
    public static Uri expiredPendingEntry(String relativePath) {
        return pendingEntry(relativePath, "abandoned.jpg", System.currentTimeMillis() / 1000 - 60);
    }

    /** An app installed on the phone that views images. */
    public static ComponentName addImageViewer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName viewer = new ComponentName("com.example.viewer", "com.example.viewer.View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);
        return viewer;
    }

    /** WorkManager as the app has it built on demand, with the Application's configuration. */
    public static void initWorkManager(WorkManagerTestInitHelper.ExecutorsMode mode) {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                ((Configuration.Provider) app).getWorkManagerConfiguration(), mode);
    }

    /**
     * Lets a data source's worker, then the main thread, finish what was handed to them (three
     * rounds, for answers that hand work on).
     */
    public static void settle(ExecutorService worker) throws Exception {
        for (int i = 0; i < 3; i++) {
            worker.submit(() -> { }).get();
            ShadowLooper.idleMainLooper();
        }
    }

    /** The same for the app's handler threads: each looper in turn, then the main looper. */
    public static void settle(Looper... loopers) {
        for (int i = 0; i < 3; i++) {
            idle(0, loopers);
        }
    }

    /**
     * Runs the loopers, then the main looper with its clock moved on by stepMillis, until done
     * holds; fails after a minute.
     */
    public static void waitFor(BooleanSupplier done, long stepMillis, Looper... loopers) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(stepMillis, loopers);
            Thread.sleep(20);
        }
        assertTrue("not done within a minute", done.getAsBoolean());
    }

    /** The same with the main looper's clock standing. */
    public static void waitFor(BooleanSupplier done, Looper... loopers) throws InterruptedException {
        waitFor(done, 0, loopers);
    }

    /** Runs blocking work off the main thread, as the app does, while the main thread delivers its answers. */
    public static <T> T offMainThread(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        waitFor(task::isDone);
        return task.get();
    }

    private static void idle(long stepMillis, Looper... loopers) {
        for (Looper looper : loopers) {
            shadowOf(looper).idle();
        }
        if (stepMillis > 0) {
            ShadowLooper.idleMainLooper(stepMillis, TimeUnit.MILLISECONDS);
        } else {
            ShadowLooper.idleMainLooper();
        }
    }
}
