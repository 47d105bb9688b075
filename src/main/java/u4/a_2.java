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

public class a_2 extends AppCompatRadioButton {

  public static final int k = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;

  /**
   * The four state sets run from enabled and checked to disabled and unchecked.
   * getMaterialThemeColorsTintList fills its colors by the same index, so reordering one breaks
   * the other.
   */
  public static final int[][] l =
      new int[][] {
          new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
          new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
          new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };

  public ColorStateList i;

  public boolean j;

  public a_2(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, R.attr.radioButtonStyle);
  }

  public a_2(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(
        app.theme.ThemeHelper.wrapWithTheme(context, attributeSet, defStyleAttr, k),
        attributeSet,
        defStyleAttr);
    // Attributes are read from the view's own context, not the argument, because super received
    // the result of d5.a_2.c rather than the original context.
    context = getContext();
    TypedArray a = ThemeEnforcement.obtainStyledAttributes(context, attributeSet, R.styleable.MaterialRadioButton, defStyleAttr, k);
    if (a.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
      CompoundButtonCompat.setButtonTintList(
          this,
          MaterialResources.getColorStateList(context, a, R.styleable.MaterialRadioButton_buttonTint));
    }
    this.j = a.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // The list is built once and cached in i. Later theme changes do not rebuild it.
    if (this.i == null) {
      int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int colorSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
      int colorControlNormal = MaterialColors.getColor(this, R.attr.colorSurface);
      int[] iArr = new int[l.length];
      iArr[0] = MaterialColors.layer(colorControlNormal, colorControlActivated, 1.0f);
      iArr[1] = MaterialColors.layer(colorControlNormal, colorSurface, 0.54f);
      iArr[2] = MaterialColors.layer(colorControlNormal, colorSurface, 0.38f);
      iArr[3] = MaterialColors.layer(colorControlNormal, colorSurface, 0.38f);
      this.i = new ColorStateList(l, iArr);
    }
    return this.i;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Theme colors are applied only if the flag is set and no tint is present yet, so a tint from
    // attributes takes precedence.
    if (this.j && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Passing false removes the tint completely by setting it to null.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.j = useMaterialThemeColors;
    CompoundButtonCompat.setButtonTintList(
        this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }
}
