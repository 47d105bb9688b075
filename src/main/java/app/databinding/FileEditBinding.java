/*
 * Binds a file editing screen. Its RelativeLayout root holds a CoordinatorLayout with the extended
 * app bar include and a LinearLayout with the no-file include, plus app info rows, a file list, a
 * progress row and cancel and delete buttons. The constructor maps nineteen slots, hands sixteen
 * of them to FileListBaseBinding and keeps the three container layouts itself. Both includes are
 * registered as contained bindings, and each invalidate, pending check and execute is forwarded to
 * them in the same order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mediaguardian.R;

public class FileEditBinding extends FileListBaseBinding {
  public static final IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;
  static {
    // Nineteen slots: 0 to 2 are the three containers, 3 and 4 are the included bindings, and 5 to
    // 18 are the id-mapped views.
    INCLUDES = new IncludedLayouts(19);
    // The include inside the view in slot 1 (coordinatorRoot) gets its binding in slot 3, and the
    // one inside slot 2 (bottomContainer) gets its binding in slot 4.
    INCLUDES.setIncludes(1, 
        new String[] {"extended_app_bar_layout"},
        new int[] {3},
        new int[] {R.layout.extended_app_bar_layout});
    INCLUDES.setIncludes(2, 
        new String[] {"no_file_layout"},
        new int[] {4},
        new int[] {R.layout.no_file_layout});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.no_edit, 5);
    VIEW_IDS.put(R.id.image_app, 6);
    VIEW_IDS.put(R.id.tv_app_name, 7);
    VIEW_IDS.put(R.id.description, 8);
    VIEW_IDS.put(R.id.tv_description, 9);
    VIEW_IDS.put(R.id.edit_layout, 10);
    VIEW_IDS.put(R.id.image_view, 11);
    VIEW_IDS.put(R.id.title_file, 12);
    VIEW_IDS.put(R.id.summary, 13);
    VIEW_IDS.put(R.id.progress_bar, 14);
    VIEW_IDS.put(R.id.list_file_recycler_view, 15);
    VIEW_IDS.put(R.id.button_action_layout, 16);
    VIEW_IDS.put(R.id.cancel_button, 17);
    VIEW_IDS.put(R.id.delete_button, 18);
  }

  public long mDirtyFlags = -1;

  public final RelativeLayout relativeRoot;

  public final CoordinatorLayout coordinatorRoot;

  public final LinearLayout bottomContainer;

  public FileEditBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
  }
  public FileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 matches the two includes, so this binding's own flag is the next
    // bit, 0x4. Slots are passed in the superclass's parameter order, not in slot order; for
    // example, bindings[8], the view with id description, becomes descriptionLayout.
    super(bindingComponent, root, 2
        , (AppBarBaseBinding2) bindings[3]
        , (LinearLayout) bindings[16]
        , (Button) bindings[17]
        , (Button) bindings[18]
        , (LinearLayout) bindings[8]
        , (RelativeLayout) bindings[10]
        , (ImageView) bindings[6]
        , (ImageView) bindings[11]
        , (RecyclerView) bindings[15]
        , (LinearLayout) bindings[5]
        , (ScrollContentBinding) bindings[4]
        , (LinearLayout) bindings[14]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        );
    // extendedAppBarInclude was already assigned by the super call, so it can be registered as
    // contained here.
    setContainedBinding(extendedAppBarInclude);
    this.relativeRoot = (RelativeLayout) bindings[0];
    // These three views were found by their binding tags rather than through VIEW_IDS, and the
    // tags are cleared once the references are held.
    this.relativeRoot.setTag(null);
    this.coordinatorRoot = (CoordinatorLayout) bindings[1];
    this.coordinatorRoot.setTag(null);
    this.bottomContainer = (LinearLayout) bindings[2];
    this.bottomContainer.setTag(null);
    // Registers the second include the same way as the first, so its rebind requests also route
    // through this binding.
    setContainedBinding(noFileInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is bit 2, the first bit past the two local fields.
        mDirtyFlags = 0x4L;
    }
    extendedAppBarInclude.invalidateAll();
    noFileInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (extendedAppBarInclude.hasPendingBindings()) {
        return true;
    }
    // The includes are checked in turn, and the first one that is pending returns true without the
    // rest being checked.
    if (noFileInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // The flag is cleared before the includes run, so an invalidateAll during their rebind
        // sets it again and is not lost.
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(extendedAppBarInclude);
    ViewDataBinding.executeBindingsOn(noFileInclude);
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
