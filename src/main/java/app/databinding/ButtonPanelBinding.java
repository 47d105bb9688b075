package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.mediaguardian.presentation.widget.ThumbnailImageView;

/**
 * Holds a screen with a cancel/delete button row. Three fields are included bindings rather than
 * views.
 */
public abstract class ButtonPanelBinding extends ViewDataBinding {
    public final AppBarBaseBinding2 extendedAppBar;
    public final Button cancelButton;
    public final LinearLayout buttonLayout;
    public final Button deleteButton;
    /**
     * buttonPanel and thumbnailLayout are bindings of the declared types. Their views are reached
     * through them.
     */
    public final DetailNoDateTitleBaseBinding buttonPanel;
    public final IconTextBaseBinding thumbnailLayout;
    /**
     * A plain View is enough here, since only its presence and visibility apply to a divider.
     */
    public final View divider;
    public final ThumbnailImageView thumbnailView;

    /**
     * The references are stored as given. A subclass must link the included bindings itself.
     */
    public ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBaseBinding2 extendedAppBar, Button cancelButton, LinearLayout buttonLayout, Button deleteButton, DetailNoDateTitleBaseBinding buttonPanel, IconTextBaseBinding thumbnailLayout, View divider, ThumbnailImageView thumbnailView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extendedAppBar = extendedAppBar;
        this.cancelButton = cancelButton;
        this.buttonLayout = buttonLayout;
        this.deleteButton = deleteButton;
        this.buttonPanel = buttonPanel;
        this.thumbnailLayout = thumbnailLayout;
        this.divider = divider;
        this.thumbnailView = thumbnailView;
    }
}
