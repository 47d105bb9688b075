package u4;

import app.ids.b_2;
import app.ids.k_2;
import app.ids.l_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.v_2;

import q0.d_2;

import v4.c_2;

public class a_2 extends v_2 {

  public static final int k = k_2.v;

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
    this(context, attributeSet, b_2.C);
  }

  public a_2(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(
        d5.a_2.c(context, attributeSet, defStyleAttr, k),
        attributeSet,
        defStyleAttr);
    // Attributes are read from the view's own context, not the argument, because super received
    // the result of d5.a_2.c rather than the original context.
    context = getContext();
    TypedArray a = r4.l_2.h(context, attributeSet, l_2.s4, defStyleAttr, k);
    if (a.hasValue(l_2.t4)) {
      d_2.c(
          this,
          c_2.a(context, a, l_2.t4));
    }
    this.j = a.getBoolean(l_2.u4, false);
    a.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // The list is built once and cached in i. Later theme changes do not rebuild it.
    if (this.i == null) {
      int colorControlActivated = l4.a_2.c(this, b_2.i);
      int colorSurface = l4.a_2.c(this, b_2.k);
      int colorControlNormal = l4.a_2.c(this, b_2.n);
      int[] iArr = new int[l.length];
      iArr[0] = l4.a_2.f(colorControlNormal, colorControlActivated, 1.0f);
      iArr[1] = l4.a_2.f(colorControlNormal, colorSurface, 0.54f);
      iArr[2] = l4.a_2.f(colorControlNormal, colorSurface, 0.38f);
      iArr[3] = l4.a_2.f(colorControlNormal, colorSurface, 0.38f);
      this.i = new ColorStateList(l, iArr);
    }
    return this.i;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Theme colors are applied only if the flag is set and no tint is present yet, so a tint from
    // attributes takes precedence.
    if (this.j && d_2.b(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Passing false removes the tint completely by setting it to null.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.j = useMaterialThemeColors;
    d_2.c(
        this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
  }
}
