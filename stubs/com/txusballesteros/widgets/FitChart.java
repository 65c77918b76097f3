// Stand-in for txusballesteros FitChart: a ring that fills clockwise from the top with one value or coloured segments between min and max, animated.
package com.txusballesteros.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FitChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<FitChartValue> values = new ArrayList<>();
    private float minValue = 0f;
    private float maxValue = 100f;
    private float progress = 1f;

    public FitChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxValue(float value) {
        maxValue = value;
    }

    public void setValue(float value) {
        setValues(Collections.singletonList(new FitChartValue(value, Color.rgb(0, 168, 255))));
    }

    public void setValues(Collection<FitChartValue> chartValues) {
        values.clear();
        values.addAll(chartValues);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(animation -> {
            progress = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float half = stroke / 2f;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + half;
        float top = (getHeight() - size) / 2f + half;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.rgb(232, 232, 232));
        canvas.drawArc(oval, 0f, 360f, false, paint);
        float range = maxValue - minValue;
        if (range <= 0f) {
            return;
        }
        float start = -90f;
        for (FitChartValue value : values) {
            float sweep = Math.max(0f, Math.min(360f * (value.getValue() - minValue) / range, 360f - (start + 90f)));
            if (Float.isNaN(sweep)) {
                continue;
            }
            paint.setColor(value.getColor());
            canvas.drawArc(oval, start, sweep * progress, false, paint);
            start += sweep * progress;
        }
    }
}
