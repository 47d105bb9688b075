package base;

import core.ViewModelFactory;

public final class ViewModelInjector {
  /**
   * Writes the factory into the list screen. This must run before the screen reads
   * viewModelFactory.
   */
  public static void injectViewModelFactory(BaseActivity activity, ViewModelFactory viewModelFactory) {
    activity.viewModelFactory = viewModelFactory;
  }
}
