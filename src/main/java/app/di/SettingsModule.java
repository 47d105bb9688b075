package app.di;

import data.Preferences;
import data.Settings;

import javax.inject.Provider;

/**
 * The app's settings over its preferences.
 */
public final class SettingsModule {
    public static Provider<Settings> provide(Provider<Preferences> provider) {
        return () -> new Settings(provider.get());
    }
}
