package app.di;

import app.files.HomeFragment;

import dagger.android.AndroidInjector;

/**
 * Injects the home cards' fragment, HomeFragment; its Builder makes one for each instance.
 */
public interface HomeFragmentComponent extends AndroidInjector<HomeFragment> {

  interface Builder extends AndroidInjector.Factory<HomeFragment> {}
}
