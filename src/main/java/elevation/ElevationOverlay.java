package elevation;

import android.content.Context;
import android.graphics.Color;

import alpha.ColorAlphaUtils;
import app.ids.OverlayAttrs;
import color.ThemeColors;
import theme.ThemeBooleans;

public class ElevationOverlay {

    /**
     * Rounds to 5. It is passed as the alpha when the accent color is blended in.
     */
    public static final int BG = (int) Math.round(5.1000000000000005);
    public final int accentColor;
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlay(Context context) {
        this(ThemeBooleans.getBoolean(context, OverlayAttrs.elevationOverlayEnabled, false), ThemeColors.getColor(context, OverlayAttrs.elevationOverlayColor, 0), ThemeColors.getColor(context, OverlayAttrs.elevationOverlayAccentColor, 0), ThemeColors.getColor(context, OverlayAttrs.elevationOverlaySurfaceColor, 0), context.getResources().getDisplayMetrics().density);
    }

    /**
     * Takes colors and density that are already resolved, so no Context is needed.
     */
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
            // Non-positive density or elevation returns 0 below. Example: elevation 8 at density 2
            // gives log1p(4) ≈ 1.609, then (4.5 × 1.609 + 2) / 100 ≈ 0.092.
            return Math.min((4.500000f * (((float)Math.log1p(((double)(elevation / this.density))))) + 2f) / 100f, 1f);
        }

        return 0f;
    }

    /**
     * The input's alpha is set aside and the overlay is composited onto the opaque color. The
     * alpha is restored last.
     */
    public int blendOverlay(int color, float elevation) {
        float overlayAlpha = this.calculateOverlayAlpha(elevation);
        int alpha = Color.alpha(color);
        color = ThemeColors.compositeColors(ColorAlphaUtils.setColorAlpha(color, 0xFF), this.overlayColor, overlayAlpha);
        // The accent tint is skipped at zero elevation and when accentColor is 0.
        if(overlayAlpha > 0f && this.accentColor != 0) {
            color = ThemeColors.blendColors(color, ColorAlphaUtils.setColorAlpha(this.accentColor, ElevationOverlay.BG));
        }

        return ColorAlphaUtils.setColorAlpha(color, alpha);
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

    /**
     * Only the input's alpha is ignored, so surfaceColor must itself be opaque to ever match.
     */
    public final boolean isSurfaceColor(int color) {
        return ColorAlphaUtils.setColorAlpha(color, 0xFF) == this.surfaceColor;
    }
}
