/*
 * Holds final references to an item row with a check circle, checked and none images, two result
 * layouts, a sub-layout with title and subtitle texts, and a GGCommonButton. A concrete binding
 * passes them to the constructor once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.presentation.widget.RippleCheckingCircle;
import com.samsung.android.utilityapp.common.GGCommonButton;

/**
 * View references for the checking screen that contains a RippleCheckingCircle.
 */
public abstract class RippleCheckBaseBinding extends ViewDataBinding {
  public final LinearLayout appItem;

  public final GGCommonButton actionButton;

  public final RippleCheckingCircle checkCircleView;

  public final ImageView imageChecked;

  public final ImageView imageNone;

  public final LinearLayout itemLayout;

  public final RelativeLayout actionResultLeftLayout;

  public final RelativeLayout actionResultRightLayout;

  public final LinearLayout subLayout;

  public final TextView titleText;

  public final TextView sub2titleText;

  /**
   * The eleven references are stored exactly as given, with no null check. Arguments of the same
   * type, such as the two ImageViews or the three LinearLayouts, would accept each other without a
   * compile error, so the parameter order must be followed.
   */
  public RippleCheckBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appItem, GGCommonButton actionButton, RippleCheckingCircle checkCircleView,
      ImageView imageChecked, ImageView imageNone, LinearLayout itemLayout,
      RelativeLayout actionResultLeftLayout, RelativeLayout actionResultRightLayout, LinearLayout subLayout,
      TextView titleText, TextView sub2titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appItem = appItem;
    this.actionButton = actionButton;
    this.checkCircleView = checkCircleView;
    this.imageChecked = imageChecked;
    this.imageNone = imageNone;
    this.itemLayout = itemLayout;
    this.actionResultLeftLayout = actionResultLeftLayout;
    this.actionResultRightLayout = actionResultRightLayout;
    this.subLayout = subLayout;
    this.titleText = titleText;
    this.sub2titleText = sub2titleText;
  }
}
