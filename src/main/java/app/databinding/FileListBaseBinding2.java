/*
 * Holds the parts of a file list screen: an included app bar, a description text, a progress
 * layout, a RecyclerView for the files, an included empty-state layout, and an action row with
 * cancel and delete buttons. A subclass resolves these and passes them to the constructor, which
 * stores each one once. The empty-state part is held as a ScrollContentBinding, a nested binding
 * rather than a plain view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FileListBaseBinding2 extends ViewDataBinding {

    public final AppBarBaseBinding2 appBar;
    public final LinearLayout buttonActionLayout;
    public final Button cancelButton;
    public final Button deleteButton;
    public final TextView descriptionText;
    public final RecyclerView fileListRecycler;
    public final ScrollContentBinding noFileLayout;
    public final LinearLayout progressLayout;

    /**
     * The parameter order is the order subclasses must follow: the app bar, the action row and its
     * two buttons, then the description, the recycler, the empty state and the progress layout.
     */
    public FileListBaseBinding2(Object bindingComponent, View root, int localFieldCount, AppBarBaseBinding2 appBar, LinearLayout buttonActionLayout,
                                   Button cancelButton,
                                   Button deleteButton,
                                   TextView descriptionText,
                                   RecyclerView fileListRecycler,
                                   ScrollContentBinding noFileLayout,
                                   LinearLayout progressLayout) {
        super(bindingComponent, root, localFieldCount);

        this.appBar = appBar;
        this.buttonActionLayout = buttonActionLayout;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.descriptionText = descriptionText;
        this.fileListRecycler = fileListRecycler;
        this.noFileLayout = noFileLayout;
        this.progressLayout = progressLayout;
    }
}
