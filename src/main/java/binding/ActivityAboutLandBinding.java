package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the About screen in landscape: the same views, ids and slots as in portrait.
 */
public class ActivityAboutLandBinding extends ActivityAboutBinding {

    public ActivityAboutLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
