/*
 * Holds a layout of a divider, a no-date text and their LinearLayout container, each stored as a
 * subclass passes it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NoDateFileBinding extends ViewDataBinding {
    public final View divider;
    public final TextView tvNoDate;
    public final LinearLayout noDateLayout;

    public NoDateFileBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView tvNoDate, LinearLayout noDateLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.tvNoDate = tvNoDate;
        this.noDateLayout = noDateLayout;
    }
}
