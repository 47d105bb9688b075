/*
 * Writes the given ViewModelFactory into the activity's field, and it must run before the activity
 * uses it.
 */
package app.files;

import com.samsung.android.mediaguardian.presentation.home.HomeActivity;

import app.viewmodel.ViewModelFactory;

public final class HomeActivityInjector {
  public static void injectField(HomeActivity homeActivity, ViewModelFactory viewModelFactory) {
    homeActivity.viewModelFactory=viewModelFactory;
  }
}
