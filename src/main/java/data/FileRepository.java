/*
 * Lists and deletes junk media entries through JunkFileCleaner, away from the caller's thread.
 * Both methods queue a task on one shared single-thread executor, so a clean queued after a load
 * starts only once that load has finished, and each callback runs on that worker thread.
 */
package data;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import app.media.repo.IMediaCallback;
import app.media.repo.NoDateMediaRepository;

import jalmevia.JunkFileCleaner;

import model.EditedFile;

import talrevex.FileRecord;

/**
 * Junk entries found and cleaned by JunkFileCleaner, one task at a time on one worker thread.
 */
public class FileRepository implements IFileRepository {
    /**
     * Static, so every FileRepository instance shares this one thread and its queue.
     */
    public static final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final JunkFileCleaner cleaner;

    public FileRepository(Application application) {
        this.cleaner = new JunkFileCleaner(application.getApplicationContext());
    }

    @Override
    public void loadJunkFiles(JunkFilesCallback callback) {
        worker.execute(() -> {
            ArrayList<EditedFile> files = new ArrayList<>();
            for (FileRecord record : cleaner.findJunkFiles()) {
                EditedFile file = new EditedFile();
                file.setPath(record.getPath());
                file.setUri(record.getUri());
                files.add(file);
            }
            callback.onFilesLoaded(files);
        });
    }

    @Override
    public void cleanJunkFiles(ArrayList<EditedFile> files, IMediaCallback callback) {
        worker.execute(() -> {
            // The list is converted when the task runs, not when it is queued, so edits made to it
            // after the call but before the task starts are included.
            List<FileRecord> records = files.stream().map(NoDateMediaRepository::toFileRecord).collect(Collectors.toList());
            int cleaned = cleaner.deleteJunk(records);
            callback.onResult(cleaned > 0, cleaned);
        });
    }
}
