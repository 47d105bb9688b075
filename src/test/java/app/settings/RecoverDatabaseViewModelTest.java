package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import com.samsung.android.mediaguardian.presentation.settings.RecoverDatabaseService;

import app.di.FileDataSourceModule;
import data.FileDataSourceFactory;
import phone.StandIns;
import usecase.RecoverDatabaseUseCaseImpl;

@RunWith(RobolectricTestRunner.class)
public class RecoverDatabaseViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startRecovery_runsEveryStepInTheServiceThenStopsIt() throws Exception {
        StandIns.install(app);
        RecoverDatabaseViewModel viewModel = RecoverDatabaseViewModel_Factory.create(() -> app,
                RecoverDatabaseUseCaseImpl.create(FileDataSourceModule.provide(FileDataSourceFactory.create(() -> app)))).get();
        List<Integer> steps = new ArrayList<>();
        viewModel.getProgressLiveData().observeForever(steps::add);

        viewModel.startRecovery(app);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("StartService", start.getStringExtra("recovery_work_step"));
        ServiceController<RecoverDatabaseService> service =
                Robolectric.buildService(RecoverDatabaseService.class, start).create().startCommand(0, 1);
        // the recovery waits for the rescan (on the scanner's thread) and for the media
        // provider's sync (by the clock)
        long end = System.currentTimeMillis() + 60_000;
        while (!steps.contains(8) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
            Thread.sleep(50);
        }

        assertEquals(1, (int) steps.get(0));
        assertEquals(8, (int) steps.get(steps.size() - 1));
        assertEquals(0, viewModel.getRecoveryStatus());
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("StopService", stop.getStringExtra("recovery_work_step"));
        service.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
