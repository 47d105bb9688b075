/*
 * Dagger factory that builds a new NoMetadataViewModel on every get(), pairing a use case that
 * fetches files without metadata with one that sets their metadata. The static create only wraps
 * the constructor.
 */
package app.files;

import dagger.internal.Factory;

import javax.inject.Provider;

import usecase.GetFilesWithoutMetadataUseCase;
import usecase.SetMetaDataFilesUseCase;

public final class RecoverViewModelFactory implements Factory<NoMetadataViewModel> {
  public final Provider<GetFilesWithoutMetadataUseCase> fileListProvider;
  public final Provider<SetMetaDataFilesUseCase> recoverProvider;

  public RecoverViewModelFactory(
      Provider<GetFilesWithoutMetadataUseCase> provider1,
      Provider<SetMetaDataFilesUseCase> provider2) {
    this.fileListProvider = provider1;
    this.recoverProvider = provider2;
  }

  @Override
  public NoMetadataViewModel get() {
    // The fetch use case goes first and the set-metadata use case second, and both providers are
    // queried anew on every call.
    return new NoMetadataViewModel(
        this.fileListProvider.get(), this.recoverProvider.get());
  }

  public static RecoverViewModelFactory create(
      Provider<GetFilesWithoutMetadataUseCase> provider1,
      Provider<SetMetaDataFilesUseCase> provider2) {
    return new RecoverViewModelFactory(provider1, provider2);
  }
}
