/*
 * Binds a home screen whose root is a SwipeRefreshLayout around a FrameLayout that holds the home
 * card list include, together with a check button and a loading ProgressBar. The constructor maps
 * five slots, passes the include and three views to SwipeRefreshBaseBinding, and registers the
 * include as contained. Invalidate, pending check and execute each handle this binding's flag
 * first and then forward to the card include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.utilityapp.common.GGCommonButton;

public class HomeBinding extends SwipeRefreshBaseBinding {
  public static final IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;
  static {
    // Five slots: root 0, the FrameLayout 1, the included binding 2, and the id-mapped views 3 and
    // 4. setIncludes(1, …) puts the include inside the FrameLayout and its binding in slot 2.
    INCLUDES = new IncludedLayouts(5);
    INCLUDES.setIncludes(1, 
        new String[] {"home_card_list"},
        new int[] {2},
        new int[] {R.layout.home_card_list});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.check_button, 3);
    VIEW_IDS.put(R.id.progressbar_loading, 4);
  }

  public long mDirtyFlags = -1;

  public final FrameLayout contentFrame;

  public HomeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
  }
  public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The include binding is cast to JunkFilesBaseBinding, so the binding for home_card_list must
    // be of that type or construction fails. The root in slot 0 is passed up as swipeRefresh
    // rather than kept here.
    super(bindingComponent, root, 1
        , (JunkFilesBaseBinding) bindings[2]
        , (GGCommonButton) bindings[3]
        , (SwipeRefreshLayout) bindings[0]
        , (ProgressBar) bindings[4]
        );
    setContainedBinding(cardView);
    // swipeRefresh is assigned by the super call, so its tag can only be cleared after that call.
    this.swipeRefresh.setTag(null);
    // contentFrame is found by its binding tag because it contains the include, not through
    // VIEW_IDS.
    this.contentFrame = (FrameLayout) bindings[1];
    this.contentFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit past the single local field, the card include.
        mDirtyFlags = 0x2L;
    }
    cardView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (cardView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(cardView);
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
