/*
 * Manages original copies of media: it copies a source file into a fixed folder under DCIM with a
 * non-clashing name, lists and deletes originals through OriginalFileManager, and lists edited
 * files linked to a path. Public methods post their work to a static HandlerThread, so tasks run
 * in order off the caller's thread and callbacks arrive there. The library-backed tasks first
 * check isRecovering and answer with empty or false results when it is set. getUniqueFile,
 * findUniqueFile and buildFile work together to pick a file name that does not yet exist.
 */
package app.media.repo;

import android.app.Application;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import talrevex.FileRecord;

import jalmevia.OriginalFileManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.media2.MediaUtils;
import app.util.DebugLog;

import model.EditedFile;
import model.HiddenFile;

public class OriginalMediaRepository extends BaseMediaRepository implements IOriginalMediaRepository {

    /**
     * Library helper that finds original and edited files and deletes originals.
     */
    public final OriginalFileManager dataSource;
    /**
     * Static and separate from the no-date repository's thread, so one thread serves all instances
     * of this class while the two repositories' tasks can run concurrently.
     */
    public static final HandlerThread thread = new HandlerThread("MediaRepo-OriginalMediaRepository");
    public static final Handler handler;

    static {
        // getLooper returns null for a thread that is not alive, so start must precede building
        // the Handler.
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public OriginalMediaRepository(final Application application) {
        this.context = application.getApplicationContext();
        dataSource = new OriginalFileManager(context);
    }

    // Runs directly when already on the repository thread, otherwise posts to it.
    public static void runOnMediaThread(Runnable runnable) {
        if ((thread.getThreadId()) == (android.os.Process.myTid())) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Copies only uri and path into a new record, which is all the delete call below receives.
     */
    public static FileRecord toFileInfo(HiddenFile file) {
        FileRecord record = FileRecord.builder().build();
        record.setUri(file.getUri());
        record.setPath(file.getPath());
        return record;
    }

    /**
     * Wraps each original reported by the library as a HiddenFile with its path and uri; the total
     * passed on is the library count, which equals the list size.
     */
    private void doLoadHiddenSourceFiles(HiddenFilesCallback callback) {
        ArrayList<HiddenFile> listHiddenFiles = new ArrayList<>();
        // While recovering, this returns an empty list and a zero total without touching the
        // library.
        if (isRecovering(context)) {
            DebugLog.logInfo("MediaRepo-OriginalMediaRepository", "getHiddenSourceFile onRecovering()");
            if (callback != null) {
                callback.onFilesLoaded(listHiddenFiles, 0);
            }
            return;
        }
        DebugLog.logInfo("MediaRepo-OriginalMediaRepository", "getHiddenSourceFile start");
        long startTime = System.currentTimeMillis();
        List<FileRecord> files = dataSource.findOriginalFiles();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        DebugLog.logInfo("MediaRepo-OriginalMediaRepository", "Time load hidden file from lib " + duration + "ms");
        // An empty library result returns early with the same empty list and zero total.
        if (files.size() == 0) {
            if (callback != null) {
                callback.onFilesLoaded(listHiddenFiles, 0);
            }
            return;
        }
        for (FileRecord item : files) {
            HiddenFile itemTmp = new HiddenFile();
            itemTmp.setPath(item.getPath());
            itemTmp.setUri(item.getUri());
            listHiddenFiles.add(itemTmp);
        }
        if (callback != null) {
            callback.onFilesLoaded(listHiddenFiles, files.size());
        }
        long endTime2 = System.currentTimeMillis();
        long duration2 = endTime2 - startTime;
        DebugLog.logInfo("MediaRepo-OriginalMediaRepository", "total load hidden time " + duration2 + "ms");
    }

    private void doLoadEditedFiles(EditedFilesCallback callback, String path) {
        ArrayList<EditedFile> listEditedFile = new ArrayList<>();
        if (isRecovering(context)) {
            DebugLog.logInfo("MediaRepo-OriginalMediaRepository", "getEditedFile return");
            if (callback != null) {
                callback.onFilesLoaded(listEditedFile);
            }
            return;
        }
        List<FileRecord> editedFiles = dataSource.findEditFiles(path);
        // The type is decided once from the queried path, not from each edited file: a video path
        // gives every entry type 1, any other path gives 0.
        boolean isVideo = MediaUtils.isVideoFile(path);
        for (FileRecord item : editedFiles) {
            File file = new File(item.getPath());
            EditedFile itemTmp = new EditedFile();
            itemTmp.setPath(item.getPath());
            itemTmp.setUri(item.getUri());
            itemTmp.setName(file.getName());
            itemTmp.setType(isVideo ? 1 : 0);
            listEditedFile.add(itemTmp);
        }
        if (callback != null) {
            callback.onFilesLoaded(listEditedFile);
        }
    }

    /**
     * Splits at the last dot, so "a.b.jpg" gives name "a.b" and ext "jpg", while ".jpg" gives an
     * empty name; with no dot the whole string is the name and ext is null.
     */
    public final File getUniqueFile(File mDir, String preferFilename) {
        int i = preferFilename.lastIndexOf('.');
        String name;
        String ext;
        if (i >= 0) {
            name = preferFilename.substring(0, i);
            ext = preferFilename.substring(i + 1);
        } else {
            name = preferFilename;
            ext = null;
        }
        return findUniqueFile(mDir, name, ext);
    }

    // Appends " (n)" to the name until a free file is found; gives up after 32 tries.
    public final File findUniqueFile(File mDir, String name, String ext) {
        File file = buildFile(mDir, name, ext);
        int count = 0;
        int maxTries = 32;
        // If "img.jpg" and "img (1).jpg" exist, the loop stops at "img (2).jpg"; when all 32
        // suffixes are taken the last candidate still exists, so null is returned.
        while (file.exists() && count < maxTries) {
            count++;
            file = buildFile(mDir, name + " (" + count + ")", ext);
        }
        if (file.exists()) {
            return null;
        }
        return file;
    }

    public final File buildFile(File mDir, String name, String ext) {
        // A null or empty ext yields the bare name, so "photo." split by getUniqueFile comes back
        // as "photo" with no trailing dot.
        if (TextUtils.isEmpty(ext)) {
            return new File(mDir, name);
        }
        return new File(mDir, name + '.' + ext);
    }

    private void doSaveHiddenSourceFile(IMediaCallback callback, String source) {
        // Copies the source into a fixed folder under a hard-coded storage root, picks a free
        // name, and asks the media scanner to index the copy.
        String targetRoot = "/storage/emulated/0";
        File mDir = new File(targetRoot+"/DCIM/MediaFileGuardian");
        if (!mDir.exists()) {
            // If mkdirs fails, the call ends with false before any copy is tried.
            if (!mDir.mkdirs()) {
                DebugLog.logError("MediaRepo-OriginalMediaRepository", "mkdir failed : " + mDir);
                if (callback != null) {
                    callback.onResult(false, 0);
                }
                return;
            }
        }
        File sourceFile = new File(source);
        Path fileVaulted = null;
        File target = getUniqueFile(mDir, sourceFile.getName());
        // A null target, meaning every tried name was taken, skips the copy, so the callback
        // reports false.
        if (target != null) {
            try {
                // With REPLACE_EXISTING, a file that appears at the target between the name check
                // and the copy is overwritten instead of raising an error.
                fileVaulted = Files.copy(sourceFile.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                DebugLog.logError("MediaRepo-OriginalMediaRepository", "saveHiddenSourceFile" + e);
            }
            if (fileVaulted != null) {
                MediaScannerConnection.scanFile(context, new String[]{fileVaulted.toString()}, null, null);
            }
        }
        if (callback != null) {
            // Success depends only on whether Files.copy returned a path; the count argument is 0
            // in every case.
            callback.onResult(!(fileVaulted == null), 0);
        }
    }

    /**
     * The result becomes true as soon as the list is non-empty, however many files the library
     * reports removed; an empty list gives false and 0.
     */
    private void cleanHiddenSourceFiles(IMediaCallback callback, ArrayList<HiddenFile> listFile) {
        if (this.isRecovering(context)) {
            DebugLog.logInfo("MediaRepo-OriginalMediaRepository", "cleanHiddenSourceFile onRecovering()");
            if (callback != null) {
                callback.onResult(false, 0);
            }
            return;
        }
        int removed = 0;
        boolean result = false;
        List<FileRecord> listTmp = listFile.stream().map(f -> toFileInfo(f)).collect(Collectors.toList());
        if (listTmp.size() > 0) {
            result = true;
            removed = dataSource.deleteOriginals(listTmp);
        }
        if (callback != null) {
            callback.onResult(result, removed);
        }
    }

    /**
     * Each public method only queues its work; the results arrive by callback on the repository
     * thread.
     */
    @Override
    public void saveHiddenSourceFile(final String path, IMediaCallback callback) {
        runOnMediaThread(() -> doSaveHiddenSourceFile(callback, path));
    }

    @Override
    public void loadHiddenSourceFiles(HiddenFilesCallback callback) {
        runOnMediaThread(() -> doLoadHiddenSourceFiles(callback));
    }

    @Override
    public void cleanHiddenSourceFiles(ArrayList<HiddenFile> listFile, IMediaCallback callback) {
        // The lambda calls the private overload that takes the callback first, not this method, so
        // there is no recursion.
        runOnMediaThread(() -> cleanHiddenSourceFiles(callback, listFile));
    }

    @Override
    public void loadEditedFiles(String path, EditedFilesCallback callback) {
        runOnMediaThread(() -> doLoadEditedFiles(callback, path));
    }
}
