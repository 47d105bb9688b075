/*
 * Binds the recover-now screen, which declares no variables, from six slots: the root coordinator,
 * a content layout, two included layouts and two views found by id. The second constructor casts
 * these into fields inherited from CheckingButtonBinding plus the coordinator, marks both included
 * bindings as contained, tags the root and invalidates. executeBindings, hasPendingBindings and
 * invalidateAll each apply to this binding's flags first, then to the app bar and then to the
 * recovering layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.utilityapp.common.GGCommonButton;

public class RecoverNowBinding extends CheckingButtonBinding  {

    /**
     * Six entries, matching the slot count passed to mapBindings. It exists before the static
     * block runs, because static initializers run in textual order.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewIds;
    public final CoordinatorLayout coordinatorLayout;
    public long dirtyFlags = -1L;

    static {
        // Registers the included bindings.
        includes.setIncludes(0, new String[]{"extended_app_bar_layout"}, new int[]{2}, new int[]{R.layout.extended_app_bar_layout});
        // Slot 1, the content layout, is the parent of this include; its binding lands in slot 3.
        includes.setIncludes(1, new String[]{"layout_recovering"}, new int[]{3}, new int[]{R.layout.layout_recovering});

        // Registers the views found by id.
        viewIds = new SparseIntArray();
        // These are slots 4 and 5, located by id, so they have no lookup tag to clear later.
        viewIds.put(R.id.tv_description, 4);
        viewIds.put(R.id.recover_now, 5);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.extendedAppBar);
        ViewDataBinding.executeBindingsOn(this.checkingLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are checked first, under the lock. The children are checked after the lock is
        // released, the app bar before the recovering layout.
        if (this.extendedAppBar.hasPendingBindings()) {
            return true;
        } else if (this.checkingLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 << 2, the bit just above the two local fields passed to the base constructor.
            this.dirtyFlags = 4L;
        }
        this.extendedAppBar.invalidateAll();
        this.checkingLayout.invalidateAll();
        requestRebind();
    }

    public RecoverNowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }


    public RecoverNowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: app bar include from slot 2, content layout from
        // 1, button from 5, recovering include from 3 and description from 4.
        super(bindingComponent, root, 2, (AppBarBaseBinding2) bindings[2], (LinearLayout) bindings[1],
                (GGCommonButton) bindings[5], (RecoveringBinding) bindings[3], (TextView) bindings[4]);
        setContainedBinding(this.extendedAppBar);
        // The content layout and the root coordinator were both found by tag, so both have their
        // tags cleared.
        this.contentLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Both children are contained before invalidateAll, so their rebind requests are routed
        // through this binding.
        setContainedBinding(this.checkingLayout);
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
