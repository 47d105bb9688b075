package usecase;

import android.content.Context;

import jalmevia.MediaForceSync;

/**
 * The full check of the media database: a full sync of the media provider. Blocks (up to 30
 * minutes); false when the provider refused it.
 */
public class SyncMedia {
    public final Context context;

    public SyncMedia(Context context) {
        this.context = context;
    }

    public boolean sync() {
        return new MediaForceSync(context).forceFullSync();
    }
}
