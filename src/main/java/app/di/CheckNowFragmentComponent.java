package app.di;

import app.files.CheckNowFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the scan fragment, CheckNowFragment; its Builder makes one for each instance.
 */
public interface CheckNowFragmentComponent extends AndroidInjector<CheckNowFragment> {

  interface Builder extends AndroidInjector.Factory<CheckNowFragment> {}
}
