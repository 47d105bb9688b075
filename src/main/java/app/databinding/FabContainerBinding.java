/*
 * Binds a CoordinatorLayout root that includes the extended app bar layout, a FrameLayout
 * container and a FloatingActionButton. The constructor maps four slots, passes the included
 * binding and the views to the superclass, and links the include as a contained binding.
 * invalidateAll, hasPendingBindings and executeBindings each act on this binding's own flag and
 * then forward to the included app bar binding, so the two are rebound together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.samsung.android.mediaguardian.R;

public class FabContainerBinding extends FabAppBarBaseBinding {
  /**
   * Four slots: root 0, the included binding 1, and the two id-mapped views 2 and 3.
   * setIncludes(0, …) says the include sits inside the view in slot 0, the root, and that its
   * binding goes into slot 1.
   */
  public static final IncludedLayouts INCLUDES = new IncludedLayouts(4);

  public static final SparseIntArray VIEW_IDS;
  static {
    INCLUDES.setIncludes(0, 
        new String[] {"extended_app_bar_layout"},
        new int[] {1},
        new int[] {R.layout.extended_app_bar_layout});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.fragment_container, 2);
    VIEW_IDS.put(R.id.fab, 3);
  }

  public long mDirtyFlags = -1;

  public final CoordinatorLayout rootLayout;

  public FabContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
  }
  public FabContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 matches the one included binding; the bit after it, 0x2, is the
    // flag that invalidateAll sets.
    super(bindingComponent, root, 1
        , (AppBarBaseBinding2) bindings[1]
        , (FloatingActionButton) bindings[3]
        , (FrameLayout) bindings[2]
        );
    // Makes this binding the container of the include, so a rebind that the include requests goes
    // through this binding.
    setContainedBinding(appBar);
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the include as well; without this, only this binding's flag would be set and the
    // app bar's bindings would not be marked dirty.
    appBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (appBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the include's pending bindings after this binding's own flag has been cleared.
    ViewDataBinding.executeBindingsOn(appBar);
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
