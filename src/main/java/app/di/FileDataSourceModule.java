package app.di;

import data.FileDataSource;
import data.IFileDataSource;

import javax.inject.Provider;

/**
 * Binds the recovery data source to its interface.
 */
public final class FileDataSourceModule {
    public static Provider<IFileDataSource> provide(Provider<FileDataSource> provider) {
        return provider::get;
    }
}
