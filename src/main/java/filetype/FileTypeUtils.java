package filetype;

import com.samsung.android.mediaguardian.R;

/**
 * Tells the kind of a file from its MIME type: 0 for an image, 1 for a video, -1 for anything
 * else, and the icon shown for a file that has no thumbnail.
 */
public final class FileTypeUtils {

    private FileTypeUtils() {
    }

    public static int getMediaType(String mimeType) {
        if (mimeType != null) {
            if (mimeType.startsWith("image/")) {
                return 0;
            }
            if (mimeType.startsWith("video/")) {
                return 1;
            }
        }
        return -1;
    }

    public static int getIconResource(String mimeType) {
        if (mimeType == null) {
            return R.drawable.ic_file_other;
        }
        if (mimeType.startsWith("audio/")) {
            return R.drawable.ic_file_audio;
        }
        if (mimeType.startsWith("text/") || mimeType.equals("application/pdf")
                || mimeType.equals("application/msword") || mimeType.contains("officedocument")) {
            return R.drawable.ic_file_document;
        }
        return R.drawable.ic_file_other;
    }
}
