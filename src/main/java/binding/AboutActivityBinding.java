/*
 * Keeps the About screen's four views as final fields, which each concrete binding fills from the
 * slots its layout maps.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Type of the About screen's binding in both orientations.
 */
public abstract class AboutActivityBinding extends NoVariableBinding {

    public final Toolbar toolbar;
    public final TextView versionText;
    public final View permissionsRow;
    public final View licensesRow;

    /**
     * localFieldCount goes to NoVariableBinding unchanged; ActivityAboutBinding passes 0, matching
     * its single dirty bit.
     */
    public AboutActivityBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, TextView versionText, View permissionsRow, View licensesRow) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.versionText = versionText;
        this.permissionsRow = permissionsRow;
        this.licensesRow = licensesRow;
    }
}
