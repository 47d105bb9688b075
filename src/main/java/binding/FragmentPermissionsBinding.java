/*
 * Binds the permission fragment's layout. mapBindings fills three slots: root 0, name 1 and
 * description 2. The long constructor casts them into fields that PermissionsFragment fills with
 * the permission's texts in onStart.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.R;

/**
 * Binds the permission shown on the permissions screen.
 */
public class FragmentPermissionsBinding extends NoVariableBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;
    public final TextView permissionName;
    public final TextView permissionDescription;
    public final LinearLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        // The root takes slot 0; the views below are found by id.
        viewIds.put(R.id.permission_name, 1);
        viewIds.put(R.id.permission_description, 2);
    }

    public FragmentPermissionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public FragmentPermissionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.permissionName = (TextView) bindings[1];
        this.permissionDescription = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, but the rebind only clears the flag, since the fragment sets
        // the texts itself.
        invalidateAll();
    }
}
