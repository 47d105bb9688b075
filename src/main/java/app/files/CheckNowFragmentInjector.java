/*
 * Writes the given ViewModelFactory into the fragment's field, and it must run before the fragment
 * uses it.
 */
package app.files;

import app.viewmodel.ViewModelFactory;

public final class CheckNowFragmentInjector {
  public static void injectMember(CheckNowFragment checkNowFragment, ViewModelFactory viewModelFactory) {
    checkNowFragment.viewModelFactory=viewModelFactory;
  }
}
