/*
 * Dagger factory that builds a RecoverFilesUseCase around the IMediaFileQuery its provider
 * supplies.
 */
package usecase;

import app.media.repo.IMediaFileQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new RecoverFilesUseCase.
 */
public final class RecoverFilesUseCaseFactory implements Factory<RecoverFilesUseCase> {
    public final Provider<IMediaFileQuery> queryProvider;

    public RecoverFilesUseCaseFactory(Provider<IMediaFileQuery> queryProvider) {
        this.queryProvider = queryProvider;
    }

    @Override
    public RecoverFilesUseCase get() {
        // queryProvider.get() runs on every get(), so whether use cases share a query depends on
        // that provider.
        return new RecoverFilesUseCase(queryProvider.get());
    }

    /**
     * Static entry that wraps the provider the same way the constructor does.
     */
    public static RecoverFilesUseCaseFactory create(Provider<IMediaFileQuery> queryProvider) {
        return new RecoverFilesUseCaseFactory(queryProvider);
    }
}
