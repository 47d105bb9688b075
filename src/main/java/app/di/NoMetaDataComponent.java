package app.di;

import com.samsung.android.mediaguardian.presentation.nometadata.NoMetaDataActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the list of files without a date, NoMetaDataActivity; its Builder makes one for each instance.
 */
public interface NoMetaDataComponent extends AndroidInjector<NoMetaDataActivity> {

  interface Builder extends AndroidInjector.Factory<NoMetaDataActivity> {}
}
