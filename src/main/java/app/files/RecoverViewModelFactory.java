package app.files;

import g7.c_2;

import h7.a_2;

import app.usecase.GetFilesWithoutMetadataUseCase;
import app.usecase.SetMetaDataFilesUseCase;

/**
 * Every get() resolves both providers and returns a new NoMetadataViewModel.
 */
public final class RecoverViewModelFactory implements c_2<NoMetadataViewModel> {
  public final a_2<GetFilesWithoutMetadataUseCase> fileListProvider;
  public final a_2<SetMetaDataFilesUseCase> recoverProvider;

  public RecoverViewModelFactory(
      a_2<GetFilesWithoutMetadataUseCase> provider1,
      a_2<SetMetaDataFilesUseCase> provider2) {
    this.fileListProvider = provider1;
    this.recoverProvider = provider2;
  }

  @Override
  public NoMetadataViewModel get() {
    return new NoMetadataViewModel(
        this.fileListProvider.get(), this.recoverProvider.get());
  }

  public static RecoverViewModelFactory create(
      a_2<GetFilesWithoutMetadataUseCase> provider1,
      a_2<SetMetaDataFilesUseCase> provider2) {
    return new RecoverViewModelFactory(provider1, provider2);
  }
}
