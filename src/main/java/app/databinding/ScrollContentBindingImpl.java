/*
 * Binds a one-view layout: mapBindings puts the root NestedScrollView at slot 0, and with no ids
 * or includes, both lookup tables are null. The binding cycle only sets mDirtyFlags in
 * invalidateAll and clears it in executeBindings. FileListBindingImpl and FileDetailBindingImpl
 * drive it through the ScrollContentBinding they hold as noFileLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollContentBindingImpl extends ScrollContentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root, the only bound view, is found by its tag.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1;

    public ScrollContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ScrollContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.core.widget.NestedScrollView) bindings[0]
        );
        // Clears the root's mapping tag.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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
