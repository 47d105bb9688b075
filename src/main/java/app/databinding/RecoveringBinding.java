/*
 * Holds a checking layout with a ripple circle and a step text, stored as passed.
 * CheckingButtonBinding reaches these through its checkingLayout binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.presentation.widget.RippleCheckingCircle;

public abstract class RecoveringBinding extends ViewDataBinding {
    public final LinearLayout checkingLayout;
    public final RippleCheckingCircle checkingCircle;
    public final TextView tvStep;

    public RecoveringBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout checkingLayout, RippleCheckingCircle checkingCircle, TextView tvStep) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkingLayout = checkingLayout;
        this.checkingCircle = checkingCircle;
        this.tvStep = tvStep;
    }
}
