/*
 * Holds an included app bar binding and a FrameLayout container, which a subclass locates and
 * hands to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AppBarFrameBaseBinding extends ViewDataBinding {

    public final AppBarBaseBinding2 appBar;
    public final FrameLayout container;

    public AppBarFrameBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarBaseBinding2 appBar, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.container = container;
    }
}
