/*
 * Dagger factory that builds a new JunkFilesViewModel on every get(), asking all three providers
 * for their use cases at that moment. The static create only wraps the constructor.
 */
package app.files;

import dagger.internal.Factory;

import javax.inject.Provider;

import usecase.CleanJunkFilesUseCase;
import usecase.GetJunkFilesUseCase;
import usecase.RecoverDatabaseUseCase;

public final class JunkFilesViewModelFactory implements Factory<JunkFilesViewModel> {
  public final Provider<GetJunkFilesUseCase> junkFileProvider;
  public final Provider<CleanJunkFilesUseCase> cleanJunkProvider;
  public final Provider<RecoverDatabaseUseCase> recoverDbProvider;

  public JunkFilesViewModelFactory(
      Provider<GetJunkFilesUseCase> provider1,
      Provider<CleanJunkFilesUseCase> provider2,
      Provider<RecoverDatabaseUseCase> provider3) {
    this.junkFileProvider = provider1;
    this.cleanJunkProvider = provider2;
    this.recoverDbProvider = provider3;
  }

  @Override
  public JunkFilesViewModel get() {
    // The arguments follow the constructor's order: fetch, clean, then recover use case. Swapping
    // providers of different types would not compile.
    return new JunkFilesViewModel(
        this.junkFileProvider.get(), this.cleanJunkProvider.get(), this.recoverDbProvider.get());
  }

  public static JunkFilesViewModelFactory create(
      Provider<GetJunkFilesUseCase> provider1,
      Provider<CleanJunkFilesUseCase> provider2,
      Provider<RecoverDatabaseUseCase> provider3) {
    return new JunkFilesViewModelFactory(provider1, provider2, provider3);
  }
}
