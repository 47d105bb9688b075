/*
 * Holds a select-all row made of an outer and an inner RelativeLayout, a check box and two texts.
 * The constructor's parameter order differs from the field order: the outer layout comes first,
 * then the check box.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SelectAllBinding extends ViewDataBinding {
    public final CheckBox allCheckBox;
    public final RelativeLayout selectAllLayout;
    public final RelativeLayout selectAllRow;
    public final TextView tvAll;
    public final TextView tvSelect;

    public SelectAllBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout selectAllLayout, CheckBox allCheckBox, RelativeLayout selectAllRow, TextView tvAll, TextView tvSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectAllLayout = selectAllLayout;
        this.allCheckBox = allCheckBox;
        this.selectAllRow = selectAllRow;
        this.tvAll = tvAll;
        this.tvSelect = tvSelect;
    }
}
