/*
 * Dagger factory that builds a new OwnerFileViewModel on every get(), asking each of its four
 * providers for a use case at that moment: file list, file size, recover and clean. The static
 * create only wraps the constructor.
 */
package app.files;

import dagger.internal.Factory;

import javax.inject.Provider;

import usecase.CleanFilesUseCase;
import usecase.GetFileListUseCase;
import usecase.RecoverFilesUseCase;
import usecase.GetFileSizeUseCase;

public final class MainViewModelFactory implements Factory<OwnerFileViewModel> {
  public final Provider<GetFileListUseCase> listProvider;
  public final Provider<GetFileSizeUseCase> sizeProvider;
  public final Provider<RecoverFilesUseCase> recoverProvider;
  public final Provider<CleanFilesUseCase> cleanProvider;

  public MainViewModelFactory(
      Provider<GetFileListUseCase> provider1,
      Provider<GetFileSizeUseCase> provider2,
      Provider<RecoverFilesUseCase> provider3,
      Provider<CleanFilesUseCase> provider4) {
    this.listProvider = provider1;
    this.sizeProvider = provider2;
    this.recoverProvider = provider3;
    this.cleanProvider = provider4;
  }

  @Override
  public OwnerFileViewModel get() {
    // The arguments follow the constructor's order: list, size, recover, clean. Each provider is
    // queried anew on every call.
    return new OwnerFileViewModel(
        this.listProvider.get(), this.sizeProvider.get(), this.recoverProvider.get(), this.cleanProvider.get());
  }

  public static MainViewModelFactory create(
      Provider<GetFileListUseCase> provider1,
      Provider<GetFileSizeUseCase> provider2,
      Provider<RecoverFilesUseCase> provider3,
      Provider<CleanFilesUseCase> provider4) {
    return new MainViewModelFactory(provider1, provider2, provider3, provider4);
  }
}
