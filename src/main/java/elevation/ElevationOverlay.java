/*
 * Tints surface colors to show elevation. It derives an overlay alpha from the elevation divided
 * by the screen density, layers the overlay color at that alpha and optionally a faint accent
 * color, and keeps the input color's own alpha. Only colors equal to the theme surface color,
 * ignoring alpha, are tinted, and only when the overlay is enabled.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;
import com.samsung.android.mediaguardian.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlay {

    /**
     * Rounds to 5, an alpha on the 0 to 255 scale that is used when layering the accent color.
     */
    public static final int OVERLAY_ACCENT_COLOR_ALPHA = (int) Math.round(5.1000000000000005);
    public final int accentColor;
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlay(Context context) {
        // Reads the theme attributes with defaults false and 0, so a theme without them gives a
        // disabled overlay with transparent black colors.
        this(MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false), MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0), MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0), MaterialColors.getColor(context, R.attr.colorSurface, 0), context.getResources().getDisplayMetrics().density);
    }

    public ElevationOverlay(boolean enabled, int overlayColor, int accentColor, int surfaceColor, float density) {
        super();
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    // Alpha grows logarithmically with the elevation relative to the screen density, capped at 1.
    public float calculateOverlayAlpha(float elevation) {
        if(!(this.density <= 0f) && !(elevation <= 0f)) {
            // Example: density 2 and elevation 8 give log1p(4) ≈ 1.609, so the alpha is (4.5 ×
            // 1.609 + 2) / 100 ≈ 0.092. A zero or negative density or elevation skips the formula
            // and yields 0.
            return Math.min((4.5f * (float) Math.log1p(elevation / this.density) + 2f) / 100f, 1f);
        }

        return 0f;
    }

    public int blendOverlay(int color, float elevation) {
        float overlayAlpha = this.calculateOverlayAlpha(elevation);
        int alpha = Color.alpha(color);
        // The color is made opaque before layering so that its own alpha does not weaken the
        // blend; the saved alpha is put back at the end.
        color = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 0xFF), this.overlayColor, overlayAlpha);
        // The accent layer is skipped when the overlay alpha is 0 or the accent color is 0.
        if(overlayAlpha > 0f && this.accentColor != 0) {
            color = MaterialColors.layer(color, ColorUtils.setAlphaComponent(this.accentColor, ElevationOverlay.OVERLAY_ACCENT_COLOR_ALPHA));
        }

        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public int applyOverlayIfSurface(int color, float elevation) {
        return this.enabled && this.isSurfaceColor(color) ? this.blendOverlay(color, elevation) : color;
    }

    public int getOverlayColor(float elevation) {
        return this.applyOverlayIfSurface(this.surfaceColor, elevation);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isSurfaceColor(int color) {
        // The argument's alpha is forced to 0xFF before the comparison, so a semi-transparent
        // version of the surface color still counts as surface.
        return ColorUtils.setAlphaComponent(color, 0xFF) == this.surfaceColor;
    }
}
