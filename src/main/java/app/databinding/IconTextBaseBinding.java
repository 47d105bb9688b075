/*
 * Holds the parts of a title block: a root layout holding a title container and a contents
 * container, an icon, an explanation text, and a nested NoDateFileBinding. A subclass resolves
 * these and hands them to the constructor, whose parameter order puts the two containers before
 * the nested binding and the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {

    public final NoDateFileBinding customTextView;
    public final TextView explainText;
    public final ImageView iconView;
    public final LinearLayout contentsContainer;
    public final LinearLayout rootLayout;
    public final LinearLayout titleContainer;

    public IconTextBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout titleContainer, LinearLayout contentsContainer,
                                  NoDateFileBinding customTextView, LinearLayout rootLayout, ImageView iconView, TextView explainText) {
        super(bindingComponent, root, localFieldCount);

        this.titleContainer = titleContainer;
        this.contentsContainer = contentsContainer;
        this.customTextView = customTextView;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.explainText = explainText;
    }
}
