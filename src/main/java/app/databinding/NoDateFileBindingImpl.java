/*
 * Binds a three-slot layout whose root LinearLayout is slot 0, and whose text and divider are
 * found by id at 1 and 2. With no variables, includes or observed fields, binding only toggles
 * mDirtyFlags: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.R;

public class NoDateFileBindingImpl extends NoDateFileBinding {

        public static final ViewDataBinding.IncludedLayouts sIncludes = null;
        public static final SparseIntArray sViewsWithIds;

        /**
         * Any nonzero value makes hasPendingBindings return true.
         */
        public long mDirtyFlags = -1;

        public NoDateFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 is one above the highest id slot, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

        public NoDateFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is divider, text, root, so the slots run 2, 1, 0.
        super(bindingComponent, root, 0
        , (View) bindings[2]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[0]
        );
            // noDateLayout is the root from slot 0; its mapping tag is cleared here.
            this.noDateLayout.setTag(null);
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

        static {
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.no_date_file_name, 1);
            // Maps divider_line to slot 2, which is passed as the plain View divider.
            sViewsWithIds.put(R.id.divider_line, 2);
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
