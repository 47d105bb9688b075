/*
 * Binds the fourteen-slot file detail layout that has no resolution row. mapBindings places the
 * root and an inner LinearLayout at 0 and 1, the included app bar and no-file bindings at 2 and 3,
 * and the views with IDs at 4 to 13. The constructor passes these to FileDetailBinding, links both
 * includes as contained bindings and marks everything dirty. Each pass clears this binding's flag
 * and then runs both includes' bindings, and a pending state in either include counts as pending
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.widget.ThumbnailImageView;

public class FileDetailBindingImpl extends FileDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final CoordinatorLayout coordinatorRoot;
    public final LinearLayout editedLayout;

    /**
     * A nonzero value means this binding itself is pending; the includes track their own state.
     */
    public long dirtyFlags = -1;

    public FileDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 must stay above the highest index used, 13, which holds the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FileDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes are not in parameter order: the list comes from 13, the thumbnail from 8 and so
        // on, matching sViewsWithIds below.
        super(bindingComponent, root, 2
                , (AppBarBaseBinding2) bindings[2]  // extended_app_bar_layout
                , (LinearLayout) bindings[9]  // duration_time_layout_original
                , (RecyclerView) bindings[13]  // edited_recycler_view
                , (ThumbnailImageView) bindings[8]  // img_file_thumbnail
                , (ScrollContentBinding) bindings[3]  // no_file_layout
                , (LinearLayout) bindings[7]  // save_as
                , (TextView) bindings[11]  // tv_duration_time_original
                , (TextView) bindings[12]  // tv_edited_file_title
                , null  // this layout has no resolutionLayout
                , (TextView) bindings[5]  // tv_resolution_hidden_file
                , (TextView) bindings[6]  // tv_size_hidden_file
                , (TextView) bindings[4]  // tv_title_hidden_file
                , (ImageView) bindings[10]  // video_preview_hidden_file
        );
        // Both includes are linked, here and below, so that they rebind with this binding.
        // invalidateAll relies on both being non-null.
        setContainedBinding(extendedAppBar);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        // Slot 1 holds the view that contains the no_file_layout include, per setIncludes(1, ...).
        this.editedLayout = (LinearLayout) bindings[1];
        this.editedLayout.setTag(null);
        setContainedBinding(noFileLayout);
        setRootTag(root);

        // Called last because it invalidates both includes, which must already be linked.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The app bar's pending bindings run before the no-file section's.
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
        // Reached only when this binding's own flag is 0, so a pending include still makes the
        // whole binding pending.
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
            // Sets this binding's flag, then cascades to both includes before requesting one
            // rebind for the whole tree.
            dirtyFlags = 4;
        }
        extendedAppBar.invalidateAll();
        noFileLayout.invalidateAll();
        requestRebind();
    }

    static {
        // Capacity matches the 14 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);

        // Index 0 is the root, so the app bar include lies directly under it, and its binding goes
        // to slot 2.
        sIncludes.setIncludes(0
                , new String[] {"extended_app_bar_layout"}
                , new int[] {2}
                , new int[] {R.layout.extended_app_bar_layout});
        sIncludes.setIncludes(1, new String[] {"no_file_layout"}, new int[] {3}, new int[] {R.layout.no_file_layout});
        sViewsWithIds = new SparseIntArray();
        // The view with id tv_resolution_hidden_file lands at 5 and becomes tvResolution. This map
        // has no tv_resolution entry, unlike FileDetailResolutionBindingImpl.
        sViewsWithIds.put(R.id.tv_title_hidden_file, 4);
        sViewsWithIds.put(R.id.tv_resolution_hidden_file, 5);
        sViewsWithIds.put(R.id.tv_size_hidden_file, 6);
        sViewsWithIds.put(R.id.save_as, 7);
        sViewsWithIds.put(R.id.img_file_thumbnail, 8);
        sViewsWithIds.put(R.id.duration_time_layout_original, 9);
        sViewsWithIds.put(R.id.video_preview_hidden_file, 10);
        sViewsWithIds.put(R.id.tv_duration_time_original, 11);
        sViewsWithIds.put(R.id.tv_edited_file_title, 12);
        sViewsWithIds.put(R.id.edited_recycler_view, 13);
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
