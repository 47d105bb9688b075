package app.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class AppStorage {

    /**
     * Deletes a file from the app's private storage directory.
     *
     * @param context  The application context.
     * @param filename The name of the file to delete.
     */
    public static void deleteFile(Context context, String filename) {
        File directory = context.getFilesDir();

        File file = new File(directory, filename);
        // A missing file is a silent no-op, and a failed delete is not reported.
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Retrieves a string preference value from the application's private SharedPreferences.
     *
     * @param context The application context.
     * @param PREFS_KEY The name of the SharedPreferences file to retrieve.
     * @param key The key for the preference to retrieve.
     * @return The preference value associated with the provided key, or a default value of "0" if the key does not exist.
     */
    public static String getPreferenceString(Context context, String PREFS_KEY, String key) {
        // A missing key comes back as "0", so an absent key and a stored "0" read the same.
        return context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE).getString(key, "0");
    }

    /**
     * Clears all values of the named SharedPreferences file.
     *
     * @param context The application context.
     * @param PREFS_KEY The name of the SharedPreferences file to clear.
     */
    public static void clearPreferences(Context context, String PREFS_KEY) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.clear();
        // apply() updates memory at once and writes to disk asynchronously.
        editor.apply();
    }

    /**
     * Puts a string preference value into the application's private shared preferences.
     *
     * @param context The application context.
     * @param sharedPreferencesKeyName The name of the SharedPreferences file.
     * @param key     The key for the preference.
     * @param value   The value to be associated with the provided key.
     */
    public static void putPreferenceString(Context context, String sharedPreferencesKeyName, String key, String value) {
        SharedPreferences.Editor settings = context.getSharedPreferences(sharedPreferencesKeyName, Context.MODE_PRIVATE).edit();
        settings.putString(key, value);
        // apply() writes asynchronously, so a crash right after may lose the value.
        settings.apply();
    }

    /**
     * Lines of the specified file are read from the application's private storage directory.
     *
     * @param context  The application context.
     * @param filename The name of the file to read.
     * @return A list of strings representing the lines read from the file.
     * @throws IOException If an error occurs while reading the file.
     */
    public static List<String> readLines(Context context, String filename) throws IOException {
        File directory = context.getFilesDir();

        File file = new File(directory, filename);
        Path path = Paths.get(directory.toString(), filename);

        List<String> listOfStrings = new ArrayList<>();

        // A missing directory or file is reported as FileNotFoundException before any read starts.
        if (!directory.exists()) {
            throw new FileNotFoundException("Couldn't find file with name " + directory);
        }

        if (!file.exists()) {
            throw new FileNotFoundException("Couldn't find file with name " + file);
        }

        // Files.lines decodes as UTF-8 and closes the file with the stream. Lines keep file order
        // and lose their terminators.
        try (Stream<String> stream = Files.lines(path)) {
            stream.forEach(s -> addLine(listOfStrings, s));
        } catch (IOException e) {
            // Logged here, then rethrown so the caller still sees the failure.
            Log.e("TalreVexLib", "Exception occurred while reading File", e);
            throw e;
        }

        return listOfStrings;
    }

    /**
     * Write lines of text to a file in the app's private file directory.
     *
     * @param context The application context.
     * @param fname   The name of the file to write to.
     * @param lines   The list of lines to write to the file.
     * @throws IOException If the writing operation fails.
     */
    public static void writeLines(Context context, String fname, List<String> lines) throws IOException {
        String basePath = context.getFilesDir().getAbsolutePath();
        File path = new File(basePath);
        File file = new File(path, fname);
        // If mkdirs fails, this is reported as FileNotFoundException.
        if (!path.exists()) {
            boolean isCreated = path.mkdirs();
            if(!isCreated) {
                throw new FileNotFoundException("Couldn't find file with name " + path);
            }
        }

        // FileWriter creates the file or truncates an existing one, so old content is replaced. It
        // encodes with the platform default charset.
        try (FileWriter fout = new FileWriter(file)) {
            if (!file.exists()) {
                file.createNewFile();
            }

            // Every line, the last included, ends with "\n". An empty list leaves an empty file.
            for (String line : lines) {
                fout.write(line + "\n");
            }
        } catch (IOException e) {
            Log.e("TalreVexLib", "Fail to write File " + fname);
            throw e;
        }
    }

    /**
     * Used by readLines to collect each streamed line in order.
     */
    public static void addLine(List<String> stringList, String s) {
        stringList.add(s);
    }

    /**
     * Checks whether the media scanner reports a volume.
     *
     * @param context The application context.
     * @return `true` if the first entry has a volume; otherwise, `false`.
     */
    public static boolean hasMediaVolume(Context context) {
        boolean hasEntry = false;
        String[] projection = new String[] { "volume" };

        // Try-with-resources closes the cursor and also accepts a null one.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.getMediaScannerUri(), projection, null, null)) {
            // Only the first row is checked. A null cursor, no rows or a null volume all give
            // false.
            if (cursor != null && cursor.moveToFirst()) {
                if (cursor.getString(0) != null) {
                    hasEntry = true;
                }
            }
        }

        return hasEntry;
    }
}
