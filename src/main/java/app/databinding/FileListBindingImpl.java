/*
 * Binds a seven-slot file list layout with two includes: the app bar under the root and the
 * no-file section under listLayout. The constructor hands the mapped views and include bindings to
 * FileListBinding, links both includes and calls invalidateAll. From then on, invalidateAll
 * dirties this binding and both includes before requesting a rebind, executeBindings clears the
 * flag and runs each include's bindings, and hasPendingBindings is true if any of the three is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mediaguardian.R;

public class FileListBindingImpl extends FileListBinding {

        public static final ViewDataBinding.IncludedLayouts sIncludes;
        public static final SparseIntArray sViewsWithIds;

    public final CoordinatorLayout coordinatorRoot;
    public final LinearLayout listLayout;

    /**
     * A nonzero value means pending; only executeBindings clears it.
     */
    public long dirtyFlags = -1;

        public FileListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots. 0 is the root, 1 is listLayout, 2 and 3 are the includes, and 4 to 6 are
        // ID views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

        public FileListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // progressLayout here is index 5, the view with id progress_bar. The fourth argument is the
        // no_file_layout binding at 3.
        super(bindingComponent, root, 2
        , (AppBarBaseBinding2) bindings[2]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[6]
        , (ScrollContentBinding) bindings[3]
        , (LinearLayout) bindings[5]
        );
            // Linking makes the app bar rebind inside this binding's pass.
            setContainedBinding(extendedAppBar);
            this.coordinatorRoot = (CoordinatorLayout) bindings[0];
            this.coordinatorRoot.setTag(null);
            // Slot 1 comes from the layout's tag, not from sViewsWithIds, and is the parent of the
            // no_file_layout include.
            this.listLayout = (LinearLayout) bindings[1];
            this.listLayout.setTag(null);
            // Must happen before invalidateAll, which calls noFileLayout.invalidateAll.
            setContainedBinding(noFileLayout);
            setRootTag(root);
            invalidateAll();
    }

        @Override
        public void executeBindings() {
            synchronized (this) {
                    dirtyFlags = 0;
            }
            // The app bar's bindings run before the no-file section's.
            ViewDataBinding.executeBindingsOn(extendedAppBar);
            ViewDataBinding.executeBindingsOn(noFileLayout);
    }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
            }
            // The includes are asked only once this binding's own flag is clear.
            if (extendedAppBar.hasPendingBindings()) {
                        return true;
                    }
            if (noFileLayout.hasPendingBindings()) {
                        return true;
                    }
            return false;
    }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                    // Set under the lock so that a concurrent hasPendingBindings sees it.
                    dirtyFlags = 4;
            }
            extendedAppBar.invalidateAll();
            noFileLayout.invalidateAll();
            // Schedules the pass. The flag write and include invalidations come first so that the
            // pass sees them.
            requestRebind();
    }

        static {
            // Capacity 7 matches the count passed to mapBindings.
            sIncludes = new ViewDataBinding.IncludedLayouts(7);
            // The app bar sits in the root (index 0) and binds at 2. no_file_layout sits in
            // listLayout (index 1) and binds at 3.
            sIncludes.setIncludes(0
            , new String[]{"extended_app_bar_layout"}
            , new int[]{2}
            , new int[]{R.layout.extended_app_bar_layout});
            sIncludes.setIncludes(1
            , new String[]{"no_file_layout"}
            , new int[]{3}
            , new int[]{R.layout.no_file_layout});
            // Values 4 to 6 follow the two include slots; progress_bar maps to 5 and is cast to
            // LinearLayout.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.description, 4);
            sViewsWithIds.put(R.id.progress_bar, 5);
            sViewsWithIds.put(R.id.list_file_recycler_view, 6);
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
