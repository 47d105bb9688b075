package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mediaguardian.presentation.widget.ThumbnailImageView;

/**
 * Holds the detail-screen views. extendedAppBar and noFileLayout are included bindings, not views.
 */
public abstract class FileDetailBinding extends ViewDataBinding {
    public final AppBarBaseBinding2 extendedAppBar;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final ThumbnailImageView thumbnail;
    public final ScrollContentBinding noFileLayout;
    public final LinearLayout hiddenLayout;
    public final TextView tvTitle;
    public final TextView tvResolution;
    /**
     * Can be null: FileDetailBindingImpl passes null here, so callers must check before use.
     */
    public final LinearLayout durationLayout;
    public final TextView tvDuration;
    public final TextView tvSize;
    public final TextView tvEditedTitle;
    public final ImageView previewImage;

    /**
     * The references are stored as given. The subclasses register the two included bindings with
     * setContainedBinding.
     */
    public FileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBaseBinding2 extendedAppBar, LinearLayout contentLayout, RecyclerView recyclerView, ThumbnailImageView thumbnail, ScrollContentBinding noFileLayout, LinearLayout hiddenLayout, TextView tvTitle, TextView tvResolution, LinearLayout durationLayout, TextView tvDuration, TextView tvSize, TextView tvEditedTitle, ImageView previewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extendedAppBar = extendedAppBar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.thumbnail = thumbnail;
        this.noFileLayout = noFileLayout;
        this.hiddenLayout = hiddenLayout;
        this.tvTitle = tvTitle;
        this.tvResolution = tvResolution;
        this.durationLayout = durationLayout;
        this.tvDuration = tvDuration;
        this.tvSize = tvSize;
        this.tvEditedTitle = tvEditedTitle;
        this.previewImage = previewImage;
    }
}
