/*
 * Writes the given ViewModelFactory into the fragment's field before the fragment uses it.
 */
package app.files;

import app.viewmodel.ViewModelFactory;

public final class HomeFragmentInjector {
  public static void injectMember(HomeFragment homeFragment, ViewModelFactory viewModelFactory) {
    homeFragment.viewModelFactory=viewModelFactory;
  }
}
