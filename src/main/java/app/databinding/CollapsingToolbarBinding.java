/*
 * Binds a layout whose root is an AppBarLayout holding a collapsing toolbar and a toolbar, with no
 * variables or observed data. The first constructor calls mapBindings to locate the three views.
 * The second casts them into the base fields, clears the root's lookup tag, registers this binding
 * on the root and marks it dirty. The dirty flags only record whether a rebind is pending, and
 * executeBindings has nothing to apply, so it just clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.mediaguardian.R;

public class CollapsingToolbarBinding extends AppBarBaseBinding2 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1, with all bits set, but this initializer runs right after super(...) returns,
     * so invalidateAll in the constructor then overwrites it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Slots 1 and 2 are found by view id, and slot 0 is the root, found by tag.
        viewIds.put(R.id.collapsing_toolbar, 1);
        viewIds.put(R.id.toolbar, 2);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is 1 << 0, the bit just above the zero local fields passed to the base
            // constructor.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public CollapsingToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 must cover every slot index in use (0 to 2), or the casts in the next
        // constructor fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public CollapsingToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[0],
                (CollapsingToolbarLayout) bindings[1],
                (Toolbar) bindings[2]);

        // Only the root was found by tag, so it is the only view with a lookup tag to clear.
        this.appBarLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed.
        return false;
    }
}
