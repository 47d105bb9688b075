package app.di;

import com.samsung.android.mediaguardian.presentation.nometadata.DetailNoDateFilesActivity;

import dagger.android.AndroidInjector;

/**
 * Injects one file without a date, DetailNoDateFilesActivity; its Builder makes one for each instance.
 */
public interface DetailNoDateFilesComponent extends AndroidInjector<DetailNoDateFilesActivity> {

  interface Builder extends AndroidInjector.Factory<DetailNoDateFilesActivity> {}
}
