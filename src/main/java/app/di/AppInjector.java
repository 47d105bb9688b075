package app.di;

import android.app.Application;

import com.samsung.android.mediaguardian.MediaGuardianApplication;

import dagger.android.AndroidInjector;

/**
 * The root component's interface: it injects the Application. AppComponent implements it, and
 * its Builder takes the Application the graph is built from.
 */
public interface AppInjector extends AndroidInjector<MediaGuardianApplication> {

  interface Builder {
    Builder application(Application application);

    AppInjector build();
  }
}
