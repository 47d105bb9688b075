/*
 * Supplies StorageAccess instances built over the provided application context.
 */
package app.di;

import data.AppContext;
import data.StorageAccess;

import javax.inject.Provider;

/**
 * Storage access over the application context.
 */
public final class StorageModule {
    public static Provider<StorageAccess> provide(Provider<AppContext> provider) {
        // Each get makes a new StorageAccess, so none is shared.
        return () -> new StorageAccess(provider.get());
    }
}
