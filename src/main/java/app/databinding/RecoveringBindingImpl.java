/*
 * Binds a three-slot layout: the root LinearLayout at 0, the view with id recovering_circle at 1
 * and tv_step at 2. No variables, includes or observed fields exist, so the binding cycle only
 * sets and clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.widget.RippleCheckingCircle;

public class RecoveringBindingImpl extends RecoveringBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    public RecoveringBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots, one above the highest index, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RecoveringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (RippleCheckingCircle) bindings[1]
                , (TextView) bindings[2]
        );
        // checkingLayout is the root from slot 0; clearing its tag removes the marker mapBindings
        // matched.
        this.checkingLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which only clears the flag.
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

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id recovering_circle becomes checkingCircle and must be a
        // RippleCheckingCircle, or the cast in the constructor fails.
        sViewsWithIds.put(R.id.recovering_circle, 1);
        sViewsWithIds.put(R.id.tv_step, 2);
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
