package usecase;

import android.content.BroadcastReceiver;

/**
 * The media database recovery: its step (0 none, 1 to 7 running, 8 done) and its status receivers.
 */
public interface RecoverDatabaseUseCase {
    /**
     * The current recovery step, as getRecoveryStatus.
     */
    int execute();

    int getRecoveryStatus();

    void registerRecoveryReceiver(BroadcastReceiver receiver);
}
