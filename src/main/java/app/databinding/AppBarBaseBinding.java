/*
 * Holds final references to the views of a collapsing-toolbar screen: the app bar, its
 * CollapsingToolbarLayout and Toolbar, a RecyclerView, an empty-state text and a progress row.
 * AppListBinding is the concrete subclass that fills them from its mapped view array.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class AppBarBaseBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final RecyclerView listRecycler;

  public final TextView noFileText;

  public final LinearLayout progressBar;

  public final Toolbar toolbar;

  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * The parent constructor runs first and each reference is then assigned once, so a subclass can
   * read these fields only after its super call.
   */
  public AppBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView listRecycler, TextView noFileText, LinearLayout progressBar,
      Toolbar toolbar, CollapsingToolbarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.listRecycler = listRecycler;
    this.noFileText = noFileText;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }
}
