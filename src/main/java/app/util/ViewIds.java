package app.util;

import com.samsung.android.mediaguardian.R;

/**
 * View and menu item ids of the shared About and permissions screens.
 */
public final class ViewIds {
    public static final int app_info = R.id.app_info;
    public static final int permissions_fragment = R.id.permissions_fragment;
}
