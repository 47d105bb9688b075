/*
 * Builds EditedFilesViewModel for the dependency graph from a GetEditedFilesUseCase and a
 * SaveHiddenSourceFileUseCase. get() asks both providers on every call, so whether the view model
 * receives fresh or shared use cases depends on how those providers are bound; create() only
 * forwards to the constructor.
 */
package editing;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.samsung.android.mediaguardian.presentation.nondestructiveediting.EditedFilesViewModel;

import usecase.GetEditedFilesUseCase;
import usecase.SaveHiddenSourceFileUseCase;

/**
 * Every get() resolves both providers and builds a new EditedFilesViewModel.
 */
public final class EditedFilesViewModelFactory implements Factory<EditedFilesViewModel> {
  public final Provider<GetEditedFilesUseCase> editedFilesProvider;
  public final Provider<SaveHiddenSourceFileUseCase> saveHiddenSourceFileProvider;

  public EditedFilesViewModelFactory(
      Provider<GetEditedFilesUseCase> editedFilesProvider,
      Provider<SaveHiddenSourceFileUseCase> saveHiddenSourceFileProvider) {
    this.editedFilesProvider = editedFilesProvider;
    this.saveHiddenSourceFileProvider = saveHiddenSourceFileProvider;
  }

  @Override
  public EditedFilesViewModel get() {
    // The argument order matches the view model constructor: the edited-files use case first, then
    // the save use case.
    return new EditedFilesViewModel(
        this.editedFilesProvider.get(), this.saveHiddenSourceFileProvider.get());
  }

  public static EditedFilesViewModelFactory create(
      Provider<GetEditedFilesUseCase> editedFilesProvider,
      Provider<SaveHiddenSourceFileUseCase> saveHiddenSourceFileProvider) {
    return new EditedFilesViewModelFactory(editedFilesProvider, saveHiddenSourceFileProvider);
  }
}
