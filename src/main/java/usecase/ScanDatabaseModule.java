/*
 * Builds a new ScanDatabase from the context that Settings holds, on each call.
 */
package usecase;

import data.Settings;

public final class ScanDatabaseModule {
    public static ScanDatabase provide(Settings settings) {
        return new ScanDatabase(settings.getContext());
    }
}
