/*
 * Binds a collapsing-toolbar list layout that declares no variables and no included layouts. The
 * constructor maps the inflated tree into seven slots, hands slots 1 to 6 to AppBarBaseBinding and
 * keeps the root CoordinatorLayout itself. The dirty-flag methods only track whether the one
 * pending rebind has run, since executeBindings has nothing to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.mediaguardian.R;

public class AppListBinding extends AppBarBaseBinding {
  public static final IncludedLayouts INCLUDES;

  /**
   * Maps each view id to its slot in the array filled by mapBindings; slot 0 is reserved for the
   * root, so ids start at 1.
   */
  public static final SparseIntArray VIEW_IDS;
  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.appbar, 1);
    VIEW_IDS.put(R.id.toolbar_layout, 2);
    VIEW_IDS.put(R.id.toolbar, 3);
    VIEW_IDS.put(R.id.progress_bar, 4);
    VIEW_IDS.put(R.id.list_apps_recycler_view, 5);
    VIEW_IDS.put(R.id.no_file, 6);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it to
   * the single bit 0x1; 0x1 is the first bit because the layout has no local fields.
   */
  public long mDirtyFlags = -1;

  public final CoordinatorLayout rootLayout;

  public AppListBinding(DataBindingComponent bindingComponent, View root) {
    // The size 7 covers the root in slot 0 plus the six ids in VIEW_IDS, so the count must grow if
    // an id is added.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
  }
  public AppListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count because nothing is observed or included.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[4]
        , (Toolbar) bindings[3]
        , (CollapsingToolbarLayout) bindings[2]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    // Clears the layout tag that mapBindings read from the root; setRootTag then stores this
    // binding on the root view so the library can find it from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is written and read under this object's lock in each of the three dirty-flag
    // methods.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flag, because there are no expressions and a rebind writes nothing to the
    // views.
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
