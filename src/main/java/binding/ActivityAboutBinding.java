/*
 * Binds the About layout in portrait. The static table gives each view id a slot in the bindings
 * array, and mapBindings fills that array from the root. The second constructor then passes slots
 * 1 to 4 to AboutActivityBinding in the table's order and keeps slot 0 as the root layout.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.R;

/**
 * Binds the About screen in portrait.
 */
public class ActivityAboutBinding extends AboutActivityBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;
    public final CoordinatorLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        // The root takes slot 0; the views below are found by id.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.version_text, 2);
        viewIds.put(R.id.permissions_row, 3);
        viewIds.put(R.id.licenses_row, 4);
    }

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array: the root plus the four ids in viewIds. Adding a
        // view to the table means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers in viewIds, so a changed slot must be changed here
        // too.
        super(bindingComponent, root, 0,
                (Toolbar) bindings[1],
                (TextView) bindings[2],
                (View) bindings[3],
                (View) bindings[4]);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
