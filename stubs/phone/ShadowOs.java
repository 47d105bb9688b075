package phone;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's descriptor calls in android.system.Os, which Robolectric leaves as
 * no-ops (dup returns null, lseek only records an offset, close does nothing): dup opens the same
 * file again, lseek moves the descriptor's real offset, close closes it. Registered in
 * robolectric.properties; sysconf answers -1 (no value known), as Robolectric's does.
 */
@Implements(Os.class)
public class ShadowOs {
    @Implementation
    protected static long sysconf(int name) {
        return -1L;
    }

    @Implementation
    protected static FileDescriptor dup(FileDescriptor fd) throws ErrnoException {
        try {
            return new RandomAccessFile("/proc/self/fd/" + number(fd), "rw").getFD();
        } catch (IOException e) {
            try {
                return new RandomAccessFile("/proc/self/fd/" + number(fd), "r").getFD();
            } catch (IOException e2) {
                throw new ErrnoException("dup", OsConstants.EBADF, e2);
            }
        }
    }

    @Implementation
    protected static long lseek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
        try {
            // a stream on a given descriptor moves its offset and does not own it
            FileChannel channel = new FileInputStream(fd).getChannel();
            long base = whence == OsConstants.SEEK_CUR ? channel.position() : whence == OsConstants.SEEK_END ? channel.size() : 0;
            channel.position(base + offset);
            return base + offset;
        } catch (IOException e) {
            throw new ErrnoException("lseek", OsConstants.ESPIPE, e);
        }
    }

    @Implementation
    protected static void close(FileDescriptor fd) throws ErrnoException {
        try {
            new FileInputStream(fd).close();
        } catch (IOException e) {
            throw new ErrnoException("close", OsConstants.EBADF, e);
        }
    }

    private static int number(FileDescriptor fd) throws ErrnoException {
        try {
            Field field = FileDescriptor.class.getDeclaredField("fd");
            field.setAccessible(true);
            return field.getInt(fd);
        } catch (ReflectiveOperationException e) {
            throw new ErrnoException("dup", OsConstants.EBADF, e);
        }
    }
}
