/*
 * Binds the file-name detail block, which has no variables or observed data, by locating its eight
 * views and casting them into the base fields. The first constructor maps the view tree. The
 * second assigns the views, clears the root's lookup tag, registers this binding on the root and
 * marks it dirty so that a rebind is requested. The flag methods only track whether that rebind is
 * still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.R;

public class DetailNoDateFileNameBinding extends DetailNoDateFileNameBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;

    /**
     * Set to -1 in the instance initializer, which runs after super(...) and before the
     * constructor body, so invalidateAll then leaves it at 1.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();

        // Slots 1 to 7 are found by id, and slot 0 is the root LinearLayout.
        viewIds.put(R.id.contents_container, 1);
        viewIds.put(R.id.no_date_file_name_img, 2);
        viewIds.put(R.id.app_usage_layout, 3);
        viewIds.put(R.id.detail_no_date_file_name, 4);
        viewIds.put(R.id.no_date_file_path, 5);
        viewIds.put(R.id.tv_size_no_date, 6);
        viewIds.put(R.id.tv_resolution_no_date, 7);
    }

    {
        this.dirtyFlags = -1L;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is 1 << 0, which matches the zero local fields.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    public DetailNoDateFileNameBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    public DetailNoDateFileNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: the resolution text comes
        // from slot 7 before the size text from slot 6.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[1],
                (TextView) bindings[4],
                (LinearLayout) bindings[0],
                (ImageView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[6]);

        this.rootLayout.setTag(null);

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
