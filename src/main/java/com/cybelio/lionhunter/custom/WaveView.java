/*
 * Draws a round gauge: a white disc with blue water filling it from the bottom up to percent,
 * inside the circle. While started, a looping animator moves the phase of the wave's sine curve
 * and redraws on each frame. reset stops the motion and empties the gauge, and setPercent clamps
 * and redraws.
 */
package com.cybelio.lionhunter.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Description: 水波进度, a round view filled with water up to the percent, its wave moving while
 * started.
 */

public class WaveView extends View {
    public float percent;
    public ValueAnimator animator;
    private float phase;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Path circle = new Path();

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // The animator is built only once, so calling start again reuses it without adding a
        // second update listener.
        if (animator == null) {
            // One full sine period, so the loop jumps from the end back to the start with no
            // visible step.
            animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
            animator.setDuration(1500);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        animator.start();
    }

    public void reset() {
        if (animator != null) {
            animator.cancel();
        }
        phase = 0;
        percent = 0;
        invalidate();
    }

    /**
     * @param percent 0 to 100
     */
    public void setPercent(float percent) {
        // Clamps to 0..100, so 130 draws as full and -5 as empty.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float r = Math.min(w, h) / 2f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(w / 2f, h / 2f, r, paint);

        // The water line's y counted from the top. With h = 200 and percent 25, level = 200 - 50 =
        // 150.
        float level = h - h * percent / 100;
        path.reset();
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            // The amplitude is 4% of the height and x / w gives one wave across the width, sampled
            // every 4 px.
            path.lineTo(x, level + (float) (h * 0.04 * Math.sin(2 * Math.PI * x / w + phase)));
        }
        path.lineTo(w, h);
        path.close();
        canvas.save();
        circle.reset();
        circle.addCircle(w / 2f, h / 2f, r, Path.Direction.CW);
        // Clipping to the circle keeps the square water path inside the disc, and save and restore
        // undo the clip for later drawing.
        canvas.clipPath(circle);
        paint.setColor(Color.parseColor("#3464FD"));
        canvas.drawPath(path, paint);
        canvas.restore();
    }
}
