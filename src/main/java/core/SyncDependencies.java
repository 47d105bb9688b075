package core;

import usecase.ScanDatabase;
import usecase.SyncMedia;

/**
 * What the background workers need from the graph: the media sync for the full check, the
 * database scan for "check now".
 */
public class SyncDependencies {
    public final SyncMedia syncMedia;
    public final ScanDatabase scanDatabase;

    public SyncDependencies(SyncMedia syncMedia, ScanDatabase scanDatabase) {
        this.syncMedia = syncMedia;
        this.scanDatabase = scanDatabase;
    }
}
