/*
 * Keeps the permissions screen's toolbar and collapsing title layout as final fields, which
 * ActivityPermissionsBinding fills from slots 1 and 2 of its mapped views.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Type of the permissions screen's binding.
 */
public abstract class PermissionsActivityBinding extends NoVariableBinding {

    public final Toolbar toolbar;
    public final CollapsingToolbarLayout titleLayout;

    public PermissionsActivityBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, CollapsingToolbarLayout titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.titleLayout = titleLayout;
    }
}
