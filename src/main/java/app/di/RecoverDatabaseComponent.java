package app.di;

import com.samsung.android.mediaguardian.presentation.settings.RecoverDatabaseActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the database recovery, RecoverDatabaseActivity; its Builder makes one for each instance.
 */
public interface RecoverDatabaseComponent extends AndroidInjector<RecoverDatabaseActivity> {

  interface Builder extends AndroidInjector.Factory<RecoverDatabaseActivity> {}
}
