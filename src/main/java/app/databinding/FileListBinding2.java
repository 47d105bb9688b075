/*
 * Binds the file list layout, which declares no variables, across eleven slots: three container
 * views found by tag, two included layouts and six views found by id. The constructor casts the
 * slots into base fields plus three local ones, registers the app bar and empty-state bindings as
 * contained, and calls invalidateAll. Each flag method handles this binding's flags first and then
 * passes the same call to both children, so a pending rebind anywhere below shows up here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mediaguardian.R;

public class FileListBinding2 extends FileListBaseBinding2 {

    /**
     * Built in its declaration, which runs before the static block below because static
     * initializers run in textual order. Otherwise setIncludes would be called on null.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray viewIds;

    public final LinearLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    static {
        // Slot 1, the coordinator layout, holds the app bar include, which is bound into slot 3.
        includes.setIncludes(1, new String[]{"extended_app_bar_layout"}, new int[]{3}, new int[]{R.layout.extended_app_bar_layout});
        // Slot 2, the content layout, holds the empty-state include, which is bound into slot 4.
        includes.setIncludes(2, new String[]{"no_file_layout"}, new int[]{4}, new int[]{R.layout.no_file_layout});

        viewIds = new SparseIntArray();
        // Slots 5 to 10 are located by id.
        viewIds.put(R.id.description, 5);
        viewIds.put(R.id.progress_bar, 6);
        viewIds.put(R.id.list_file_recycler_view, 7);
        viewIds.put(R.id.button_action_layout, 8);
        viewIds.put(R.id.cancel_button, 9);
        viewIds.put(R.id.delete_button, 10);
    }

    {
        // Runs after super(...) returns, and invalidateAll in the constructor then replaces -1
        // with 4.
        this.dirtyFlags = -1L;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.appBar);
        ViewDataBinding.executeBindingsOn(this.noFileLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.appBar.hasPendingBindings()) {
            return true;
        } else if (this.noFileLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is 1 << 2, the bit above the two local fields given to the base constructor.
            this.dirtyFlags = 4L;
        }
        this.appBar.invalidateAll();
        this.noFileLayout.invalidateAll();
        requestRebind();
    }

    public FileListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    public FileListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: action row from slot 8, cancel from 9, delete
        // from 10, description from 5, recycler from 7, empty state from 4 and progress from 6.
        super(bindingComponent, root, 2, (AppBarBaseBinding2) bindings[3],
                (LinearLayout) bindings[8],
                (Button) bindings[9],
                (Button) bindings[10],
                (TextView) bindings[5],
                (RecyclerView) bindings[7],
                (ScrollContentBinding) bindings[4],
                (LinearLayout) bindings[6]);

        setContainedBinding(this.appBar);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);

        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);

        // Both contained bindings are set before invalidateAll, so the children's rebind requests
        // are routed through this binding.
        setContainedBinding(this.noFileLayout);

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
