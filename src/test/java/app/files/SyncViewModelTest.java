package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.work.WorkManagerHelperFactory;
import factory.AppWorkerFactory;
import phone.StandIns;
import phone.TestPhone;
import usecase.ScanDatabase;
import usecase.SyncMedia;

@RunWith(RobolectricTestRunner.class)
public class SyncViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File dir = new File(StandIns.ROOT, "Pictures/test-" + UUID.randomUUID());

    @After
    public void tearDown() {
        TestPhone.deleteFolder(dir);
    }

    @Test
    public void startSync_countsTheJunkThenSyncsTheMediaThroughTheAppsWorkers() throws Exception {
        StandIns.install(app);
        // an entry that an app began to add and never finished, expired a minute ago
        TestPhone.expiredPendingEntry("Pictures/" + dir.getName() + "/");
        // a file on storage that the media store does not know yet
        Files.write(new File(dir, "song.mp3").toPath(), new byte[] {1, 2, 3});

        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder()
                        .setWorkerFactory(new AppWorkerFactory(new SyncMedia(app), new ScanDatabase(app)))
                        .build(),
                WorkManagerTestInitHelper.ExecutorsMode.USE_TIME_BASED_SCHEDULING);
        SyncViewModel viewModel = SyncViewModelFactory.create(WorkManagerHelperFactory.create(() -> app)).get();
        List<WorkInfo> junk = new ArrayList<>();
        List<WorkInfo> media = new ArrayList<>();
        viewModel.getSyncStatus().observeForever(junk::add);
        viewModel.getSyncProgress().observeForever(media::add);
        // the helper's mirror of the media scan
        List<WorkInfo> mirrored = new ArrayList<>();
        viewModel.workManagerHelper.foreScanInfo.observeForever(mirrored::add);

        viewModel.startSync();
        // the two works report on their own: the junk scan's last state may come after the media's
        TestPhone.waitFor(() -> finished(junk) && finished(media), 50);

        WorkInfo junkScan = junk.get(junk.size() - 1);
        WorkInfo mediaScan = media.get(media.size() - 1);
        assertEquals(WorkInfo.State.SUCCEEDED, junkScan.getState());
        assertEquals(1, junkScan.getOutputData().getInt("key-data-scan-junk", -1));
        assertEquals(WorkInfo.State.SUCCEEDED, mediaScan.getState());
        assertTrue(mediaScan.getOutputData().getInt("key-data-scan-media", 0) >= 1);
        TestPhone.waitFor(() -> finished(mirrored));
        // once the finished work is pruned, its info is gone and the mirror passes that on
        WorkManager.getInstance(app).pruneWork();
        TestPhone.waitFor(() -> mirrored.get(mirrored.size() - 1) == null);
    }

    private static boolean finished(List<WorkInfo> infos) {
        return !infos.isEmpty() && infos.get(infos.size() - 1).getState().isFinished();
    }
}
