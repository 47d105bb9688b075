/*
 * Binds a five-slot layout with the root RelativeLayout at 0 and four id views at 1 to 4. It has
 * no includes, variables or observed fields, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and read mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.R;

public class SelectAllBindingImpl extends SelectAllBinding {

        public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        public static final SparseIntArray sViewsWithIds;

        /**
         * A nonzero value means pending.
         */
        public long mDirtyFlags = -1;

        public SelectAllBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots, one above the highest id index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

        public SelectAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the view with id select_all_layout, becomes selectAllRow, while selectAllLayout
        // is the root from slot 0.
        super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (CheckBox) bindings[2]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
            // Clears the root's mapping tag; the other four views are found by id.
            this.selectAllLayout.setTag(null);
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
            // Schedules executeBindings, which only clears the flag.
            requestRebind();
    }

        static {
            sViewsWithIds = new SparseIntArray();
            // select_all_layout maps to slot 1, not 0; the root needs no entry.
            sViewsWithIds.put(R.id.select_all_layout, 1);
            sViewsWithIds.put(R.id.all_checkbox, 2);
            sViewsWithIds.put(R.id.tvAll, 3);
            sViewsWithIds.put(R.id.tvSelect, 4);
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
