package app.di;

import com.samsung.android.mediaguardian.presentation.ownerfile.search.SearchActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the file search, SearchActivity; its Builder makes one for each instance.
 */
public interface SearchActivityComponent extends AndroidInjector<SearchActivity> {

  interface Builder extends AndroidInjector.Factory<SearchActivity> {}
}
