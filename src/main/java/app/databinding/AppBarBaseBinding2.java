/*
 * Holds typed references to the three views of a collapsing app bar: the outer AppBarLayout, the
 * collapsing layout and the toolbar. A subclass locates these views and passes them to the
 * constructor, which stores each one once.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class AppBarBaseBinding2 extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final Toolbar toolbar;

    /**
     * localFieldCount is passed straight to ViewDataBinding, which uses it to size its table of
     * observed fields.
     */
    public AppBarBaseBinding2(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
    }
}
