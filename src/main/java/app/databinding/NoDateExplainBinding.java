/*
 * Binds a title block with an icon, an explanation text and one included custom text layout, using
 * six slots and no variables. The constructor casts the slots into the base fields, clears the
 * tags of the two views found by tag, marks the included binding as contained and invalidates. The
 * flag methods act on this binding first and then on the included one.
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

public class NoDateExplainBinding extends IconTextBaseBinding {

    /**
     * Created before the static block uses it, because static initializers run in textual order,
     * and sized six to match mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1L;

    static {
        // Slot 1, the title container, holds the include, which is bound into slot 2. Slots 3 to 5
        // come from viewIds.
        includes.setIncludes(1, new String[]{"custom_text_view_layout"}, new int[]{2}, new int[]{R.layout.custom_text_view_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.contents_container, 3);
        viewIds.put(R.id.icon_view, 4);
        viewIds.put(R.id.no_date_explain, 5);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.customTextView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.customTextView.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 << 1, the bit just above the one local field passed to the base constructor.
            this.dirtyFlags = 2L;
        }
        this.customTextView.invalidateAll();
        requestRebind();
    }

    public NoDateExplainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    public NoDateExplainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes titleContainer and slot 0 becomes rootLayout. Both were found by tag, so
        // their tags are cleared below.
        super(bindingComponent, root, 1, (LinearLayout) bindings[1],
                (LinearLayout) bindings[3],
                (NoDateFileBinding) bindings[2],
                (LinearLayout) bindings[0],
                (ImageView) bindings[4],
                (TextView) bindings[5]);

        this.titleContainer.setTag(null);
        // Set before invalidateAll, so the child's rebind request is routed through this binding.
        setContainedBinding(this.customTextView);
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
