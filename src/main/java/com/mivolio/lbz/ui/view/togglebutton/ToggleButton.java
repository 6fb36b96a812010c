/*
 * A switch view drawn from one progress value: a tap flips the state, slides the knob over 200 ms
 * and tells the listener, while setToggleOn and setToggleOff jump straight to the end position
 * without calling the listener. onDraw reads the progress to blend the track color and place the
 * knob, so every change to it is followed by invalidate.
 */
package com.mivolio.lbz.ui.view.togglebutton;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮: a tap toggles it, the knob slides across, and the listener hears the new state.
 */
public class ToggleButton extends View {
    private static final int COLOR_ON = 0xFF4EBB7F;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    private boolean mToggleOn;
    /** Knob position: 0 at the off side, 1 at the on side. */
    private float mProgress;
    private ValueAnimator mAnimator;
    private OnToggleChanged mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final ArgbEvaluator mArgb = new ArgbEvaluator();

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setToggleOn() {
        setToggle(true, false);
    }

    public void setToggleOff() {
        setToggle(false, false);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        mListener = listener;
    }

    private void toggle() {
        // The state changes at once, so the listener gets the new value before the knob has
        // finished sliding.
        setToggle(!mToggleOn, true);
        if (mListener != null) {
            mListener.onToggle(mToggleOn);
        }
    }

    private void setToggle(boolean on, boolean animate) {
        mToggleOn = on;
        // A running slide is stopped first, and the new one starts from the knob's current place,
        // so a quick second tap turns it back midway.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        float target = on ? 1f : 0f;
        if (!animate) {
            mProgress = target;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mProgress, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // 50 by 30 dp unless the parent fixes the size, e.g. 100 by 60 px at density 2.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        mRect.set(0, 0, width, height);
        // The track color moves with the knob: at progress 0.5 each channel is halfway between
        // COLOR_OFF and COLOR_ON.
        mPaint.setColor((Integer) mArgb.evaluate(mProgress, COLOR_OFF, COLOR_ON));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The white knob slides from the left (off) to the right (on)
        float inset = height / 15f;
        // The knob centre runs from radius to width minus radius; at 100 by 60 px that is 30 to
        // 70, with a knob radius of 30 - 4 = 26.
        float knobX = radius + (width - height) * mProgress;
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawCircle(knobX, radius, radius - inset, mPaint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
