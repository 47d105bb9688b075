package app.di;

import com.samsung.android.mediaguardian.presentation.home.HomeActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the home screen, HomeActivity; its Builder makes one for each instance.
 */
public interface HomeComponent extends AndroidInjector<HomeActivity> {

  interface Builder extends AndroidInjector.Factory<HomeActivity> {}
}
