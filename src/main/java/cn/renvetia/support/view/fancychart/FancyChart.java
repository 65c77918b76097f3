package cn.renvetia.support.view.fancychart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import cn.renvetia.support.view.fancychart.data.ChartData;
import cn.renvetia.support.view.fancychart.data.LabeledValue;
import cn.renvetia.support.view.fancychart.data.Marker2;

import java.util.ArrayList;
import java.util.List;

public class FancyChart extends View {
    private static final int GRID_LINES = 4;
    private final ChartStyle chartStyle = new ChartStyle();
    private final List<ChartData> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FancyChart(Context context) {
        super(context);
    }

    public FancyChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartStyle getChartStyle() {
        return chartStyle;
    }

    public void addData(ChartData chartData) {
        data.add(chartData);
        invalidate();
    }

    public void setChartData(ChartData chartData) {
        data.clear();
        addData(chartData);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(chartStyle.getBackgroundColor());
        int pad = chartStyle.getPadding();
        float left = pad * 2;
        float right = getWidth() - pad;
        float top = pad;
        float bottom = getHeight() - pad * 2;
        double maxX = 0;
        double maxY = 0;
        for (ChartData series : data) {
            for (Marker2 mark : series.getMarks()) {
                maxX = Math.max(maxX, mark.xIndex);
                maxY = Math.max(maxY, mark.yIndex);
            }
        }
        if (maxY <= 0) {
            maxY = 1;
        }
        if (maxX <= 0) {
            maxX = 1;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(chartStyle.getGridColor());
        for (int i = 1; i <= GRID_LINES; i++) {
            float y = bottom - (bottom - top) * i / GRID_LINES;
            canvas.drawLine(left, y, right, y, paint);
        }
        paint.setColor(chartStyle.getAxisColor());
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(chartStyle.getLabelTextSize());
        paint.setColor(chartStyle.getVerticalLabelColor());
        for (int i = 0; i <= GRID_LINES; i++) {
            float y = bottom - (bottom - top) * i / GRID_LINES;
            canvas.drawText(String.valueOf((int) (maxY * i / GRID_LINES)), pad / 2f, y, paint);
        }
        paint.setColor(chartStyle.getHorizontalLabelColor());
        paint.setTextSize(chartStyle.getAxisTextSize());
        if (!data.isEmpty()) {
            for (LabeledValue label : data.get(0).getXLabels()) {
                float x = (float) (left + (right - left) * label.value / maxX);
                canvas.drawText(label.label == null ? "" : label.label, x, bottom + pad, paint);
            }
        }

        for (ChartData series : data) {
            Path line = new Path();
            boolean first = true;
            for (Marker2 mark : series.getMarks()) {
                float x = (float) (left + (right - left) * mark.xIndex / maxX);
                float y = (float) (bottom - (bottom - top) * mark.yIndex / maxY);
                if (first) {
                    line.moveTo(x, y);
                    first = false;
                } else {
                    line.lineTo(x, y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(chartStyle.getLineWidth());
            paint.setColor(series.getLineColor());
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Marker2 mark : series.getMarks()) {
                float x = (float) (left + (right - left) * mark.xIndex / maxX);
                float y = (float) (bottom - (bottom - top) * mark.yIndex / maxY);
                canvas.drawCircle(x, y, chartStyle.getPointRadius(), paint);
            }
        }
    }
}
