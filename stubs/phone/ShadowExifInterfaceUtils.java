package phone;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's stream closing in android.media.ExifInterface: on the phone a
 * FileInputStream or FileOutputStream made on a given descriptor does not own it, and closing the
 * stream leaves the descriptor open; on the JVM it closes the descriptor, so that saveAttributes()
 * on a descriptor loses it half-way. closeQuietly keeps such descriptors open, as the phone does.
 */
@Implements(className = "android.media.ExifInterfaceUtils")
public class ShadowExifInterfaceUtils {

    @Implementation
    protected static void closeQuietly(Closeable closeable) {
        if (closeable == null || isOnGivenDescriptor(closeable)) {
            return;
        }
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    private static boolean isOnGivenDescriptor(Closeable closeable) {
        Class<?> type = closeable instanceof FileInputStream ? FileInputStream.class
                : closeable instanceof FileOutputStream ? FileOutputStream.class : null;
        if (type == null) {
            return false;
        }
        try {
            Field path = type.getDeclaredField("path");
            path.setAccessible(true);
            return path.get(closeable) == null;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
