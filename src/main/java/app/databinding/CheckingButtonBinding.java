/*
 * Holds the views and the nested RecoveringBinding of a screen with an app bar, a description, a
 * content area and a recover button. The constructor only stores what a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.utilityapp.common.GGCommonButton;

public abstract class CheckingButtonBinding extends ViewDataBinding {
    public final AppBarBaseBinding2 extendedAppBar;
    public final LinearLayout contentLayout;
    public final GGCommonButton recoverButton;
    /**
     * This field is a binding, not a view. Its own checkingLayout, checkingCircle and tvStep are
     * reached through it.
     */
    public final RecoveringBinding checkingLayout;
    public final TextView tvDescription;

    public CheckingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBaseBinding2 extendedAppBar, LinearLayout contentLayout, GGCommonButton recoverButton, RecoveringBinding checkingLayout, TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extendedAppBar = extendedAppBar;
        this.contentLayout = contentLayout;
        this.recoverButton = recoverButton;
        this.checkingLayout = checkingLayout;
        this.tvDescription = tvDescription;
    }
}
