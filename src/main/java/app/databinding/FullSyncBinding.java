/*
 * Binds the sync screen, which has no variables, from six slots: the root coordinator layout, the
 * included app bar and four views found by id. The constructor casts them into the base fields
 * plus the coordinator field, marks the app bar as a contained binding, tags the root and
 * invalidates everything. Flag handling covers this binding first and then the app bar child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.utilityapp.common.GGCommonButton;

public class FullSyncBinding extends FullSyncBaseBinding {

    /**
     * Six entries, one per slot passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewIds;

    public final CoordinatorLayout coordinatorLayout;

    public long dirtyFlags;

    static {
        // Slot 0 is the root coordinator, which holds the app bar include, and that include's
        // binding goes to slot 1.
        includes.setIncludes(0, new String[]{"extended_app_bar_layout"}, new int[]{1}, new int[]{R.layout.extended_app_bar_layout});

        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_description, 2);
        viewIds.put(R.id.full_sync_now, 3);
        viewIds.put(R.id.tv_media_scan_description, 4);
        viewIds.put(R.id.progressbar_loading, 5);
    }

    {
        // Overwritten with 2 by invalidateAll in the constructor, because instance initializers
        // run before the constructor body.
        this.dirtyFlags = -1L;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after this binding's lock is released, so the result is true when either this
        // binding or the app bar has work pending.
        if (this.appBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 << 1, the bit above the single local field given to the base constructor.
            this.dirtyFlags = 2L;
        }
        this.appBar.invalidateAll();
        requestRebind();
    }

    public FullSyncBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public FullSyncBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: the button from slot 3, the
        // progress bar from 5, the description from 2 and the media scan text from 4.
        super(bindingComponent, root, 1, (AppBarBaseBinding2) bindings[1],
                (GGCommonButton) bindings[3],
                (ProgressBar) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[4]);

        setContainedBinding(this.appBar);

        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // The root was found by tag, so its tag is cleared, while the four views found by id have
        // no tag to clear.
        this.coordinatorLayout.setTag(null);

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
