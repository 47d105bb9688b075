package app.di;

import data.FileRepository;
import data.IFileRepository;

import javax.inject.Provider;

/**
 * Binds the junk-file repository to its interface.
 */
public final class FileRepositoryModule {
    public static Provider<IFileRepository> provide(Provider<FileRepository> provider) {
        return provider::get;
    }
}
