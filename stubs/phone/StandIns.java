package phone;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStorageManager;
import org.robolectric.shadows.StorageVolumeBuilder;

/**
 * Puts the stand-ins for the phone's media system in place under Robolectric: the storage
 * volume at ROOT, the media store (MediaStoreProvider, authority "media") and the vendor's media
 * provider (VendorMediaProvider, authority "secmedia") on fresh databases, and through them the
 * media scanner. The shadows (ShadowOs, ShadowExifInterfaceUtils, ShadowMediaScannerConnection)
 * are named in robolectric.properties, and the `cmd` stand-in (stubs/bin) must be on the PATH
 * the JVM started with.
 */
public class StandIns {
    /** The phone's primary storage, a real folder, as the app's code expects it. */
    public static final File ROOT = new File("/storage/emulated/0");

    private static Context context;
    private static boolean cleanupAdded;

    /** Call once per test (or start), before the app touches the media store. */
    public static void install(Context anyContext) {
        context = anyContext.getApplicationContext();
        if (!ROOT.isDirectory() && !ROOT.mkdirs()) {
            throw new IllegalStateException("Cannot make the phone's storage " + ROOT + " (needs root)");
        }
        ShadowEnvironment.setExternalStorageDirectory(ROOT.toPath());
        ShadowStorageManager storage = Shadow.extract(context.getSystemService(StorageManager.class));
        storage.resetStorageVolumeList();
        storage.addStorageVolume(new StorageVolumeBuilder("emulated;0", ROOT, "Internal storage",
                Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        MediaDatabase.close();
        deleteTree(dataDir(""));
        if (context != null && !cleanupAdded) {
            cleanupAdded = true;
            Runtime.getRuntime().addShutdownHook(new Thread(() -> deleteTree(dataDir(""))));
        }
        register("media", new MediaStoreProvider());
        register("secmedia", new VendorMediaProvider());
        if (!onPath("cmd")) {
            Log.w("StandIns", "No `cmd` on PATH: put stubs/bin on it for the recovery's clear step");
        }
    }

    private static void register(String authority, ContentProvider provider) {
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.exported = true;
        provider.attachInfo(context, info);
        ShadowContentResolver.registerProviderInternal(authority, provider);
    }

    /**
     * Puts a copy of a file on the phone's storage in the folder relativePath (such as
     * "DCIM/Camera") as if the app ownerPackage (null for none) had added it, scans it into the
     * media store and returns its row's uri.
     */
    public static Uri addFile(File source, String relativePath, String ownerPackage) throws IOException {
        File target = new File(new File(ROOT, relativePath), source.getName());
        target.getParentFile().mkdirs();
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Uri uri = MediaScanner.scan(target, true, new int[1]);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Files.FileColumns.OWNER_PACKAGE_NAME, ownerPackage);
        context.getContentResolver().update(uri, values, null, null);
        return uri;
    }

    /**
     * Keeps the original of an edited photo on the phone, as the gallery's editor does: the
     * original goes to VendorMediaProvider.ORIGINALS, the edited photo (already on storage)
     * records the original's hash in its EXIF ImageUniqueID, and both providers learn of it.
     */
    public static File keepOriginal(File original, File edited) throws IOException {
        File kept = new File(VendorMediaProvider.ORIGINALS, original.getName());
        kept.getParentFile().mkdirs();
        Files.copy(original.toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ExifInterface exif = new ExifInterface(edited.getPath());
        exif.setAttribute(ExifInterface.TAG_IMAGE_UNIQUE_ID, VendorMediaProvider.hash(kept));
        exif.saveAttributes();
        MediaScanner.scan(edited, true, new int[1]);
        VendorMediaProvider.scanOriginals();
        return kept;
    }

    /**
     * The data folder of a provider's package; the `cmd package clear` stand-in finds it by the
     * JVM's process id.
     */
    public static File dataDir(String packageName) {
        String tmp = System.getenv("TMPDIR") == null ? "/tmp" : System.getenv("TMPDIR");
        return new File(new File(tmp, "phone-" + ProcessHandle.current().pid()), packageName);
    }

    /** Tells the observers of both providers that the media changed. */
    static void notifyMediaChange() {
        if (context != null) {
            context.getContentResolver().notifyChange(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), null);
            context.getContentResolver().notifyChange(Uri.parse("content://secmedia/local"), null);
        }
    }

    private static boolean onPath(String command) {
        String path = System.getenv("PATH");
        return path != null && Stream.of(path.split(File.pathSeparator)).anyMatch(dir -> new File(dir, command).canExecute());
    }

    private static void deleteTree(File dir) {
        if (!dir.exists()) {
            return;
        }
        try (Stream<java.nio.file.Path> paths = Files.walk(dir.toPath())) {
            paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot clear " + dir, e);
        }
    }
}
