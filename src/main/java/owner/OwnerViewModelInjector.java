package owner;

import com.samsung.android.mediaguardian.presentation.ownerfile.OwnerFilesActivity;

import app.viewmodel.ViewModelFactory;

public final class OwnerViewModelInjector {
  /**
   * Writes the factory into the activity's own field. This must run before the activity reads
   * viewModelFactory.
   */
  public static void injectViewModelFactory(OwnerFilesActivity ownerFilesActivity, ViewModelFactory viewModelFactory) {
    ownerFilesActivity.viewModelFactory = viewModelFactory;
  }
}
