/*
 * Holds an included app bar binding, a floating action button and a FrameLayout container. The
 * constructor takes the button before the container, and callers must match that order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabAppBarBaseBinding extends ViewDataBinding {

    public final AppBarBaseBinding2 appBar;
    public final FrameLayout container;
    public final FloatingActionButton floatingButton;

    public FabAppBarBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarBaseBinding2 appBar, FloatingActionButton floatingButton, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.floatingButton = floatingButton;
        this.container = container;
    }
}
