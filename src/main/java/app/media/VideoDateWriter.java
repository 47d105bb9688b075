package app.media;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Writes the creation date of an MP4 / QuickTime video in place: the movie header (mvhd) and each
 * track's headers (tkhd, mdhd), which is where players and the media scanner read a video's date.
 */
public class VideoDateWriter {
    /** The creation date, as "yyyy:MM:dd HH:mm:ss" in the device's zone. */
    public static final int TAG_DATETIME = 1;

    /** Seconds from 1904-01-01 (the MP4 epoch) to 1970-01-01. */
    private static final long MP4_EPOCH_OFFSET = 2082844800L;

    private final String path;
    /** File offsets of the headers' version bytes. */
    private final List<Long> headers = new ArrayList<>();
    private boolean hasMovieHeader;
    private Long creationTime;

    public VideoDateWriter(String path) throws IOException {
        this.path = path;
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            readBoxes(file, 0, file.length());
        }
    }

    private void readBoxes(RandomAccessFile file, long start, long end) throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            file.seek(pos);
            long size = file.readInt() & 0xffffffffL;
            String type = readType(file);
            long header = 8;
            if (size == 1) {
                size = file.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header || pos + size > end) {
                return;
            }
            if (type.equals("moov") || type.equals("trak") || type.equals("mdia")) {
                readBoxes(file, pos + header, pos + size);
            } else if (type.equals("mvhd") || type.equals("tkhd") || type.equals("mdhd")) {
                headers.add(pos + header);
                hasMovieHeader |= type.equals("mvhd");
            }
            pos += size;
        }
    }

    private static String readType(RandomAccessFile file) throws IOException {
        byte[] type = new byte[4];
        file.readFully(type);
        return new String(type, StandardCharsets.ISO_8859_1);
    }

    /** True when the file is an MP4 / QuickTime file with a movie header to write to. */
    public boolean isValid() {
        return hasMovieHeader;
    }

    public void setAttribute(int tag, String value) {
        if (tag != TAG_DATETIME) {
            throw new IllegalArgumentException("Unknown tag " + tag);
        }
        try {
            creationTime = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault()).parse(value).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date: " + value, e);
        }
    }

    /** Writes the date set into every header; the file keeps its size. */
    public void saveAttributes() throws IOException {
        if (!hasMovieHeader) {
            throw new IOException("No movie header in " + path);
        }
        if (creationTime == null) {
            return;
        }
        long time = creationTime + MP4_EPOCH_OFFSET;
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            for (long offset : headers) {
                file.seek(offset);
                // version 1 holds 64-bit times, version 0 32-bit ones, after version and flags
                int version = file.read();
                file.seek(offset + 4);
                if (version == 1) {
                    file.writeLong(time);
                } else {
                    file.writeInt((int) time);
                }
            }
        }
    }
}
