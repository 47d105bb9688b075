package app.files;

import g7.c_2;

import h7.a_2;

import app.usecase.CleanJunkFilesUseCase;
import app.usecase.GetJunkFilesUseCase;
import app.usecase.RecoverDatabaseUseCase;

/**
 * Every get() asks all three providers again and builds a new JunkFilesViewModel.
 */
public final class JunkFilesViewModelFactory implements c_2<JunkFilesViewModel> {
  public final a_2<GetJunkFilesUseCase> junkFileProvider;
  public final a_2<CleanJunkFilesUseCase> cleanJunkProvider;
  public final a_2<RecoverDatabaseUseCase> recoverDbProvider;

  public JunkFilesViewModelFactory(
      a_2<GetJunkFilesUseCase> provider1,
      a_2<CleanJunkFilesUseCase> provider2,
      a_2<RecoverDatabaseUseCase> provider3) {
    this.junkFileProvider = provider1;
    this.cleanJunkProvider = provider2;
    this.recoverDbProvider = provider3;
  }

  @Override
  public JunkFilesViewModel get() {
    return new JunkFilesViewModel(
        this.junkFileProvider.get(), this.cleanJunkProvider.get(), this.recoverDbProvider.get());
  }

  /**
   * Static creator with the same effect as the constructor.
   */
  public static JunkFilesViewModelFactory create(
      a_2<GetJunkFilesUseCase> provider1,
      a_2<CleanJunkFilesUseCase> provider2,
      a_2<RecoverDatabaseUseCase> provider3) {
    return new JunkFilesViewModelFactory(provider1, provider2, provider3);
  }
}
