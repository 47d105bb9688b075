/*
 * Dependency graph factory for Preferences: get() resolves the Application from its provider on
 * every call and wraps it in a new Preferences; nothing here caches the result, and create() only
 * forwards to the constructor.
 */
package data;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new Preferences.
 */
public final class PreferencesFactory implements Factory<Preferences> {
    public final Provider<Application> applicationProvider;

    public PreferencesFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Preferences get() {
        return new Preferences(applicationProvider.get());
    }

    public static PreferencesFactory create(Provider<Application> applicationProvider) {
        return new PreferencesFactory(applicationProvider);
    }
}
