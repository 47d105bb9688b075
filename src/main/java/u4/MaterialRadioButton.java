/*
 * Radio button that reads the Material buttonTint and useMaterialThemeColors attributes when
 * constructed. When the flag is set and no explicit tint exists, it colours the button from theme
 * attributes once it is attached to a window. setUseMaterialThemeColors switches that tint on or
 * off. The tint list is built lazily from the colorControlActivated, colorOnSurface and
 * colorSurface attributes.
 */
package u4;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.resources.MaterialResources;

public class MaterialRadioButton extends AppCompatRadioButton {

  public static final int DEF_STYLE_RES = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;

  /**
   * The row order must match the colour array built in getMaterialThemeColorsTintList. A negative
   * attribute means the state is absent. ColorStateList uses the first matching row, and the four
   * rows cover every enabled and checked combination.
   */
  public static final int[][] ENABLED_CHECKED_STATES =
      new int[][] {
          new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
          new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  public ColorStateList materialThemeColorsTintList;

  public boolean useMaterialThemeColors;

  public MaterialRadioButton(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, R.attr.radioButtonStyle);
  }

  public MaterialRadioButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(
        app.theme.ThemeHelper.wrapWithTheme(context, attributeSet, defStyleAttr, DEF_STYLE_RES),
        attributeSet,
        defStyleAttr);
    // Attributes are read from the view's own context, not the argument, because super received
    // the result of ThemeHelper.wrapWithTheme rather than the original context.
    context = getContext();
    TypedArray a = ThemeEnforcement.obtainStyledAttributes(context, attributeSet, R.styleable.MaterialRadioButton, defStyleAttr, DEF_STYLE_RES);
    if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
      CompoundButtonCompat.setButtonTintList(
          this,
          MaterialResources.getColorStateList(context, a, R.styleable.MaterialRadioButton_buttonTint));
    }
    this.useMaterialThemeColors = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // The list is built once and cached in materialThemeColorsTintList. Later theme changes do not rebuild it.
    if (this.materialThemeColorsTintList == null) {
      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
      int[] radioButtonColorList = new int[ENABLED_CHECKED_STATES.length];
      // Each colour is drawn over the surface colour. Enabled and checked uses the activated
      // colour at full alpha. Enabled and unchecked uses on-surface at medium alpha. Both disabled
      // rows use on-surface at disabled alpha.
      radioButtonColorList[0] = MaterialColors.layer(colorSurface, colorControlActivated, MaterialColors.ALPHA_FULL);
      radioButtonColorList[1] = MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_MEDIUM);
      radioButtonColorList[2] = MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_DISABLED);
      radioButtonColorList[3] = MaterialColors.layer(colorSurface, colorOnSurface, MaterialColors.ALPHA_DISABLED);
      this.materialThemeColorsTintList = new ColorStateList(ENABLED_CHECKED_STATES, radioButtonColorList);
    }
    return this.materialThemeColorsTintList;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // An explicit buttonTint, already applied in the constructor, takes precedence, so the theme
    // tint is only applied when no tint is set.
    if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    // Passing false sets the tint to null, which also clears any tint that came from the
    // buttonTint attribute.
    CompoundButtonCompat.setButtonTintList(
        this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }
}
