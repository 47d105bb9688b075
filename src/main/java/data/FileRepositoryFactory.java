/*
 * Hands FileRepository instances to the dependency graph; get() resolves the Application at call
 * time and each result creates its own JunkFileCleaner, while the static worker thread stays
 * shared across all of them.
 */
package data;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new FileRepository.
 */
public final class FileRepositoryFactory implements Factory<FileRepository> {
    public final Provider<Application> applicationProvider;

    public FileRepositoryFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FileRepository get() {
        return new FileRepository(applicationProvider.get());
    }

    public static FileRepositoryFactory create(Provider<Application> applicationProvider) {
        return new FileRepositoryFactory(applicationProvider);
    }
}
