/*
 * Supplies FileDataSource instances to the dependency graph: get() resolves the Application from
 * its provider at call time and passes it to the constructor, so no instance is cached, and
 * create() only calls the constructor.
 */
package data;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new FileDataSource.
 */
public final class FileDataSourceFactory implements Factory<FileDataSource> {
    public final Provider<Application> applicationProvider;

    public FileDataSourceFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public FileDataSource get() {
        return new FileDataSource(applicationProvider.get());
    }

    public static FileDataSourceFactory create(Provider<Application> applicationProvider) {
        return new FileDataSourceFactory(applicationProvider);
    }
}
