/*
 * Keeps a TextView's text size following the system font scale, capped at 1.2. init must run
 * first: it records the unscaled base size that onConfigurationChanged later multiplies.
 */
package app.util;

import android.content.res.Configuration;
import android.util.TypedValue;
import android.widget.TextView;

public class FontScaler {
    private static final float maxScale = 1.2F;
    public float fontScale = 1.0F;
    public float baseSize;

    public void onConfigurationChanged(TextView textView, Configuration config) {
        if (config != null) {
            float newFontScale = config.fontScale;
            if (newFontScale != this.fontScale) {
                this.fontScale = newFontScale;
                applyScale(textView);
            }
        }
    }

    public void init(TextView textView) {
        if (textView == null) {
            return;
        }
        this.fontScale = textView.getResources().getConfiguration().fontScale;
        // Divides out the current scale to recover the unscaled size. For example, 24px at scale
        // 1.5 gives a base of 16px.
        this.baseSize = textView.getTextSize() / this.fontScale;
        applyScale(textView);
    }

    public final void applyScale(TextView textView) {
        // The stored scale is clamped too. Continuing the example, 16 × 1.2 = 19.2px, not 24px.
        if (this.fontScale > maxScale) {
            this.fontScale = maxScale;
        }
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.baseSize * this.fontScale);
        }
    }
}
