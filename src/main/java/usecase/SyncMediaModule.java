/*
 * Builds a new SyncMedia from the context that StorageAccess holds, on each call.
 */
package usecase;

import data.StorageAccess;

public final class SyncMediaModule {
    public static SyncMedia provide(StorageAccess storageAccess) {
        return new SyncMedia(storageAccess.getContext());
    }
}
