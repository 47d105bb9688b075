/*
 * Holds final references for a pull-to-refresh screen: the card include binding, an action button,
 * the SwipeRefreshLayout and a loading ProgressBar. HomeBinding fills them.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.samsung.android.utilityapp.common.GGCommonButton;

public abstract class SwipeRefreshBaseBinding extends ViewDataBinding {
  public final JunkFilesBaseBinding cardView;

  public final GGCommonButton actionButton;

  public final SwipeRefreshLayout swipeRefresh;

  public final ProgressBar progressbarLoading;

  /**
   * The homeCardInclude and checkButton arguments are stored as cardView and actionButton; the
   * other two keep their names.
   */
  public SwipeRefreshBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JunkFilesBaseBinding homeCardInclude, GGCommonButton checkButton,
      SwipeRefreshLayout swipeRefresh, ProgressBar progressbarLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = homeCardInclude;
    this.actionButton = checkButton;
    this.swipeRefresh = swipeRefresh;
    this.progressbarLoading = progressbarLoading;
  }
}
