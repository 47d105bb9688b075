/*
 * Dagger factory that builds a GetFileSizeUseCase around the IMediaFileQuery its provider
 * supplies.
 */
package usecase;

import app.media.repo.IMediaFileQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new GetFileSizeUseCase.
 */
public final class GetFileSizeUseCaseFactory implements Factory<GetFileSizeUseCase> {
    public final Provider<IMediaFileQuery> queryProvider;

    public GetFileSizeUseCaseFactory(Provider<IMediaFileQuery> queryProvider) {
        this.queryProvider = queryProvider;
    }

    @Override
    public GetFileSizeUseCase get() {
        // queryProvider.get() runs on every get(), so whether use cases share a query depends on
        // that provider.
        return new GetFileSizeUseCase(queryProvider.get());
    }

    /**
     * Static entry that wraps the provider the same way the constructor does.
     */
    public static GetFileSizeUseCaseFactory create(Provider<IMediaFileQuery> queryProvider) {
        return new GetFileSizeUseCaseFactory(queryProvider);
    }
}
