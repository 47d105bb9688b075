package app.di;

import com.samsung.android.mediaguardian.presentation.settings.ForceFullSyncActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the full check of the media database, ForceFullSyncActivity; its Builder makes one for each instance.
 */
public interface ForceFullSyncComponent extends AndroidInjector<ForceFullSyncActivity> {

  interface Builder extends AndroidInjector.Factory<ForceFullSyncActivity> {}
}
