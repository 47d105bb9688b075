package app.di;

import com.samsung.android.mediaguardian.presentation.nondestructiveediting.DetailHiddenFilesActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one hidden original's detail, DetailHiddenFilesActivity; its Builder makes one for each instance.
 */
public interface DetailHiddenFilesComponent extends AndroidInjector<DetailHiddenFilesActivity> {

  interface Builder extends AndroidInjector.Factory<DetailHiddenFilesActivity> {}
}
