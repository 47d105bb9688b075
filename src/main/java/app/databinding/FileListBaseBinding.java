/*
 * Holds final references to the views of a file list screen: the included app bar and no-file
 * bindings, an action row with cancel and delete buttons, app and file info views, a description
 * row, a progress row and a RecyclerView. FileEditBinding fills them by passing slots from its
 * mapped view array in this constructor's parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FileListBaseBinding extends ViewDataBinding {
  public final AppBarBaseBinding2 extendedAppBarInclude;

  public final LinearLayout buttonActionLayout;

  public final Button cancelButton;

  public final Button deleteButton;

  public final LinearLayout descriptionLayout;

  public final RelativeLayout editLayout;

  public final ImageView imageApp;

  public final ImageView imageView;

  public final RecyclerView listFileRecyclerView;

  public final LinearLayout noEdit;

  /**
   * This is an included binding, not a view. The concrete binding registers it as contained and
   * forwards invalidate and execute calls to it, as FileEditBinding does.
   */
  public final ScrollContentBinding noFileInclude;

  public final LinearLayout progressBar;

  public final TextView summary;

  public final TextView titleFile;

  public final TextView tvAppName;

  public final TextView tvDescription;

  /**
   * Sixteen references are stored unchanged in parameter order. Swapping two arguments of the same
   * type, such as the two Buttons or the four TextViews, would still compile but would bind the
   * wrong views.
   */
  public FileListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBaseBinding2 extendedAppBarInclude, LinearLayout buttonActionLayout, Button cancelButton,
      Button deleteButton, LinearLayout descriptionLayout, RelativeLayout editLayout,
      ImageView imageApp, ImageView imageView, RecyclerView listFileRecyclerView,
      LinearLayout noEdit, ScrollContentBinding noFileInclude, LinearLayout progressBar,
      TextView summary, TextView titleFile, TextView tvAppName, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extendedAppBarInclude = extendedAppBarInclude;
    this.buttonActionLayout = buttonActionLayout;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.descriptionLayout = descriptionLayout;
    this.editLayout = editLayout;
    this.imageApp = imageApp;
    this.imageView = imageView;
    this.listFileRecyclerView = listFileRecyclerView;
    this.noEdit = noEdit;
    this.noFileInclude = noFileInclude;
    this.progressBar = progressBar;
    this.summary = summary;
    this.titleFile = titleFile;
    this.tvAppName = tvAppName;
    this.tvDescription = tvDescription;
  }
}
