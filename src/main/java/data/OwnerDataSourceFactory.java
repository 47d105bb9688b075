/*
 * Provides OwnerDataSource instances; get() resolves the Application at call time, and each new
 * instance builds its own MediaFileManager over the application's content resolver, while the
 * static worker thread is shared.
 */
package data;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new OwnerDataSource.
 */
public final class OwnerDataSourceFactory implements Factory<OwnerDataSource> {
    public final Provider<Application> applicationProvider;

    public OwnerDataSourceFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public OwnerDataSource get() {
        return new OwnerDataSource(applicationProvider.get());
    }

    public static OwnerDataSourceFactory create(Provider<Application> applicationProvider) {
        return new OwnerDataSourceFactory(applicationProvider);
    }
}
