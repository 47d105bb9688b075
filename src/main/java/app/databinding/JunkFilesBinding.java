/*
 * Binds the card list layout, which declares no variables and no includes, into twenty-seven slots
 * and passes all of them to JunkFilesBaseBinding. The root LinearLayout in slot 0 becomes
 * cardsLayout, and every other slot comes from an id in VIEW_IDS. The dirty flag only records
 * whether a rebind is pending, since executeBindings has no expressions to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mediaguardian.R;
import com.samsung.android.utilityapp.common.GGCommonButton;

public class JunkFilesBinding extends JunkFilesBaseBinding {
  public static final IncludedLayouts INCLUDES;

  /**
   * Each number is both the slot that mapBindings writes and the index that the constructor reads
   * back.
   */
  public static final SparseIntArray VIEW_IDS;
  static {
    INCLUDES = null;
    VIEW_IDS = new SparseIntArray();
    // The junk_files id lands in slot 1 and becomes junkFiles. The cardsLayout field is the root
    // in slot 0.
    VIEW_IDS.put(R.id.junk_files, 1);
    VIEW_IDS.put(R.id.junk_title, 2);
    VIEW_IDS.put(R.id.junk_count, 3);
    VIEW_IDS.put(R.id.junk_description, 4);
    VIEW_IDS.put(R.id.clean_now, 5);
    VIEW_IDS.put(R.id.owner_files, 6);
    VIEW_IDS.put(R.id.title_owner_files_layout, 7);
    VIEW_IDS.put(R.id.tv_owner_files, 8);
    VIEW_IDS.put(R.id.tv_next_owner_files, 9);
    VIEW_IDS.put(R.id.owner_file_description, 10);
    VIEW_IDS.put(R.id.rv_owner_file, 11);
    VIEW_IDS.put(R.id.hidden_files, 12);
    VIEW_IDS.put(R.id.title_hidden_files_layout, 13);
    VIEW_IDS.put(R.id.tv_hidden_files, 14);
    VIEW_IDS.put(R.id.tv_next_hidden_files, 15);
    VIEW_IDS.put(R.id.hidden_file_size, 16);
    VIEW_IDS.put(R.id.hidden_file_description, 17);
    VIEW_IDS.put(R.id.rv_hidden_files, 18);
    VIEW_IDS.put(R.id.no_metadata_files, 19);
    VIEW_IDS.put(R.id.title_missing_date_layout, 20);
    VIEW_IDS.put(R.id.tv_no_metadata_files, 21);
    VIEW_IDS.put(R.id.tv_next_no_metadata_files, 22);
    VIEW_IDS.put(R.id.no_metadata_file_count, 23);
    VIEW_IDS.put(R.id.no_metadata_file_description, 24);
    VIEW_IDS.put(R.id.rv_no_metadata_files, 25);
    VIEW_IDS.put(R.id.turn_on_cards_description, 26);
  }

  /**
   * All bits stay set until the constructor's invalidateAll leaves only 0x1.
   */
  public long mDirtyFlags = -1;

  public JunkFilesBinding(DataBindingComponent bindingComponent, View root) {
    // 27 is the root slot plus the 26 ids, so the count must grow with VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, INCLUDES, VIEW_IDS));
  }
  public JunkFilesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, so the indices jump around. For
    // example, the first three arguments are slots 5, 17 and 16: the clean_now,
    // hidden_file_description and hidden_file_size views. The local field count is 0 because
    // nothing is observed.
    super(bindingComponent, root, 0
        , (GGCommonButton) bindings[5]
        , (TextView) bindings[17]
        , (TextView) bindings[16]
        , (CardView) bindings[12]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (CardView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[23]
        , (TextView) bindings[24]
        , (CardView) bindings[19]
        , (TextView) bindings[10]
        , (CardView) bindings[6]
        , (RecyclerView) bindings[18]
        , (RecyclerView) bindings[25]
        , (RecyclerView) bindings[11]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[20]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[26]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[22]
        , (TextView) bindings[9]
        , (TextView) bindings[21]
        , (TextView) bindings[8]
        );
    // cardsLayout is the root, assigned from slot 0 by the super call, so its layout tag can only
    // be cleared after that.
    this.cardsLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is bit 0, the first bit when there are no local fields.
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
    // Clearing the flag is the whole rebind; no view receives a value here.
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
