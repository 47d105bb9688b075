/*
 * Holds the parts of a sync screen: an included app bar, a GGCommonButton, a progress bar and two
 * text views. A subclass resolves these views and passes them in, and the constructor stores each
 * one once. In parameter order the button and progress bar come before the two texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.utilityapp.common.GGCommonButton;

public abstract class FullSyncBaseBinding extends ViewDataBinding {

    public final AppBarBaseBinding2 appBar;
    public final GGCommonButton fullSyncButton;
    public final ProgressBar progressBar;
    public final TextView descriptionText;
    public final TextView mediaScanText;

    public FullSyncBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarBaseBinding2 appBar,
                                  GGCommonButton fullSyncButton,
                                  ProgressBar progressBar,
                                  TextView descriptionText,
                                  TextView mediaScanText) {
        super(bindingComponent, root, localFieldCount);

        this.appBar = appBar;
        this.fullSyncButton = fullSyncButton;
        this.progressBar = progressBar;
        this.descriptionText = descriptionText;
        this.mediaScanText = mediaScanText;
    }
}
