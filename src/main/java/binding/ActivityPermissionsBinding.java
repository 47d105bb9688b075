/*
 * Binds the permissions screen's layout. mapBindings fills three slots: root 0, toolbar 1 and
 * title layout 2. The toolbar and collapsing title layout go to PermissionsActivityBinding's
 * constructor, while the root is kept here, tied to this binding and marked dirty.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.mediaguardian.R;

/**
 * Binds the permissions screen.
 */
public class ActivityPermissionsBinding extends PermissionsActivityBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;
    public final CoordinatorLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        // The root takes slot 0; the views below are found by id.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.title_layout, 2);
    }

    public ActivityPermissionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public ActivityPermissionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast as they are passed to the superclass, so the slot numbers in
        // viewIds must match these casts.
        super(bindingComponent, root, 0,
                (Toolbar) bindings[1],
                (CollapsingToolbarLayout) bindings[2]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests its first rebind.
        invalidateAll();
    }
}
