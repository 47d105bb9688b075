/*
 * Dagger-style factory: get() asks the application provider for the current Application and wraps
 * it in an AppContext, which keeps only its application context; create() is a static shortcut for
 * the constructor.
 */
package data;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new AppContext.
 */
public final class AppContextFactory implements Factory<AppContext> {
    public final Provider<Application> applicationProvider;

    public AppContextFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppContext get() {
        return new AppContext(applicationProvider.get());
    }

    public static AppContextFactory create(Provider<Application> applicationProvider) {
        return new AppContextFactory(applicationProvider);
    }
}
