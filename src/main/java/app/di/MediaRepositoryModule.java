/*
 * Exposes a provider of the concrete hidden-originals repository as a provider of its interface.
 */
package app.di;

import app.media.repo.IOriginalMediaRepository;
import app.media.repo.OriginalMediaRepository;

import javax.inject.Provider;

/**
 * Binds the hidden-originals repository to its interface.
 */
public final class MediaRepositoryModule {
    public static Provider<IOriginalMediaRepository> provide(Provider<OriginalMediaRepository> provider) {
        // Each get goes straight to the wrapped provider; nothing is cached here.
        return provider::get;
    }
}
