/*
 * Measures itself as a square from the size specs alone. It calls setMeasuredDimension directly,
 * so super.onMeasure and the image's own size play no part.
 */
package com.samsung.android.mediaguardian.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Displays image with 1:1 ratio
 */
public class ThumbnailImageView extends AppCompatImageView {
    public ThumbnailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        boolean widthIsExact = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
        boolean heightIsExact = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        // If exactly one side is EXACTLY, that side sets both sizes; otherwise the smaller size
        // wins. Example: width EXACTLY 300 with height AT_MOST 500 gives 300x300, and two AT_MOST
        // sizes of 300 and 200 give 200x200.
        if (widthIsExact ^ heightIsExact) {
            int dimen = widthIsExact ? width : height;
            height = width = dimen;
        } else {
            height = width = Math.min(width, height);
        }

        setMeasuredDimension(width, height);
    }
}
