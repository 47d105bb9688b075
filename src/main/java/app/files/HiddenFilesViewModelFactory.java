/*
 * Dagger factory that builds a new HiddenFilesViewModel on every get(). Each provider is asked for
 * its use case at that moment, and the static create only wraps the constructor.
 */
package app.files;

import dagger.internal.Factory;

import javax.inject.Provider;

import usecase.CleanHiddenFilesUseCase;
import usecase.GetHiddenFilesUseCase;

public final class HiddenFilesViewModelFactory implements Factory<HiddenFilesViewModel> {
  public final Provider<GetHiddenFilesUseCase> hiddenFilesProvider;
  public final Provider<CleanHiddenFilesUseCase> cleanHiddenProvider;

  public HiddenFilesViewModelFactory(
      Provider<GetHiddenFilesUseCase> provider1,
      Provider<CleanHiddenFilesUseCase> provider) {
    this.hiddenFilesProvider = provider1;
    this.cleanHiddenProvider = provider;
  }

  @Override
  public HiddenFilesViewModel get() {
    // The fetch use case goes first and the clean use case second, matching the constructor's
    // parameter order.
    return new HiddenFilesViewModel(
        this.hiddenFilesProvider.get(), this.cleanHiddenProvider.get());
  }

  public static HiddenFilesViewModelFactory create(
      Provider<GetHiddenFilesUseCase> provider1, Provider<CleanHiddenFilesUseCase> provider) {
    return new HiddenFilesViewModelFactory(provider1, provider);
  }
}
