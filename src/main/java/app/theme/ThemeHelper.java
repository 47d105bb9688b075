/*
 * Resolves the theme a view should inflate with from its XML attributes. wrapWithTheme drives the
 * other two methods: getStyleAttrResId looks up a materialThemeOverlay style from the attributes,
 * default style attribute and default style resource, and getStyleResId reads the view's own theme
 * attribute. The overlay becomes a new ContextThemeWrapper, and the explicit theme is then applied
 * on top of it.
 */
package app.theme;

import com.google.android.material.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemeHelper {
    public static final int[] themeAttrs = new int[]{
            android.R.attr.theme, R.attr.theme
    };
    public static final int[] styleAttrs = new int[]{
            R.attr.materialThemeOverlay
    };

    /**
     * Checks the framework theme attribute (index 0) before the app's own (index 1), so the
     * framework one wins when both are set; returns 0 when neither is set.
     */
    public static int getStyleResId(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);

        int androidThemeId = a.getResourceId(0, 0);
        int appThemeId = a.getResourceId(1, 0);
        int result = 0;
        if (androidThemeId != 0) {
            result = androidThemeId;
        } else if (appThemeId != 0) {
            result = appThemeId;
        }

        // TypedArray instances come from a shared pool, so each one is recycled before returning.
        a.recycle();
        return result;
    }

    public static int getStyleAttrResId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);

        int result = a.getResourceId(0, 0);
        a.recycle();
        return result;
    }

    /**
     * Returns a ContextThemeWrapper on the resolved style, or the original context when no style
     * resolves or the context already has it.
     */
    public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleId = getStyleAttrResId(context, attrs, defStyleAttr, defStyleRes);
        // Skip wrapping when the context already carries this theme
        boolean hasTheme = (context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == styleId);
        // A zero id means no overlay was found anywhere in the lookup chain, and the caller's
        // context is used unchanged.
        if (styleId != 0 && !hasTheme) {
            Context themedContext = new ContextThemeWrapper(context, styleId);
            int themeId = getStyleResId(context, attrs);
            if (themeId != 0) {
                // Passing force=true lets the view's explicit theme override values that the
                // overlay already set.
                themedContext.getTheme().applyStyle(themeId, true);
            }
            return themedContext;
        }
        return context;
    }
}
