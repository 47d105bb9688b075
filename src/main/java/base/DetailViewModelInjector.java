package base;

import app.viewmodel.ViewModelFactory;

public final class DetailViewModelInjector {
  /**
   * Writes the factory into the detail screen. This must run before the screen reads
   * viewModelFactory.
   */
  public static void injectViewModelFactory(BaseDetailActivity activity, ViewModelFactory viewModelFactory) {
    activity.viewModelFactory = viewModelFactory;
  }
}
