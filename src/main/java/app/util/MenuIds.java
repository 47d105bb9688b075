package app.util;

import com.samsung.android.mediaguardian.R;

/**
 * Menus of the shared About screen.
 */
public final class MenuIds {
    public static final int menu_about = R.menu.menu_about;
}
