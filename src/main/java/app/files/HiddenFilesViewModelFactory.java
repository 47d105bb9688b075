package app.files;

import g7.c_2;

import h7.a_2;

import app.usecase.CleanHiddenFilesUseCase;
import app.usecase.GetHiddenFilesUseCase;

/**
 * Every get() resolves both providers and builds a new HiddenFilesViewModel.
 */
public final class HiddenFilesViewModelFactory implements c_2<HiddenFilesViewModel> {
  public final a_2<GetHiddenFilesUseCase> hiddenFilesProvider;
  public final a_2<CleanHiddenFilesUseCase> cleanHiddenProvider;

  public HiddenFilesViewModelFactory(
      a_2<GetHiddenFilesUseCase> provider1,
      a_2<CleanHiddenFilesUseCase> provider) {
    this.hiddenFilesProvider = provider1;
    this.cleanHiddenProvider = provider;
  }

  @Override
  public HiddenFilesViewModel get() {
    return new HiddenFilesViewModel(
        this.hiddenFilesProvider.get(), this.cleanHiddenProvider.get());
  }

  public static HiddenFilesViewModelFactory create(
      a_2<GetHiddenFilesUseCase> provider1, a_2<CleanHiddenFilesUseCase> provider) {
    return new HiddenFilesViewModelFactory(provider1, provider);
  }
}
