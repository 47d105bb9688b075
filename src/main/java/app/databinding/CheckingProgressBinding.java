/*
 * Binds a layout that has a nested-scroll root and no includes. Its eleven ID views are looked up
 * through sViewsWithIds and passed to the base class in the order the base constructor takes them.
 * The layout declares no variables or expressions, so the binding cycle only moves a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.widget.RippleCheckingCircle;
import com.samsung.android.utilityapp.common.GGCommonButton;

public class CheckingProgressBinding extends RippleCheckBaseBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings creates no child bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 is the root, found by its tag rather than through sViewsWithIds.
     */
    public final androidx.core.widget.NestedScrollView scrollRoot;

    /**
     * Any nonzero value means a pass is pending.
     */
    public long dirtyFlags = -1;

    public CheckingProgressBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 plus the ID views at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public CheckingProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing in this layout is observed. Arguments follow the base
        // constructor's parameter order, not index order, so an index swapped between two
        // different view types fails at the cast with ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]  // animation_layout
                , (GGCommonButton) bindings[11]  // btn_done
                , (RippleCheckingCircle) bindings[3]  // checking_circle
                , (ImageView) bindings[8]  // ic_checked_invalid
                , (ImageView) bindings[10]  // ic_checked_pending
                , (LinearLayout) bindings[1]  // ll_checking
                , (RelativeLayout) bindings[7]  // rl_DBLayout
                , (RelativeLayout) bindings[9]  // rl_pendingLayout
                , (LinearLayout) bindings[6]  // tv_and_button_layout
                , (TextView) bindings[4]  // tv_checking
                , (TextView) bindings[5]  // tv_Description
        );
        this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag mapBindings matched on the root.
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that executeBindings and invalidateAll write under.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding pending; requestRebind then schedules executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        // Keys are view IDs and values are slots in the bindings array; each value must stay below
        // the count of 12 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_checking, 1);
        sViewsWithIds.put(R.id.animation_layout, 2);
        sViewsWithIds.put(R.id.checking_circle, 3);
        sViewsWithIds.put(R.id.tv_checking, 4);
        sViewsWithIds.put(R.id.tv_Description, 5);
        sViewsWithIds.put(R.id.tv_and_button_layout, 6);
        sViewsWithIds.put(R.id.rl_DBLayout, 7);
        sViewsWithIds.put(R.id.ic_checked_invalid, 8);
        sViewsWithIds.put(R.id.rl_pendingLayout, 9);
        sViewsWithIds.put(R.id.ic_checked_pending, 10);
        sViewsWithIds.put(R.id.btn_done, 11);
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
