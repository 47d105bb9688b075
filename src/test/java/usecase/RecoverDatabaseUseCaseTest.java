/*
 * Checks that the recovery use cases follow the work step that MediaRecovery records. The status
 * use case reads the step back and hands its broadcasts to a registered receiver. The no-metadata
 * use case reads no files while a step is set.
 */
package usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.di.FileDataSourceModule;
import app.di.NoDateMediaRepositoryModule;
import app.media.repo.NoDateMediaRepository;
import app.media.repo.NoDateMediaRepositoryFactory;
import data.FileDataSourceFactory;
import model.FileItem;
import phone.TestPhone;
import talrevex.MediaRecovery;

@RunWith(RobolectricTestRunner.class)
public class RecoverDatabaseUseCaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void recoveryStep_isReadBackAndItsStatusReachesTheRegisteredReceiver() {
        RecoverDatabaseUseCase useCase =
                RecoverDatabaseUseCaseImpl.create(FileDataSourceModule.provide(FileDataSourceFactory.create(() -> app))).get();
        List<Integer> statuses = new ArrayList<>();
        useCase.registerRecoveryReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(intent.getIntExtra("status", 0));
            }
        });
        // With no step recorded yet, execute reads 0.
        assertEquals(0, useCase.execute());

        // whoever runs the recovery hands its status on as a broadcast within the app
        MediaRecovery recovery = new MediaRecovery(app, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                context.sendBroadcast(intent.setPackage(context.getPackageName()));
            }
        });
        recovery.updateWorkStep(3);
        // Delivers the relayed broadcast, which reaches the receiver only once the main looper
        // runs.
        ShadowLooper.idleMainLooper();

        assertEquals(3, useCase.execute());
        assertEquals(3, useCase.getRecoveryStatus());
        // Both calls read step 3 back, and the receiver got it exactly once.
        assertEquals(List.of(3), statuses);
    }

    @Test
    public void whileRecovering_filesWithoutDateAreNotRead() {
        // Step 5 marks recovery as running; with a null receiver no status is relayed.
        new MediaRecovery(app, null).updateWorkStep(5);
        GetFilesWithoutMetadataUseCase useCase = GetFilesWithoutMetadataUseCaseImpl.create(
                NoDateMediaRepositoryModule.provide(NoDateMediaRepositoryFactory.create(() -> app))).get();
        List<ArrayList<FileItem>> results = new ArrayList<>();
        useCase.execute((files, sum) -> {
            results.add(files);
            assertEquals(0, sum);
        });
        // Runs the repository thread's queued work so that the callback fires before the checks.
        TestPhone.settle(NoDateMediaRepository.thread.getLooper());

        assertEquals(1, results.size());
        // Exactly one callback, with no files and a sum of 0.
        assertTrue(results.get(0).isEmpty());
    }
}
