/*
 * Draws a round checking indicator with three parts: a ring whose arc fills clockwise as progress
 * rises, a repeating ripple that pulses out from behind the ring, and a centered image that can
 * play a done animation. init builds the paints and adds the children in this order: pulse view,
 * ring view, then the image. The two inner views draw from the outer instance's paints, progress
 * and checkingDone fields, so each setter updates a field and then invalidates the ring. reset
 * restarts the pulse and clears the done state, and complete fills the ring, stops the pulse and
 * marks it done.
 */
package com.samsung.android.mediaguardian.presentation.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.samsung.android.mediaguardian.R;

import java.util.ArrayList;
import java.util.List;

public class RippleCheckingCircle extends RelativeLayout {
    /**
     * Stroke width in pixels for both the outer ring and the progress arc. It is also the gap
     * RingView leaves between the outer ring radius and the progress radius.
     */
    private static final int STROKE_WIDTH = 20;
    /**
     * Ratio of the view's half-size to the radius each circle is drawn at. Example: a 500 px
     * square view has half-size 250, so its circles are drawn at radius 200.
     */
    private static final float ZOOM_OUT_PERCENTAGE = 1.25f;
    public ImageView checkImage;
    public Paint strokePaint;
    public Paint backgroundPaint;
    public Paint ripplePaint;
    public RingView ringView;
    public PulseView pulseView;
    public Paint progressPaint;
    public AnimatorSet pulseAnimatorSet;
    /**
     * Guards startPulse and stopPulse so the AnimatorSet is not started while it is already
     * running, nor ended while it is idle.
     */
    public boolean animating = false;
    /**
     * While true, RingView skips the outer stroke circle and draws only the background and the
     * arc.
     */
    public boolean checkingDone = false;
    /**
     * Shared by the pulse and ring views, so both fill this layout and share one center.
     */
    public RelativeLayout.LayoutParams centerParams;

    /**
     * Percent of the ring that is filled. setProgress wraps values above 100 back into range.
     */
    public float progress = 0.0f;

    public RippleCheckingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        int strokeColor = getContext().getColor(R.color.color_stroke_ripple);
        int centerCircleColor = getContext().getColor(R.color.sec_round_and_bg_color);
        int ripplePulseColor = getContext().getColor(R.color.color_ripple);
        int progressColor = getContext().getColor(R.color.color_checking);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(STROKE_WIDTH);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(strokeColor);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(centerCircleColor);

        ripplePaint = new Paint();
        ripplePaint.setColor(ripplePulseColor);
        ripplePaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(STROKE_WIDTH);
        progressPaint.setStrokeJoin(Paint.Join.ROUND);
        progressPaint.setColor(progressColor);

        centerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);

        // Runs before the ring is added. Children draw in the order they are added, so the ring
        // and image paint over the inner part of the pulse.
        this.setupPulseAnimation();
        ringView = new RingView(getContext());
        addView(ringView, centerParams);

        checkImage = new ImageView(getContext());
        // Fixed size of 180 by 180 pixels, centered over the ring.
        LayoutParams imageLayoutParams = new LayoutParams(180,180);
        imageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(checkImage,imageLayoutParams);
        // The image stays empty until playCheckDoneGif sets it, and reset empties it again.
        checkImage.setBackground(null);
    }

    public void playCheckDoneGif(){
        checkImage.setBackgroundResource(R.drawable.ic_check_done_gif);
        // The cast assumes the drawable resource is an AnimationDrawable. Its frames do not
        // advance until start is called.
        AnimationDrawable mDoneCheckAnim = (AnimationDrawable) checkImage.getBackground();
        if (mDoneCheckAnim != null) {
            mDoneCheckAnim.start();
        }
    }

    public final boolean isAnimating() {
        return animating;
    }

    public final void setupPulseAnimation() {
        pulseAnimatorSet = new AnimatorSet();
        // Set on the AnimatorSet, so the interpolator applies to all three child animators.
        pulseAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        List<Animator> animatorList = new ArrayList<>();
        pulseView = new PulseView(getContext());
        addView(pulseView, centerParams);
        // The pulse grows by ZOOM_OUT_PERCENTAGE, so the ripple ends exactly at the view edge.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(pulseView, "ScaleX", 1f, ZOOM_OUT_PERCENTAGE);
        animatorX.setRepeatCount(ObjectAnimator.INFINITE);
        animatorX.setRepeatMode(ObjectAnimator.RESTART);
        animatorX.setStartDelay(150);
        animatorX.setDuration(1000);
        animatorList.add(animatorX);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(pulseView, "ScaleY", 1f, ZOOM_OUT_PERCENTAGE);
        animatorY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorY.setRepeatMode(ObjectAnimator.RESTART);
        animatorY.setStartDelay(150);
        animatorY.setDuration(1000);
        animatorList.add(animatorY);
        // All three animators share a 150 ms delay, a 1000 ms duration and infinite restart, so
        // they stay in step. In each cycle the ripple grows from scale 1 to 1.25 while fading from
        // opaque to transparent.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(pulseView, "Alpha", 1.0f, 0.0f);
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
        alphaAnimator.setStartDelay(150);
        alphaAnimator.setDuration(1000);
        animatorList.add(alphaAnimator);
        this.pulseAnimatorSet.playTogether(animatorList);
    }

    public void reset() {
        startPulse();
        setCheckingDone(false);
        checkImage.setBackground(null);
    }

    public void complete() {
        setCheckingProgress(100);
        stopPulse();
        // Must come last, because setCheckingProgress goes through setProgress, which clears
        // checkingDone.
        setCheckingDone(true);
    }

    /**
     * Shows the pulse view before starting the set. Does nothing if the pulse is already running.
     */
    public final void startPulse() {
        if (!isAnimating()) {
            pulseView.setVisibility(View.VISIBLE);
            pulseAnimatorSet.start();
            animating = true;
        }
    }

    /**
     * Hides the pulse view and ends the set. Does nothing when the pulse is not running.
     */
    public final void stopPulse() {
        if (isAnimating()) {
            pulseView.setVisibility(View.INVISIBLE);
            pulseAnimatorSet.end();
            animating = false;
        }
    }

    public void setCheckingDone(boolean value) {
        checkingDone = value;
        // Only the ring is invalidated, since RingView is the only view that reads checkingDone.
        this.ringView.invalidate();
    }

    /**
     * Negative values are ignored. The int value is widened to float.
     */
    public void setCheckingProgress(int progress) {
        if (progress >= 0) {
            setProgress(progress);
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // Wraps only above 100, so exactly 100 is kept and the ring can show full. Example: 150
        // becomes 50.
        if (progress > 100f) {
            this.progress = progress % 100f;
        }
        // Any progress update brings back the outer ring. This is why complete sets done again
        // after it calls this method.
        setCheckingDone(false);
        this.ringView.invalidate();
    }

    public float getProgress() {
        return this.progress;
    }

    public class RingView extends View {

        public RingView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Integer division. Example: a 500 by 400 view gives radius 200, circleRadius 160 and
            // progressRadius 140.
            int radius = Math.min(getWidth(), getHeight()) / 2;
            int centerX = getWidth() / 2;
            int centerY = getHeight() / 2;

            float circleRadius = radius / ZOOM_OUT_PERCENTAGE;

            float progressRadius = circleRadius - STROKE_WIDTH;
            if (!isCheckingDone()) {
                canvas.drawCircle(centerX, centerY, circleRadius, getStrokePaint());
            }
            // Fills the inside at the progress radius, then draws the arc over the rim of that
            // same circle. The arc starts at -90 degrees, which is 12 o'clock, and sweeps
            // clockwise. Example: progress 25 sweeps 90 degrees, from 12 to 3 o'clock.
            canvas.drawCircle(centerX, centerY, progressRadius, getBackgroundPaint());
            canvas.drawArc(new RectF(centerX - progressRadius,
                            centerY - progressRadius,centerX + progressRadius, centerY + progressRadius),
                    -90, getSweepAngle(), false, getProgressPaint());
        }
    }

    public class PulseView extends View {
        public PulseView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // At scale 1 this radius equals RingView's circleRadius, so the pulse starts level
            // with the outer ring. min/2 is integer division before the float division by 1.25.
            canvas.drawCircle(
                    getWidth() / 2,
                    getHeight() / 2,
                    (Math.min(getWidth(), getHeight()) / 2) / ZOOM_OUT_PERCENTAGE,
                    getRipplePaint());
        }
    }

    private Paint getRipplePaint() {
        return ripplePaint;
    }

    private boolean isCheckingDone() {
        return checkingDone;
    }

    private Paint getStrokePaint() {
        return strokePaint;
    }

    private Paint getBackgroundPaint() {
        return backgroundPaint;
    }

    private Paint getProgressPaint() {
        return progressPaint;
    }

    private float getSweepAngle() {
        return getProgressAngle();
    }

    /**
     * Maps percent to degrees. Example: 25 gives 90 and 100 gives 360.
     */
    private float getProgressAngle() {
        return (getProgress() / 100f) * 360f;
    }
}
