/*
 * Static helpers for a media screen: they load and orient thumbnails, read video durations and
 * resolutions, turn byte counts, dates and storage paths into display text, launch activities and
 * file viewers, and store per-key card flags. getThumbnail chains calculateInSampleSize, a second
 * decode and rotateBitmapByExif, which relies on getExifRotation. formatFileSize feeds
 * formatNumber's digits into formatSizeWithUnit, and both must use the same size thresholds. The
 * only shared state is toastRef, rewritten by replaceToast, and the private preferences file used
 * by getCardState and saveCardState.
 */
package app.media2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.util.DebugLog;

import com.samsung.android.mediaguardian.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.math.RoundingMode;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MediaUtils {

    /**
     * Holds the toast that replaceToast showed last through a weak reference, so a dismissed toast
     * can still be collected; volatile so a swap made on one thread is seen by the next caller.
     */
    public static volatile Reference<Toast> toastRef;
    /**
     * Language-tag prefixes for which getSupportedLocale keeps the device locale instead of
     * falling back to English.
     */
    public static final String[] languageTags = new String[]{"vi-VN", "ko-KR", "zh-Hans"};

    static {
        // Starts as an empty reference, so the first replaceToast call gets null from get() rather
        // than dereferencing a null field.
        toastRef = new WeakReference<Toast>(null);
    }

    public static void setViewVisible(View view, boolean visible) {
        if (view != null) {
            // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
            int visibility = visible ? View.VISIBLE : View.GONE;
            view.setVisibility(visibility);
        }
    }

    public static void showToast(Context context, String message) {
        MediaUtils.replaceToast(context, message);
    }

    public static void openOwnerFiles(Context context, String ownerFile) {
        Intent intent = new Intent();
        intent.setAction("com.samsung.android.mediaguardian.ACTION_OPEN_DEATAIL_OWNER_FILES");
        // NEW_TASK lets a non-activity context start the screen; SINGLE_TOP with CLEAR_TOP reuses
        // an existing instance of it instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("owner_file", ownerFile);
        context.startActivity(intent);
    }

    public static int getColumnCount(Context context, float columnWidthDp) {
        DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
        // Screen width in dp divided by column width, rounded to nearest: a 1080 px screen at
        // density 3 is 360 dp, and 90 dp columns give 4.0 + 0.5, cast to 4. A zero column width
        // divides to infinity, which the cast turns into Integer.MAX_VALUE.
        return (int)(mDisplayMetrics.widthPixels / mDisplayMetrics.density / columnWidthDp + 0.5);
    }

    /**
     * Picks the power-of-two sample size from the bounds that BitmapFactory wrote into options.
     * Example: a 4000x3000 image with requiredSize 500 halves to 2000x1500; 1500/1 and 1500/2 are
     * at least 500, so the size doubles to 4, then 1500/4 is 375 and the loop stops, decoding to
     * 1000x750. An image no larger than requiredSize on both sides keeps 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int requiredSize) {
        int halfHeight = options.outHeight;
        int halfWidth = options.outWidth;
        int sampleSize = 1;
        if (halfHeight > requiredSize || halfWidth > requiredSize) {
            halfHeight /= 2;
            halfWidth /= 2;
            while (halfHeight / sampleSize >= requiredSize && halfWidth / sampleSize >= requiredSize) {
                sampleSize *= 2;
            }
        }
        return sampleSize;
    }

    /**
     * Returns a rotated copy when the EXIF angle is nonzero, the same bitmap when it is 0, and
     * null for a null bitmap or empty path. A 90 or 270 rotation swaps width and height.
     */
    public static Bitmap rotateBitmapByExif(Bitmap bitmap, String path) {
        if (bitmap != null && !TextUtils.isEmpty(path)) {
            int rotation = MediaUtils.getExifRotation(path);
            if (rotation != 0) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.preRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
                // copy(..., true) yields a mutable ARGB_8888 bitmap, whatever config and
                // mutability createBitmap produced.
                return bitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            return bitmap;
        }
        return null;
    }

    /**
     * Reads a flag written by saveCardState from the same private preferences file; a key never
     * saved returns defaultValue.
     */
    public static boolean getCardState(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("card_state:preDB", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * Gives h:mm:ss from one hour up, otherwise m:ss with unpadded minutes, and an empty string
     * when the file does not exist. Example: 3,725,000 ms is 1 hour, 62 minutes less 60, and 3725
     * seconds less 3720, giving 1:02:05; 65,000 ms gives 1:05.
     */
    public static String getVideoDuration(Context context, File file) {
        String empty = "";
        if (!file.exists()) {
            return empty;
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        long durationMs;
        try {
            mediaMetadataRetriever.setDataSource(context, Uri.fromFile(file));
            // extractMetadata returns null when the key is absent, and parseLong then throws
            // NumberFormatException, which leaves this method after the finally block releases the
            // retriever.
            durationMs = Long.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } finally {
            // The inner catch stops an IOException from release from replacing the result or an
            // exception already in flight.
            try {
                mediaMetadataRetriever.release();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (durationMs >= 3600000L) {
            return String.format("%d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(durationMs), TimeUnit.MILLISECONDS.toMinutes(durationMs) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(durationMs)), TimeUnit.MILLISECONDS.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMs)));
        }
        long minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs);
        return String.format("%d:%02d", minutes, TimeUnit.MILLISECONDS.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(durationMs)));
    }

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static String getFileSizeText(Context context, String path) {
        try {
            // File.length() gives 0 for a missing file; a null path throws NullPointerException
            // from the File constructor, which is caught and reported as a bare "0" with no unit.
            long size = new File(path).length();
            return MediaUtils.formatFileSize(context, size);
        }
        catch (NullPointerException e) {
            return String.valueOf(0);
        }
    }

    /**
     * Wraps sizeText in a unit string resource chosen by the same thresholds as formatNumber:
     * bytes below 1024, KB below 1,000,000, MB below 1,000,000,000, otherwise GB. A size of 0
     * takes the MB string.
     */
    public static String formatSizeWithUnit(Context context, long size, String sizeText) {
        if (size == 0L) {
            return context.getString(R.string.string_mb, new Object[]{sizeText});
        }
        if (size < 1024L) {
            return String.format(context.getString(R.string.string_byte), new Object[]{sizeText});
        }
        if (size < 1000000L) {
            return context.getString(R.string.string_kb, new Object[]{sizeText});
        }
        if (size < 1000000000L) {
            return context.getString(R.string.string_mb, new Object[]{sizeText});
        }
        return context.getString(R.string.string_gb, new Object[]{sizeText});
    }

    public static String formatFileSize(Context context, long size) {
        RoundingMode roundingMode = RoundingMode.HALF_UP;
        // Example: 1,500,000 bytes falls in the MB band, formatNumber gives 1.43, and the MB
        // resource wraps it. The HALF_UP mode only affects the GB band.
        return MediaUtils.formatSizeWithUnit(context, size, MediaUtils.formatNumber(size, roundingMode));
    }

    /**
     * Keeps the default locale only when its language tag starts with one of languageTags.
     * Example: zh-Hans-CN matches zh-Hans, while zh-TW, or ko without a region, falls back to
     * English.
     */
    public static Locale getSupportedLocale() {
        Locale locale = Locale.getDefault();
        for (String languageTag : languageTags) {
            if (!locale.toLanguageTag().startsWith(languageTag)) continue;
            return locale;
        }
        return Locale.ENGLISH;
    }

    // Formats the size number in the unit chosen by formatSizeWithUnit (bytes, KB, MB or GB).
    public static String formatNumber(long size, RoundingMode roundingMode) {
        DecimalFormat decimalFormat;
        if (size == 0L) {
            decimalFormat = new DecimalFormat();
            return decimalFormat.format(size);
        } else {
            if (size < 1024L) {
                decimalFormat = new DecimalFormat();
                return decimalFormat.format(size);
            }
            if (size < 1000000L) {
                decimalFormat = new DecimalFormat();
                // Integer division truncates, so 999,999 bytes shows as 976.
                return decimalFormat.format(size / 1024L);
            }
            if (size < 1000000000L) {
                // Fewer whole MiB get more decimals: under 10 two, under 100 one, otherwise none,
                // all rounded down. Example: 15,000,000 bytes is 14.305 MiB, shown with #0.# as
                // 14.3.
                int megabytes = (int)(size / 1048576L);
                decimalFormat = megabytes < 10 ? new DecimalFormat("0.##") : (megabytes < 100 ? new DecimalFormat("#0.#") : new DecimalFormat("##0"));
                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                return decimalFormat.format(size / 1048576.0);
            }
            // From 1,000,000,000 bytes the value is in GiB with one decimal and the caller's
            // rounding mode: 1,000,000,000 bytes is 0.931 GiB, shown as 0.9.
            decimalFormat = new DecimalFormat("##0.#");
            decimalFormat.setRoundingMode(roundingMode);
            return decimalFormat.format(size / 1.073741824E9);
        }
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees 90, 180 or 270. Any other tag value,
     * including the mirrored ones, as well as a missing tag or a file that cannot be opened, gives
     * 0.
     */
    public static int getExifRotation(String path) {
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(path);
        }
        catch (IOException | NullPointerException e) {
            e.printStackTrace();
            exifInterface = null;
        }
        if (exifInterface != null) {
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation != ExifInterface.ORIENTATION_ROTATE_180) {
                if (orientation != ExifInterface.ORIENTATION_ROTATE_90) {
                    if (orientation != ExifInterface.ORIENTATION_ROTATE_270) {
                        return 0;
                    }
                    return 270;
                }
                return 90;
            }
            return 180;
        }
        return 0;
    }

    // mediaType 1 reads the size from video metadata, anything else decodes image bounds.
    public static String getMediaResolution(String path, int mediaType) {
        StringBuilder stringBuilder;
        int width;
        int height;
        int rotation;
        if (mediaType == 1) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(path);
                // A missing key hands null to Integer.valueOf, which throws NumberFormatException
                // after the finally block releases the retriever.
                width = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                rotation = Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
            } finally {
                try {
                    mediaMetadataRetriever.release();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating pixels; a file
            // that cannot be decoded leaves them at -1, which the check below turns into an empty
            // string.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            width = options.outWidth;
            height = options.outHeight;
            rotation = MediaUtils.getExifRotation(path);
        }
        if (width != -1 && height != -1) {
            if (rotation != 90 && rotation != 270) {
                stringBuilder = new StringBuilder();
                stringBuilder.append(width);
                stringBuilder.append("x");
                stringBuilder.append(height);
            } else {
                stringBuilder = new StringBuilder();
                stringBuilder.append(height);
                stringBuilder.append("x");
                stringBuilder.append(width);
            }
            return stringBuilder.toString();
        }
        return "";
    }

    /**
     * Returns the path of the first removable volume whose id starts with public:179, or the fixed
     * string /NoSdCard/ when none does; getDisplayPath compares prefixes against whichever is
     * returned.
     */
    public static String getSdCardPath(Context context) {
        StorageManager storageManager = (StorageManager)context.getSystemService(Context.STORAGE_SERVICE);
        List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
        int count = storageVolumes.size();
        for (int i = 0; i < count; i = i + 1) {
            StorageVolume volume = storageVolumes.get(i);
            if (!volume.getId().startsWith("public:179,") || !volume.isRemovable()) continue;
            return volume.getPath();
        }
        return "/NoSdCard/";
    }

    public static ColorFilter getCheckedTintFilter(CheckBox checkBox) {
        // A checked box that is not GONE tints the image. Otherwise color 0 is fully
        // transparent, so SRC_ATOP leaves the image unchanged.
        if (checkBox.getVisibility() != View.GONE && checkBox.isChecked()) {
            return new PorterDuffColorFilter(checkBox.getContext().getColor(R.color.selected_image_tint_color), PorterDuff.Mode.SRC_ATOP);
        }
        return new PorterDuffColorFilter(0, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Grid columns: 4 in portrait, 8 in landscape or an undefined orientation.
     */
    public static int getSpanCount(Context context) {
        return MediaUtils.isPortrait(context) ? 4 : 8;
    }

    // mediaType 1 is a video, 0 an image; other types give no thumbnail.
    public static Bitmap getThumbnail(File file, int mediaType, int size) {
        Bitmap bitmap = null;
        if (mediaType == 1) {
            try {
                // The null argument is the CancellationSignal; on failure the error is logged and
                // null is returned.
                bitmap = ThumbnailUtils.createVideoThumbnail(file, new Size(size, size), null);
            }
            catch (IOException e) {
                DebugLog.logError("Media Guardian", " getThumbnail mp4 " + e);
            }
        } else if (mediaType == 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            // The first decode reads only bounds so that the sample size is known before the real
            // decode; inJustDecodeBounds must be reset, or the second decode would again return no
            // bitmap.
            options.inSampleSize = MediaUtils.calculateInSampleSize(options, size);
            options.inJustDecodeBounds = false;
            // A failed decode passes null, and rotateBitmapByExif then returns null.
            bitmap = MediaUtils.rotateBitmapByExif(BitmapFactory.decodeFile(file.getPath(), options), file.getPath());
        }
        return bitmap;
    }

    /**
     * Replaces the storage root at the start of path with a separator and a localized label, so
     * with a root of /storage/emulated/0 the path /storage/emulated/0/DCIM becomes /<internal
     * label>/DCIM. Internal storage is checked before the card, and any other path is returned
     * unchanged.
     */
    public static String getDisplayPath(String path, Context context) {
        String rootPath;
        if (path.startsWith(MediaUtils.getExternalStoragePath())) {
            rootPath = MediaUtils.getExternalStoragePath();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(File.separator);
            stringBuilder.append(context.getString(R.string.storage_internal));
            return path.replaceFirst(rootPath, stringBuilder.toString());
        }
        if (path.startsWith(MediaUtils.getSdCardPath(context))) {
            rootPath = MediaUtils.getSdCardPath(context);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(File.separator);
            stringBuilder.append(context.getString(R.string.sd_card));
            return path.replaceFirst(rootPath, stringBuilder.toString());
        }
        return path;
    }

    /**
     * Converts epoch milliseconds to whole days, which gives the UTC calendar day with no time
     * zone applied: 86,400,000 ms is epoch day 1. The date is formatted in the long localized
     * style of getSupportedLocale.
     */
    public static String formatDate(long timeMs) {
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG).withLocale(MediaUtils.getSupportedLocale());
        return LocalDate.ofEpochDay(Duration.ofMillis(timeMs).toDays()).format(dateTimeFormatter);
    }

    /**
     * Any exception from the lookup, not only a missing package, is logged and reported as false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        }
        catch (Exception e) {
            DebugLog.logError("Media Guardian", " package not installed : " + packageName);
            return false;
        }
    }

    public static boolean isPortrait(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Guesses the MIME type from the file name's extension alone; an unknown extension gives null
     * and so false.
     */
    public static boolean isVideoFile(String path) {
        String mimeType = URLConnection.guessContentTypeFromName(path);
        return mimeType != null && mimeType.startsWith("video");
    }

    public static void startAction(Context context, String action) {
        Intent intent = new Intent(action);
        // setFlags replaces any existing flags, whereas openOwnerFiles adds them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void openFile(String path, Context context) {
        // The authority must match the FileProvider declared for this app; getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured roots.
        Uri uri = FileProvider.getUriForFile(context, "com.samsung.android.mediaguardian.FileProvider", new File(path));
        String mimeType = URLConnection.guessContentTypeFromName(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, mimeType);
        // MATCH_DEFAULT_ONLY lists only activities that startActivity could deliver this intent
        // to.
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        String message = String.format(context.getString(R.string.not_support_to_show_file_content), context.getString(R.string.app_name), context.getString(R.string.myfile_app_title));
        // A URI containing .apk anywhere, or one with no handler, gets a toast instead; otherwise
        // each handler is granted read access before launch.
        if (!resolveInfos.isEmpty() && !uri.toString().contains(".apk")) {
            for (ResolveInfo resolveInfo : resolveInfos) {
                context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            context.startActivity(intent);
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancels the toast that this method showed last, if it is still reachable, so rapid messages
     * replace each other instead of queuing.
     */
    public static void replaceToast(Context context, String message) {
        Toast toast = toastRef.get();
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
        toastRef = new WeakReference<Toast>(toast);
    }

    public static void saveCardState(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("card_state:preDB", Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // apply() writes to disk asynchronously, but getCardState sees the new value at once
        // through the in-memory preferences.
        editor.apply();
    }
}
