/*
 * Binds the permissions notice layout through its root alone. With no included layouts and no ids
 * in viewIds, mapBindings fills a one-slot array, and the long constructor casts slot 0 to the
 * root LinearLayout.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.R;

/**
 * Binds the permissions notice; only its root is bound.
 */
public class ActivityNoticePermissionsBinding extends NoVariableBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;
    public final LinearLayout rootLayout;

    static {
        // Only the root is bound.
        viewIds = null;
    }

    public ActivityNoticePermissionsBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, since only the root is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    public ActivityNoticePermissionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so this binding observes nothing.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
