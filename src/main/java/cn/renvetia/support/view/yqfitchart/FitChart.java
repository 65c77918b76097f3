package cn.renvetia.support.view.yqfitchart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FitChart extends View {
    private static final float START_ANGLE = -90f;
    private final List<ChartStyle> values = new ArrayList<>();
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float minValue = 0;
    private float maxValue = 100;
    private float animationProgress = 1f;
    private AnimationMode animationMode = AnimationMode.LINEAR;
    private int valueColor;

    public FitChart(Context context) {
        this(context, null);
    }

    public FitChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setColor(Color.parseColor("#e8e8e8"));
        valuePaint.setStyle(Paint.Style.STROKE);
        valueColor = getResources().getColor(R.color.yq_primary);
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setAnimationMode(AnimationMode animationMode) {
        this.animationMode = animationMode;
    }

    public void setValue(float value) {
        values.clear();
        values.add(new ChartStyle(value, valueColor));
        startAnimation();
    }

    public void setValues(Collection<ChartStyle> chartValues) {
        values.clear();
        values.addAll(chartValues);
        startAnimation();
    }

    private void startAnimation() {
        float offset = START_ANGLE;
        float range = maxValue - minValue;
        for (ChartStyle style : values) {
            float sweep = range <= 0 || Float.isNaN(style.getValue()) ? 0 : 360f * (style.getValue() - minValue) / range;
            sweep = Math.max(0, Math.min(sweep, 360f));
            style.setPaint(new Paint(valuePaint));
            style.setStartAngle(offset);
            style.setSweepAngle(sweep);
            offset += sweep;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animationProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float inset = stroke / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        rect.set(left + inset, top + inset, left + size - inset, top + size - inset);
        backPaint.setStrokeWidth(stroke);
        canvas.drawArc(rect, 0, 360, false, backPaint);
        float z = START_ANGLE + 360f * animationProgress;
        for (ChartStyle style : values) {
            Path path = ShapeFactory.create(animationMode, style, rect).buildPath(animationProgress, z);
            if (path != null) {
                style.getPaint().setStrokeWidth(stroke);
                canvas.drawPath(path, style.getPaint());
            }
        }
    }
}
