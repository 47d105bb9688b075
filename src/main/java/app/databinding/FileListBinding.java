/*
 * Declares the app bar, description text, file list, no-file section and progress area of a file
 * list screen. The constructor stores whatever a subclass passes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FileListBinding extends ViewDataBinding {
    public final AppBarBaseBinding2 extendedAppBar;
    public final TextView descriptionText;
    public final RecyclerView fileRecyclerView;
    /**
     * This field is a binding, not a view. The scroll view is reached through its scrollView
     * field.
     */
    public final ScrollContentBinding noFileLayout;
    public final LinearLayout progressLayout;

    public FileListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBaseBinding2 extendedAppBar, TextView descriptionText, RecyclerView fileRecyclerView, ScrollContentBinding noFileLayout, LinearLayout progressLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extendedAppBar = extendedAppBar;
        this.descriptionText = descriptionText;
        this.fileRecyclerView = fileRecyclerView;
        this.noFileLayout = noFileLayout;
        this.progressLayout = progressLayout;
    }
}
