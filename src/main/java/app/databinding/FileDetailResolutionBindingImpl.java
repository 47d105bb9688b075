/*
 * Binds the file detail layout that has a resolution row, using fifteen slots: the root and a
 * RelativeLayout at 0 and 1, the app bar and no-file includes at 2 and 3, and ID views at 4 to 14.
 * Compared with FileDetailBindingImpl, each ID view after the title moves up one slot to make room
 * for tv_resolution at 5, and editedLayout is a RelativeLayout rather than a LinearLayout.
 * Dirty-flag handling and include cascading are the same: invalidateAll dirties this binding and
 * both includes, executeBindings clears the flag and runs the includes, and hasPendingBindings
 * checks all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.mediaguardian.presentation.widget.ThumbnailImageView;

/**
 * A second layout for FileDetailBinding. Unlike FileDetailBindingImpl, it supplies resolutionLayout
 * from bindings[5].
 */
public class FileDetailResolutionBindingImpl extends FileDetailBinding {

        /**
         * Shared by every instance and filled once in the static block below.
         */
        public static final ViewDataBinding.IncludedLayouts sIncludes;
        public static final SparseIntArray sViewsWithIds;

    public final CoordinatorLayout coordinatorRoot;
    public final RelativeLayout editedLayout;

    /**
     * A nonzero value marks this binding pending; -1 holds until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

        public FileDetailResolutionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 15 is one above index 14, which holds the list, so adding an ID view means
        // raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

        public FileDetailResolutionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // resolutionLayout comes from bindings[5], the view with id tv_resolution, cast to
        // LinearLayout. tvResolution comes from 6, the hidden-file resolution text.
        super(bindingComponent, root, 2
        , (AppBarBaseBinding2) bindings[2]
        , (LinearLayout) bindings[10]
        , (RecyclerView) bindings[14]
        , (ThumbnailImageView) bindings[9]
        , (ScrollContentBinding) bindings[3]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (ImageView) bindings[11]
        );
            setContainedBinding(extendedAppBar);
            this.coordinatorRoot = (CoordinatorLayout) bindings[0];
            this.coordinatorRoot.setTag(null);
            // Cast to RelativeLayout, so the layout's view at slot 1 must be a RelativeLayout, or
            // construction throws ClassCastException.
            this.editedLayout = (RelativeLayout) bindings[1];
            this.editedLayout.setTag(null);
            // Linked after editedLayout is read; invalidateAll below needs noFileLayout to be
            // non-null.
            setContainedBinding(noFileLayout);
            setRootTag(root);
            // Last step, once both includes are linked.
            invalidateAll();
    }

        @Override
        public void executeBindings() {
            synchronized (this) {
                    dirtyFlags = 0;
            }
            // Runs the includes in order: the app bar first, then the no-file section.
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
            // Reached only when this binding's own flag is 0.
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
                    // Any nonzero value makes hasPendingBindings return true until executeBindings
                    // runs.
                    dirtyFlags = 4;
            }
            extendedAppBar.invalidateAll();
            noFileLayout.invalidateAll();
            // One rebind request covers this binding and, through executeBindings, both includes.
            requestRebind();
    }

        static {
            // Sized to match the 15 passed to mapBindings.
            sIncludes = new ViewDataBinding.IncludedLayouts(15);
            // The app bar sits in the root (index 0) and binds at 2. no_file_layout sits in
            // editedLayout (index 1) and binds at 3.
            sIncludes.setIncludes(0
            , new String[]{"extended_app_bar_layout"}
            , new int[]{2}
            , new int[]{R.layout.extended_app_bar_layout});
            sIncludes.setIncludes(1
            , new String[]{"no_file_layout"}
            , new int[]{3}
            , new int[]{R.layout.no_file_layout});
            // Each value is a slot index and must stay below 15. If the same id appeared twice,
            // the later put would replace the earlier slot.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.tv_title_hidden_file, 4);
            // An entry not found in FileDetailBindingImpl; every later id there sits one slot
            // lower than here.
            sViewsWithIds.put(R.id.tv_resolution, 5);
            sViewsWithIds.put(R.id.tv_resolution_hidden_file, 6);
            sViewsWithIds.put(R.id.tv_size_hidden_file, 7);
            sViewsWithIds.put(R.id.save_as, 8);
            sViewsWithIds.put(R.id.img_file_thumbnail, 9);
            sViewsWithIds.put(R.id.duration_time_layout_original, 10);
            sViewsWithIds.put(R.id.video_preview_hidden_file, 11);
            sViewsWithIds.put(R.id.tv_duration_time_original, 12);
            sViewsWithIds.put(R.id.tv_edited_file_title, 13);
            sViewsWithIds.put(R.id.edited_recycler_view, 14);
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
