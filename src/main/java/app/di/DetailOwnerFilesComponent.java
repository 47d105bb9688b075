package app.di;

import com.samsung.android.mediaguardian.presentation.ownerfile.DetailOwnerFilesActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one app's files, DetailOwnerFilesActivity; its Builder makes one for each instance.
 */
public interface DetailOwnerFilesComponent extends AndroidInjector<DetailOwnerFilesActivity> {

  interface Builder extends AndroidInjector.Factory<DetailOwnerFilesActivity> {}
}
