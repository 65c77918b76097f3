/*
 * Draws one vertical bar between two centred labels: the bottom label sits on the bottom padding
 * edge and the top label under the top padding. Between them are a dark track and a fill that
 * rises from the track's bottom in proportion to value over max. Nothing is drawn until
 * setHistogramViewVO supplies data.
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

public class HistogramView extends View {

    HistogramData data;
    Paint labelPaint;
    Paint barBgPaint;
    Paint barPaint;

    int barPadding = ScreenUtils.dip2px(10);

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public void initPaints(Context context) {
        float textSize = ScreenUtils.spToPx(getResources(), 12);
        labelPaint = new Paint();
        labelPaint.setTextSize(textSize);
        labelPaint.setColor(Color.rgb(151, 151, 151));
        labelPaint.setAntiAlias(true);

        barBgPaint = new Paint();
        barBgPaint.setColor(Color.parseColor("#373e43"));

        barPaint = new Paint();
        barPaint.setColor(Color.rgb(80, 204, 254));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data != null) {
            Rect rect = new Rect();
            labelPaint.getTextBounds(data.getBottomLabel(), 0, data.getBottomLabel().length(), rect);
            canvas.drawText(data.getBottomLabel(), getWidth() / 2 - rect.width() / 2, getHeight() - getPaddingBottom(), labelPaint);

            // rect is reused, so from here on it holds the top label's bounds, and that height
            // alone sets the track's top and bottom insets.
            labelPaint.getTextBounds(data.getTopLabel(), 0, data.getTopLabel().length(), rect);
            canvas.drawText(data.getTopLabel(), getWidth() / 2 - rect.width() / 2, getPaddingTop() + rect.height(), labelPaint);

            // Track height is the view height less the paddings and one label height plus
            // barPadding at each end.
            int barAreaHeight = getHeight() - (rect.height() + barPadding) * 2 - getPaddingBottom() - getPaddingTop();
            // draw bg
            canvas.drawRect(getPaddingLeft(), rect.height() + getPaddingTop() + barPadding,
                    getWidth() - getPaddingRight(), getHeight() - rect.height() - getPaddingBottom() - barPadding, barBgPaint);
            // The fill's top moves down by the empty part, e.g. a 200 px track with value 30 and
            // max 100 fills the lower 60 px and leaves 140 empty.
            int emptyHeight = barAreaHeight - (int) (barAreaHeight * data.value * 1.0 / data.max);
            // draw value bar
            if (data.getColor() != 0) {
                barPaint.setColor(data.getColor());
            }

            canvas.drawRect(getPaddingLeft(), emptyHeight + (rect.height() + getPaddingTop() + barPadding),
                    getWidth() - getPaddingRight(), getHeight() - rect.height() - getPaddingBottom() - barPadding, barPaint);
        }
    }

    public void setHistogramViewVO(HistogramData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Holds the two labels, the value and its maximum for one bar; a color of zero means no
     * override.
     */
    public static class HistogramData {

        private String topLabel;
        private String bottomLabel;
        private double value;
        private int max;
        private int color;

        public HistogramData(String topLabel, String bottomLabel, double value, int max) {
            this.topLabel = topLabel;
            this.bottomLabel = bottomLabel;
            this.value = value;
            this.max = max;
        }

        public HistogramData(String topLabel, String bottomLabel, double value, int max, int color) {
            this(topLabel, bottomLabel, value, max);
            this.color = color;
        }

        public int getColor() {
            return color;
        }


        public String getTopLabel() {
            return topLabel;
        }

        public String getBottomLabel() {
            return bottomLabel;
        }
    }
}
