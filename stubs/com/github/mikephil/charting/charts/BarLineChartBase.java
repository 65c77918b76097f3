// Stand-in for MPAndroidChart BarLineChartBase: x/y axes, grid lines and labels around a content area that subclasses fill with data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground;
    private boolean scaleEnabled = true;
    private float xLow;
    private float xHigh;
    private float yLow;
    private float yHigh;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void fitScreen() {
        invalidate();
    }

    protected abstract float xPadding();

    protected abstract boolean startAtZero();

    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        return viewPortHandler.contentLeft() + (x - xLow) / (xHigh - xLow) * viewPortHandler.contentWidth();
    }

    protected float py(float y) {
        return viewPortHandler.contentBottom() - (y - yLow) / (yHigh - yLow) * viewPortHandler.contentHeight();
    }

    private float[] ticks() {
        float step = (yHigh - yLow) / 5f;
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(step)));
        float normalized = step / magnitude;
        step = (normalized > 5 ? 10 : normalized > 2 ? 5 : normalized > 1 ? 2 : 1) * magnitude;
        float first = (float) Math.ceil(yLow / step) * step;
        int count = (int) Math.floor((yHigh - first) / step) + 1;
        float[] ticks = new float[Math.max(count, 0)];
        for (int i = 0; i < ticks.length; i++) {
            ticks[i] = first + i * step;
        }
        return ticks;
    }

    private float labelWidth(YAxis axis, float[] ticks) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        float width = 0f;
        for (float tick : ticks) {
            width = Math.max(width, paint.measureText(axis.getValueFormatter().getFormattedValue(tick, axis)));
        }
        return width + dp(4f);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float dataYMin = data.getYMin();
        float dataYMax = data.getYMax();
        float range = dataYMax - dataYMin;
        if (range == 0f) {
            range = Math.abs(dataYMax) > 0f ? Math.abs(dataYMax) : 1f;
        }
        yLow = startAtZero() ? Math.min(0f, dataYMin) : dataYMin - range * 0.1f;
        yHigh = dataYMax + range * 0.1f;
        if (yHigh <= yLow) {
            yHigh = yLow + 1f;
        }
        xLow = data.getXMin() - xPadding();
        xHigh = data.getXMax() + xPadding();
        if (xHigh <= xLow) {
            xLow -= 0.5f;
            xHigh += 0.5f;
        }
        paint.setTextSize(dp(10f));
        float[] ticks = ticks();
        float labelHeight = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? paint.getFontSpacing() + dp(4f) : 0f;
        boolean xAtTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float min = dp(10f);
        viewPortHandler.setContentRect(
                dp(extraLeft) + min + labelWidth(axisLeft, ticks),
                dp(extraTop) + min + (xAtTop ? labelHeight : 0f),
                getWidth() - dp(extraRight) - min - labelWidth(axisRight, ticks),
                getHeight() - dp(extraBottom) - min - (xAtTop ? 0f : labelHeight));
        if (viewPortHandler.contentWidth() <= 0f || viewPortHandler.contentHeight() <= 0f) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(viewPortHandler.getContentRect(), paint);
        }
        drawYAxis(canvas, axisLeft, ticks, true);
        drawYAxis(canvas, axisRight, ticks, false);
        drawXAxis(canvas, xAtTop);
        drawData(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] ticks, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setStrokeWidth(dp(1f));
        paint.setTextSize(dp(10f));
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float edge = left ? viewPortHandler.contentLeft() : viewPortHandler.contentRight();
        for (float tick : ticks) {
            float y = py(tick);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(viewPortHandler.contentLeft(), y, viewPortHandler.contentRight(), y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setColor(axis.getTextColor());
                String text = axis.getValueFormatter().getFormattedValue(tick, axis);
                canvas.drawText(text, left ? edge - dp(4f) : edge + dp(4f), y + paint.getTextSize() / 3f, paint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            canvas.drawLine(edge, viewPortHandler.contentTop(), edge, viewPortHandler.contentBottom(), paint);
        }
    }

    private void drawXAxis(Canvas canvas, boolean top) {
        if (!xAxis.isEnabled()) {
            return;
        }
        int first = (int) Math.ceil(data.getXMin());
        int last = (int) Math.floor(data.getXMax());
        paint.setStrokeWidth(dp(1f));
        paint.setTextSize(dp(10f));
        paint.setTextAlign(Paint.Align.CENTER);
        float widest = 0f;
        if (xAxis.isDrawLabelsEnabled()) {
            for (int x = first; x <= last; x++) {
                widest = Math.max(widest, paint.measureText(xAxis.getValueFormatter().getFormattedValue(x, xAxis)));
            }
        }
        int count = last - first + 1;
        int step = Math.max(1, (int) Math.ceil(count * widest * 1.2f / viewPortHandler.contentWidth()));
        float edge = top ? viewPortHandler.contentTop() : viewPortHandler.contentBottom();
        for (int x = first; x <= last; x += step) {
            float xp = px(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(xp, viewPortHandler.contentTop(), xp, viewPortHandler.contentBottom(), paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setColor(xAxis.getTextColor());
                String text = xAxis.getValueFormatter().getFormattedValue(x, xAxis);
                canvas.drawText(text, xp, top ? edge - dp(4f) : edge + dp(4f) + paint.getTextSize(), paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(viewPortHandler.contentLeft(), edge, viewPortHandler.contentRight(), edge, paint);
        }
    }
}
