package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.presentation.widget.ThumbnailImageView;

/**
 * Holds a screen with a cancel/save button row. Three fields are included bindings rather than
 * views.
 */
public abstract class ButtonPanelBinding extends ViewDataBinding {
    public final AppBarBaseBinding2 extendedAppBar;
    public final Button cancelButton;
    public final LinearLayout buttonLayout;
    public final Button saveButton;
    /**
     * fileNameLayout and titleLayout are bindings of the declared types. Their views are reached
     * through them.
     */
    public final DetailNoDateFileNameBaseBinding fileNameLayout;
    public final IconTextBaseBinding titleLayout;
    /**
     * A plain View is enough here, since only its presence and visibility apply to a divider.
     */
    public final View divider;
    public final ThumbnailImageView thumbnailView;

    /**
     * The references are stored as given. A subclass must link the included bindings itself.
     */
    public ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBaseBinding2 extendedAppBar, Button cancelButton, LinearLayout buttonLayout, Button saveButton, DetailNoDateFileNameBaseBinding fileNameLayout, IconTextBaseBinding titleLayout, View divider, ThumbnailImageView thumbnailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extendedAppBar = extendedAppBar;
        this.cancelButton = cancelButton;
        this.buttonLayout = buttonLayout;
        this.saveButton = saveButton;
        this.fileNameLayout = fileNameLayout;
        this.titleLayout = titleLayout;
        this.divider = divider;
        this.thumbnailView = thumbnailView;
    }
}
