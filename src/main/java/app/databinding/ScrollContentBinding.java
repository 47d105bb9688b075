/*
 * Holds a single NestedScrollView, stored as passed. FileListBinding and FileDetailBinding reach
 * it through their noFileLayout binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollContentBinding extends ViewDataBinding {
    public final androidx.core.widget.NestedScrollView scrollView;

    public ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.core.widget.NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
    }
}
