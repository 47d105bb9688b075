package app.files;

import g7.c_2;

import h7.a_2;

import app.usecase.CleanFilesUseCase;
import app.usecase.GetFileListUseCase;
import app.usecase.RecoverFilesUseCase;
import app.usecase.GetFileSizeUseCase;

/**
 * Every get() resolves all four providers and builds a new OwnerFileViewModel.
 */
public final class MainViewModelFactory implements c_2<OwnerFileViewModel> {
  public final a_2<GetFileListUseCase> listProvider;
  public final a_2<GetFileSizeUseCase> sizeProvider;
  public final a_2<RecoverFilesUseCase> recoverProvider;
  public final a_2<CleanFilesUseCase> cleanProvider;

  public MainViewModelFactory(
      a_2<GetFileListUseCase> provider1,
      a_2<GetFileSizeUseCase> provider2,
      a_2<RecoverFilesUseCase> provider3,
      a_2<CleanFilesUseCase> provider4) {
    this.listProvider = provider1;
    this.sizeProvider = provider2;
    this.recoverProvider = provider3;
    this.cleanProvider = provider4;
  }

  @Override
  public OwnerFileViewModel get() {
    // The arguments must keep the order list, size, recover, clean to match the OwnerFileViewModel
    // constructor.
    return new OwnerFileViewModel(
        this.listProvider.get(), this.sizeProvider.get(), this.recoverProvider.get(), this.cleanProvider.get());
  }

  public static MainViewModelFactory create(
      a_2<GetFileListUseCase> provider1,
      a_2<GetFileSizeUseCase> provider2,
      a_2<RecoverFilesUseCase> provider3,
      a_2<CleanFilesUseCase> provider4) {
    return new MainViewModelFactory(provider1, provider2, provider3, provider4);
  }
}
