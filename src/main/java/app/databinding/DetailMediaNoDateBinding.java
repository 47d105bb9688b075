/*
 * Binds a detail screen that has a coordinator-hosted app bar, a content area with two included
 * sub-layouts and a button row, none of which take variables. mapBindings fills eleven slots. The
 * constructor casts them into fields inherited from ButtonPanelBinding plus three local ones, and
 * registers the three included bindings as contained so that their rebind requests go through this
 * one. executeBindings, hasPendingBindings and invalidateAll each act on this binding's own flags
 * and then pass the same call to those three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.widget.ThumbnailImageView;

public class DetailMediaNoDateBinding extends ButtonPanelBinding {

    /**
     * Sized 11 to match the slot count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    public final LinearLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1, the coordinator layout, holds the app bar include, and that include's binding is
        // stored in slot 3.
        includes.setIncludes(1, new String[]{"extended_app_bar_layout"}, new int[]{3}, new int[]{R.layout.extended_app_bar_layout});
        // Slot 2, the content layout, holds two includes whose bindings go to slots 4 and 5, in
        // the listed order.
        includes.setIncludes(2, new String[]{"detail_media_no_date_title", "detail_media_no_date_file_name"}, new int[]{4, 5},
                new int[]{R.layout.detail_media_no_date_title, R.layout.detail_media_no_date_file_name});

        viewIds = new SparseIntArray();
        // Slots 6 to 10 are located by id, while slots 0 to 2 are located by tag.
        viewIds.put(R.id.button_layout, 6);
        viewIds.put(R.id.button_cancel, 7);
        viewIds.put(R.id.button_save, 8);
        viewIds.put(R.id.divider, 9);
        viewIds.put(R.id.img_file_thumbnail, 10);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        // Own flags are cleared first, then each child runs its pending bindings. With no
        // variables there is nothing else to apply here.
        ViewDataBinding.executeBindingsOn(this.extendedAppBar);
        ViewDataBinding.executeBindingsOn(this.titleLayout);
        ViewDataBinding.executeBindingsOn(this.fileNameLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock. The children are queried only after the lock is
            // released, and the first pending child ends the check.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (this.extendedAppBar.hasPendingBindings()) {
            return true;
        } else if (this.titleLayout.hasPendingBindings()) {
            return true;
        } else if (this.fileNameLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 1 << 3, the bit just above the three local fields passed to the base
            // constructor.
            this.dirtyFlags = 8;
        }

        // By now the children are contained, so their own rebind requests are routed to this
        // binding instead of being scheduled separately.
        this.extendedAppBar.invalidateAll();
        this.titleLayout.invalidateAll();
        this.fileNameLayout.invalidateAll();

        requestRebind();
    }

    public DetailMediaNoDateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    public DetailMediaNoDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 5 (the file-name
        // include) is passed as DetailNoDateFileNameBaseBinding, and slot 4 (the title include) as
        // IconTextBaseBinding.
        super(bindingComponent, root, 3,
                (AppBarBaseBinding2) bindings[3],
                (Button) bindings[7],
                (LinearLayout) bindings[6],
                (Button) bindings[8],
                (DetailNoDateFileNameBaseBinding) bindings[5],
                (IconTextBaseBinding) bindings[4],
                (View) bindings[9],
                (ThumbnailImageView) bindings[10]);

        // These calls must come before invalidateAll below, so that the children's invalidation
        // forwards to this binding.
        setContainedBinding(this.extendedAppBar);
        setContainedBinding(this.fileNameLayout);
        setContainedBinding(this.titleLayout);

        // Slots 0 to 2 were found by tag, so each tag is cleared once its view is captured.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);

        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);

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
