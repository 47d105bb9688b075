package base;

import app.viewmodel.ViewModelFactory;

public final class ViewModelInjector {
  /**
   * Writes the factory into the list screen. This must run before the screen reads
   * viewModelFactory.
   */
  public static void injectViewModelFactory(BaseActivity activity, ViewModelFactory viewModelFactory) {
    activity.viewModelFactory = viewModelFactory;
  }
}
