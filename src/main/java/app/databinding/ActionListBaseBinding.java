/*
 * Holds final references to the views of a list screen: an included app bar, a two-button action
 * row, an empty-results text, a progress row and a RecyclerView. A concrete binding subclass
 * passes them in once, and they never change after that.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActionListBaseBinding extends ViewDataBinding {
  public final AppBarBaseBinding2 extendedAppBarInclude;

  public final LinearLayout actionLayout;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView noResultsText;

  public final LinearLayout progressLayout;

  public final RecyclerView itemRecyclerView;

  /**
   * The view arguments are stored as given, with no null check. _localFieldCount goes straight to
   * ViewDataBinding, which sizes its observer tracking from it.
   */
  public ActionListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBaseBinding2 extendedAppBarInclude, LinearLayout actionLayout, Button primaryButton,
      Button secondaryButton, TextView noResultsText, LinearLayout progressLayout,
      RecyclerView itemRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extendedAppBarInclude = extendedAppBarInclude;
    this.actionLayout = actionLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.noResultsText = noResultsText;
    this.progressLayout = progressLayout;
    this.itemRecyclerView = itemRecyclerView;
  }
}
