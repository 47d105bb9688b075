/*
 * Dagger factory that builds a GetFileListUseCase around the IMediaFileQuery its provider
 * supplies.
 */
package usecase;

import app.media.repo.IMediaFileQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new GetFileListUseCase.
 */
public final class GetFileListUseCaseFactory implements Factory<GetFileListUseCase> {
    public final Provider<IMediaFileQuery> queryProvider;

    public GetFileListUseCaseFactory(Provider<IMediaFileQuery> queryProvider) {
        this.queryProvider = queryProvider;
    }

    @Override
    public GetFileListUseCase get() {
        // queryProvider.get() runs on every get(), so whether use cases share a query depends on
        // that provider.
        return new GetFileListUseCase(queryProvider.get());
    }

    /**
     * Static entry that wraps the provider the same way the constructor does.
     */
    public static GetFileListUseCaseFactory create(Provider<IMediaFileQuery> queryProvider) {
        return new GetFileListUseCaseFactory(queryProvider);
    }
}
