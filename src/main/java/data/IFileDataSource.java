package data;

import android.content.BroadcastReceiver;

/**
 * State of the media database recovery.
 */
public interface IFileDataSource {
    /**
     * The recovery step MediaRecovery keeps: 0 when none runs, 1 to 7 while running, 8 when done.
     */
    int getRecoveryStatus();

    void registerRecoveryReceiver(BroadcastReceiver receiver);
}
