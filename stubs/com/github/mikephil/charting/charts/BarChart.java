// Stand-in for MPAndroidChart BarChart: draws each entry of its BarData as a bar on a Canvas, with its value above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPadding() {
        return data.getBarWidth() / 2f;
    }

    @Override
    protected boolean startAtZero() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = data.getBarWidth() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int d = 0; d < data.getDataSetCount(); d++) {
            IBarDataSet set = data.getDataSetByIndex(d);
            int visible = (int) Math.ceil(set.getEntryCount() * phaseX);
            for (int i = 0; i < visible; i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float y = entry.getY() * phaseY;
                float top = py(Math.max(y, 0f));
                float bottom = py(Math.min(y, 0f));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(px(entry.getX() - half), top, px(entry.getX() + half), bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    String text = set.getValueFormatter().getFormattedValue(entry.getY(), entry, d, viewPortHandler);
                    float textY = y >= 0f ? top - dp(3f) : bottom + paint.getTextSize();
                    canvas.drawText(text, px(entry.getX()), textY, paint);
                }
            }
        }
    }
}
