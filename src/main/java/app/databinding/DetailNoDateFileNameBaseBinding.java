/*
 * Holds the views of a file-name detail block: a root layout, two nested containers, a file-name
 * image, and text views for the file name, path, resolution and size. A subclass resolves the
 * views and passes them in, and the constructor stores each reference once. The parameter order
 * differs from the field declaration order, so callers must match arguments by parameter position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailNoDateFileNameBaseBinding extends ViewDataBinding {

    public final LinearLayout appUsageLayout;
    public final LinearLayout contentsContainer;
    public final TextView detailFileNameText;
    public final ImageView fileNameImage;
    public final TextView filePathText;
    public final LinearLayout rootLayout;
    public final TextView resolutionText;
    public final TextView sizeText;

    /**
     * rootLayout is the fourth parameter, between detailFileNameText and fileNameImage, and
     * sizeText comes last after resolutionText.
     */
    public DetailNoDateFileNameBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                           LinearLayout appUsageLayout,
                                           LinearLayout contentsContainer,
                                           TextView detailFileNameText,
                                           LinearLayout rootLayout,
                                           ImageView fileNameImage,
                                           TextView filePathText,
                                           TextView resolutionText,
                                           TextView sizeText) {
        super(bindingComponent, root, localFieldCount);
        this.appUsageLayout = appUsageLayout;
        this.contentsContainer = contentsContainer;
        this.detailFileNameText = detailFileNameText;
        this.rootLayout = rootLayout;
        this.fileNameImage = fileNameImage;
        this.filePathText = filePathText;
        this.resolutionText = resolutionText;
        this.sizeText = sizeText;
    }
}
