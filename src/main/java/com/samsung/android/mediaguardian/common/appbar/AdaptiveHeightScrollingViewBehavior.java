/*
 * Coordinator-layout behavior for scrolling content placed under an AppBarLayout. Whenever the app
 * bar moves or resizes, it also sets the content's height to the space left below the app bar's
 * bottom edge. The superclass keeps doing its own offsetting afterwards.
 */
package com.samsung.android.mediaguardian.common.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public final class AdaptiveHeightScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

  public AdaptiveHeightScrollingViewBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  // Sizes the child to fill the parent's space below the app bar.
  @Override
  public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
    AppBarLayout appBarLayout;
    if (dependency instanceof AppBarLayout) {
      appBarLayout = (AppBarLayout) dependency;
    } else {
      appBarLayout = null;
    }

    if (appBarLayout != null) {
      // The app bar's bottom edge in parent coordinates. getY turns negative as the bar scrolls
      // up, so with height 600 and y -200 the offset is 400. In a parent 2000 pixels tall, the
      // child then gets 1600.
      float offset = appBarLayout.getHeight() + appBarLayout.getY();
      ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
      layoutParams.height = (int) ((float) parent.getHeight() - offset);
      child.requestLayout();
    }

    // The superclass still repositions the child, and its return value tells the coordinator
    // whether the child moved.
    return super.onDependentViewChanged(parent, child, dependency);
  }
}
