// Stand-in for liulishuo MagicProgressBar: a rounded horizontal bar filled to a percent (0..1), set at once or animated.
package com.liulishuo.magicprogresswidget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MagicProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float percent;
    private ValueAnimator animator;

    public MagicProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercent(float percent) {
        if (animator != null) {
            animator.cancel();
        }
        this.percent = Math.max(0f, Math.min(percent, 1f));
        invalidate();
    }

    public void setSmoothPercent(float percent, long durationMillis) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(this.percent, Math.max(0f, Math.min(percent, 1f)));
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            this.percent = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        paint.setColor(Color.rgb(230, 230, 230));
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (percent > 0f) {
            paint.setColor(Color.rgb(0, 168, 255));
            rect.set(0, 0, Math.max(getHeight(), getWidth() * percent), getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
