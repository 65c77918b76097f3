/*
 * Draws one horizontal bar: a label at the bottom left, a dark background track, and a fill whose
 * length is value divided by max of the track width. setHistogramViewVO stores the data and
 * repaints, and nothing is drawn while the data is null.
 */
package cn.renvetia.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.renvetia.support.util.ScreenUtils;

/**
 * 水平图表
 *
 */
public class HistogramHorizontalView extends View {

    HorizontalHistogramData data;
    Paint labelPaint;
    Paint barBgPaint;
    Paint barPaint;

    /**
     * Gap in pixels between the label space and the bar track, above and below.
     */
    int barPadding = ScreenUtils.dip2px(10);//条形图上下间隔高度

    public HistogramHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public void initPaints(Context context) {
        float textSize = ScreenUtils.spToPx(getResources(), 14);
        labelPaint = new Paint();
        labelPaint.setTextSize(textSize);
        labelPaint.setColor(Color.parseColor("#FFFFFF"));//设置字体颜色
        labelPaint.setAntiAlias(true);

        barBgPaint = new Paint();
        barBgPaint.setColor(Color.parseColor("#373e43"));//背景颜色

        barPaint = new Paint();
        barPaint.setColor(Color.rgb(80, 204, 254));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data != null) {
            // draw label
            Rect rect = new Rect();
            labelPaint.getTextBounds(data.getLabel(), 0, data.getLabel().length(), rect);
            canvas.drawText(data.getLabel(), getPaddingLeft(), getHeight() - getPaddingBottom(), labelPaint);

            // The track is inset by the label's height plus barPadding at both top and bottom, so
            // label space is reserved at each end.
            int barWidth = getWidth() - getPaddingLeft() - getPaddingRight();//获取条状图宽度
            // draw bg
            canvas.drawRect(getPaddingLeft(), rect.height() + getPaddingTop() + barPadding,
                    getWidth() - getPaddingRight(), getHeight() - rect.height() - getPaddingBottom() - barPadding, barBgPaint);
            // The unfilled part is taken off the right end, e.g. width 300 with value 40 and max
            // 100 fills 120 and leaves 180 empty; the int cast truncates the filled length.
            int emptyWidth = barWidth - (int) (barWidth * data.value * 1.0 / data.max);
            // draw value bar
            if (data.getColor() != 0) {
                barPaint.setColor(data.getColor());
            }
            canvas.drawRect(getPaddingLeft(), rect.height() + getPaddingTop() + barPadding,
                    getWidth() - getPaddingRight() - emptyWidth, getHeight() - rect.height() - getPaddingBottom() - barPadding, barPaint);
        }
    }

    public void setHistogramViewVO(HorizontalHistogramData data) {
        this.data = data;
        invalidate();
    }

    public static class HorizontalHistogramData {

        private String title;//标题
        private String label;//左下角文字
        private double value;//当前值
        private int max;//最大值
        private int color;

        public HorizontalHistogramData(String title, String label, double value, int max) {
            this.title = title;
            this.label = label;
            this.value = value;
            this.max = max;
        }

        /**
         * This constructor gives the bar its own colour; the four-argument one leaves color at
         * zero.
         */
        public HorizontalHistogramData(String title, String label, double value, int max, int color) {
            this(title, label, value, max);
            this.color = color;
        }

        public int getColor() {
            return color;
        }


        public String getLabel() {
            return label;
        }
    }
}
