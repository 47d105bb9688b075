package app.di;

import com.samsung.android.mediaguardian.presentation.ownerfile.OwnerFilesActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the apps that own files, OwnerFilesActivity; its Builder makes one for each instance.
 */
public interface OwnerFilesComponent extends AndroidInjector<OwnerFilesActivity> {

  interface Builder extends AndroidInjector.Factory<OwnerFilesActivity> {}
}
