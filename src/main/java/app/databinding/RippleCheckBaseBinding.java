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
 * View references for a checkable app row that contains a RippleCheckingCircle.
 */
public abstract class RippleCheckBaseBinding extends ViewDataBinding {
  public final LinearLayout appItem;

  public final GGCommonButton checkItem;

  public final RippleCheckingCircle checkingCircle;

  public final ImageView imageChecked;

  public final ImageView imageNone;

  public final LinearLayout itemLayout;

  public final RelativeLayout leftLayout;

  public final RelativeLayout rightLayout;

  public final LinearLayout subLayout;

  public final TextView tvAppName;

  public final TextView tvGroup;

  /**
   * Parameter order must hold. Three LinearLayouts, two RelativeLayouts, two ImageViews and two
   * TextViews share types, so a swapped argument compiles but binds the wrong view.
   */
  public RippleCheckBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout appItem, GGCommonButton checkItem, RippleCheckingCircle checkingCircle,
      ImageView imageChecked, ImageView imageNone, LinearLayout itemLayout,
      RelativeLayout leftLayout, RelativeLayout rightLayout, LinearLayout subLayout,
      TextView tvAppName, TextView tvGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appItem = appItem;
    this.checkItem = checkItem;
    this.checkingCircle = checkingCircle;
    this.imageChecked = imageChecked;
    this.imageNone = imageNone;
    this.itemLayout = itemLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.subLayout = subLayout;
    this.tvAppName = tvAppName;
    this.tvGroup = tvGroup;
  }
}
