package app.di;

import com.samsung.android.mediaguardian.presentation.nondestructiveediting.HiddenOriginalFilesActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the hidden originals list, HiddenOriginalFilesActivity; its Builder makes one for each instance.
 */
public interface HiddenOriginalFilesComponent extends AndroidInjector<HiddenOriginalFilesActivity> {

  interface Builder extends AndroidInjector.Factory<HiddenOriginalFilesActivity> {}
}
