package app.di;

import app.media.repo.INoDateMediaRepository;
import app.media.repo.NoDateMediaRepository;

import javax.inject.Provider;

/**
 * Binds the no-date repository to its interface.
 */
public final class NoDateMediaRepositoryModule {
    public static Provider<INoDateMediaRepository> provide(Provider<NoDateMediaRepository> provider) {
        return provider::get;
    }
}
