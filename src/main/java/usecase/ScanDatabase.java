package usecase;

import android.content.Context;

import java.util.ArrayList;

import jalmevia.JunkFileCleaner;
import jalmevia.MediaForceSync;

/**
 * The two steps of "check now": count the temporary (junk) media entries, then have the media
 * provider sync its database quickly and report the number of files it synced. Both block; the
 * workers call them off the main thread.
 */
public class ScanDatabase {
    public final Context context;

    public ScanDatabase(Context context) {
        this.context = context;
    }

    public int scanJunk() {
        return new JunkFileCleaner(context).findJunkFiles().size();
    }

    public int scanMedia() {
        return new MediaForceSync(context).forceSyncQuick(new ArrayList<>());
    }
}
