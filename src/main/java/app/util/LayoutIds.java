/*
 * Copies the app's layout ids into one class, so code in other packages reads them through
 * app.util rather than the generated R.
 */
package app.util;

import com.samsung.android.mediaguardian.R;

/**
 * Layouts of the shared About, licences and permissions screens.
 */
public final class LayoutIds {
    /**
     * Each field holds the same id as its R.layout namesake.
     */
    public static final int activity_about = R.layout.activity_about;
    public static final int activity_licenses = R.layout.activity_licenses;
    public static final int activity_notice_permissions = R.layout.activity_notice_permissions;
    public static final int activity_permissions = R.layout.activity_permissions;
    public static final int fragment_permissions = R.layout.fragment_permissions;
}
