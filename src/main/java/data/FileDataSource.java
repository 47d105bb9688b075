package data;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import app.media.repo.BaseMediaRepository;

/**
 * Reads the recovery step that MediaRecovery persists, and registers receivers for the status
 * broadcasts (action RECOVERY_ACTION, int extra "status") that whoever runs MediaRecovery sends
 * within the app.
 */
public class FileDataSource implements IFileDataSource {
    public static final String RECOVERY_ACTION = "com.samsung.android.talrevex.RECOVERY";
    public final Context context;

    public FileDataSource(Application application) {
        this.context = application.getApplicationContext();
    }

    @Override
    public int getRecoveryStatus() {
        return BaseMediaRepository.getRecoveryStep(context);
    }

    @Override
    public void registerRecoveryReceiver(BroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(RECOVERY_ACTION), Context.RECEIVER_NOT_EXPORTED);
    }
}
