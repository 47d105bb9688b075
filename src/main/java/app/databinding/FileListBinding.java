package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the file-list views. extendedAppBar and noFileLayout are included bindings, not views.
 */
public abstract class FileListBinding extends ViewDataBinding {
    public final AppBarBaseBinding2 extendedAppBar;
    public final TextView tvTitle;
    public final RecyclerView fileRecyclerView;
    public final ScrollContentBinding noFileLayout;
    public final LinearLayout listLayout;

    /**
     * The references are stored as given. The subclass links the two included bindings afterwards.
     */
    public FileListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarBaseBinding2 extendedAppBar, TextView tvTitle, RecyclerView fileRecyclerView, ScrollContentBinding noFileLayout, LinearLayout listLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extendedAppBar = extendedAppBar;
        this.tvTitle = tvTitle;
        this.fileRecyclerView = fileRecyclerView;
        this.noFileLayout = noFileLayout;
        this.listLayout = listLayout;
    }
}
