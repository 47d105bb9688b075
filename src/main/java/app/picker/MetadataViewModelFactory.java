/*
 * Dagger factory that builds a new MetadataViewModel on each get() call, taking the use case from
 * the provider at that moment rather than at construction.
 */
package app.picker;

import dagger.internal.Factory;

import javax.inject.Provider;

import usecase.SetMetaDataFilesUseCase;

public final class MetadataViewModelFactory implements Factory<MetadataViewModel> {
    public final Provider<SetMetaDataFilesUseCase> metadataProvider;

    public MetadataViewModelFactory(Provider<SetMetaDataFilesUseCase> provider) {
        this.metadataProvider = provider;
    }

    public static MetadataViewModelFactory create(Provider<SetMetaDataFilesUseCase> provider) {
        return new MetadataViewModelFactory(provider);
    }

    @Override
    public MetadataViewModel get() {
        return new MetadataViewModel(this.metadataProvider.get());
    }
}
