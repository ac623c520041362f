/*
 * Draws five balls in a row and animates the two end ones once start() is called. A ValueAnimator
 * sweeps a shared swing value from -1 to 1 and back, and each update stores it and asks for a
 * redraw. onDraw shifts the first ball left while swing is negative and the last ball right while
 * it is positive. Detaching the view cancels the animation.
 */
package en.kepham.english.toeic.common.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading animation: a row of balls whose outer ones swing out in turn, as in a Newton's cradle.
 */
public class NewtonCradleLoading extends View {

    private static final int BALLS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float swing;

    public NewtonCradleLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
    }

    public void start() {
        if (animator == null) {
            // Built on the first call only, so later calls restart the same animator and never add
            // a second update listener.
            animator = ValueAnimator.ofFloat(-1f, 1f);
            animator.setDuration(600);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // An endless REVERSE repeat runs -1 to 1, then 1 to -1, 600 ms each way, so the two
            // end balls take turns.
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    swing = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each ball gets four radii of width, so the row of five uses only half the width and
        // leaves room to swing; e.g. a 200x40 view gives min(10, 20) = 10.
        float radius = Math.min(getWidth() / (BALLS * 4f), getHeight() / 2f);
        // The balls span 2 * radius * BALLS, and adding one radius moves from the row's left edge
        // to the first centre; with radius 10 on a 200-wide view, left = 50 + 10 = 60, so the
        // centres fall at 60, 80, ..., 140.
        float left = (getWidth() - radius * 2 * BALLS) / 2f + radius;
        for (int i = 0; i < BALLS; i++) {
            float x = left + i * radius * 2;
            if (i == 0 && swing < 0) {
                // The shift is up to one ball width; at swing -1 the first ball moves from 60 to
                // 40.
                x += swing * radius * 2;
            } else if (i == BALLS - 1 && swing > 0) {
                x += swing * radius * 2;
            }
            // Drawing at 0.9 of the radius leaves a small gap between neighbours.
            canvas.drawCircle(x, getHeight() / 2f, radius * 0.9f, paint);
        }
    }
}
