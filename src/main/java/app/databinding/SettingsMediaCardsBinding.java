/*
 * Binds a settings screen made of a root coordinator layout, an included app bar and a FrameLayout
 * container, with no variables. mapBindings fills three slots. The constructor casts them into the
 * base fields and the coordinator field, marks the app bar as contained, tags the root and
 * invalidates. The flag methods cover this binding's own flags and then the app bar's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.R;

public class SettingsMediaCardsBinding extends AppBarFrameBaseBinding {

    /**
     * Three entries: the root at 0, the app bar include at 1 and the container at 2.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray viewIds;
    public final CoordinatorLayout coordinatorLayout;
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root coordinator, which holds the app bar include, bound into slot 1.
        includes.setIncludes(0, new String[]{"extended_app_bar_layout"}, new int[]{1}, new int[]{R.layout.extended_app_bar_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.settings_media_cards_container, 2);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Consulted only when this binding's own flags are already clear.
        if (this.appBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 << 1, the bit above the one local field passed to the base constructor.
            this.dirtyFlags = 2L;
        }
        this.appBar.invalidateAll();
        requestRebind();
    }

    public SettingsMediaCardsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public SettingsMediaCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarBaseBinding2) bindings[1], (FrameLayout) bindings[2]);
        // Contained before invalidateAll, so the app bar's rebind request is routed through this
        // binding.
        setContainedBinding(this.appBar);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // The root was found by tag, so its tag is cleared, while the container, found by id, has
        // no tag to clear.
        this.coordinatorLayout.setTag(null);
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
