/*
 * Declares the views and two nested bindings of a file detail screen, which a layout-specific
 * subclass supplies. These are an app bar, title, size, resolution and duration texts, a thumbnail
 * and preview image, a save-as area, a list and a no-file section. The constructor only stores
 * each argument, so any of them is null if a subclass passes null, as FileDetailBindingImpl does
 * for resolutionLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.mediaguardian.presentation.widget.ThumbnailImageView;

public abstract class FileDetailBinding extends ViewDataBinding {
    public final AppBarBaseBinding2 extendedAppBar;
    public final LinearLayout durationLayout;
    public final RecyclerView recyclerView;
    public final ThumbnailImageView thumbnail;
    /**
     * This field is a binding, not a view. Its scrollView is reached through it.
     */
    public final ScrollContentBinding noFileLayout;
    public final LinearLayout saveAsLayout;
    public final TextView tvDuration;
    public final TextView tvEditedTitle;
    /**
     * Null in FileDetailBindingImpl and set in FileDetailResolutionBindingImpl, so code using the
     * abstract type must check it before use.
     */
    public final LinearLayout resolutionLayout;
    public final TextView tvResolution;
    public final TextView tvSize;
    public final TextView tvTitle;
    public final ImageView previewImage;

    public FileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBaseBinding2 extendedAppBar, LinearLayout durationLayout, RecyclerView recyclerView, ThumbnailImageView thumbnail, ScrollContentBinding noFileLayout, LinearLayout saveAsLayout, TextView tvDuration, TextView tvEditedTitle, LinearLayout resolutionLayout, TextView tvResolution, TextView tvSize, TextView tvTitle, ImageView previewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extendedAppBar = extendedAppBar;
        this.durationLayout = durationLayout;
        this.recyclerView = recyclerView;
        this.thumbnail = thumbnail;
        this.noFileLayout = noFileLayout;
        this.saveAsLayout = saveAsLayout;
        this.tvDuration = tvDuration;
        this.tvEditedTitle = tvEditedTitle;
        this.resolutionLayout = resolutionLayout;
        this.tvResolution = tvResolution;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
        this.previewImage = previewImage;
    }
}
