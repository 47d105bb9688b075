package app.media;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;


public class ExifFileWriter {

    /**
     * Check if the exif of the image is valid
     *
     * @param imagePath path to the image
     * @return {@code true} if valid {@code false} if invalid
     */
    public static boolean isExifValid(String imagePath) {
        // Any exception, not only IOException, counts as invalid.
        try {
            VideoDateWriter exif = new  VideoDateWriter(imagePath);
            return exif.isValid();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Update the local path file image exif date
     *
     * @param filePath path where the image file is stored
     * @param timeInMillis the epoch time to be set as the image date
     * @return 1 on success, 0 on failure
     */
    public static int writeDateTimeToFile(String filePath, long timeInMillis) {
        // Only IOException becomes 0. Other exceptions reach the caller.
        try {
            VideoDateWriter exif = new VideoDateWriter(filePath);

            // Rendered in the device's default zone and locale. No offset is written here.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss",
                    Locale.getDefault());

            String date = formatter.format(timeInMillis);
            exif.setAttribute(VideoDateWriter.TAG_DATETIME, date);

            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        return 1;
    }
}
