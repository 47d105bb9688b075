/*
 * Binds a layout whose root RelativeLayout holds a CoordinatorLayout with one included app bar, a
 * list, a progress area, an empty-result text and a two-button row. mapBindings fills a nine-slot
 * array, which the second constructor hands to the base class. The class then drives the included
 * app bar binding alongside its own flag: invalidateAll marks both dirty and asks for a rebind,
 * executeBindings clears its flag and runs the include's bindings, and hasPendingBindings asks
 * both.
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

public class AppDeleteListBinding extends ActionListBaseBinding {

    /**
     * Nine slots: 0 and 1 are tagged views, 2 is the included app bar, and 3 to 8 are the views
     * with IDs.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout relativeRoot;
    public final CoordinatorLayout coordinatorRoot;

    /**
     * Any nonzero value makes hasPendingBindings report true, and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    public AppDeleteListBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 must stay above the highest index used in sViewsWithIds and sIncludes, which
        // is 8 for the delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public AppDeleteListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppBarBaseBinding2) bindings[2]
                , (LinearLayout) bindings[6]
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[4]
        );
        // Links the included binding to this one so that it is rebound as part of this binding's
        // pass.
        setContainedBinding(extendedAppBarInclude);
        this.relativeRoot = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings matched to find this view.
        this.relativeRoot.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[1];
        this.coordinatorRoot.setTag(null);
        // Stores this binding on the root view so the library can return it from that view later.
        setRootTag(root);
        // Runs last, after every field and the contained binding are set, because it calls into
        // extendedAppBarInclude.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The include's pending bindings still run below, even though this flag is already 0.
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(extendedAppBarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending bindings keeps this binding pending after its own flag is
        // cleared.
        if (extendedAppBarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Cascades to the include so the app bar rebinds during the pass that requestRebind
        // schedules.
        extendedAppBarInclude.invalidateAll();
        requestRebind();
    }

    static {
        // The include sits inside the view at index 1, and its binding goes to index 2.
        sIncludes.setIncludes(1, new String[]{"extended_app_bar_layout"}, new int[]{2}, new int[]{R.layout.extended_app_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.rv_list_apps, 4);
        sViewsWithIds.put(R.id.no_results_found, 5);
        sViewsWithIds.put(R.id.button_action_layout, 6);
        sViewsWithIds.put(R.id.cancel_button, 7);
        sViewsWithIds.put(R.id.delete_button, 8);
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
