/*
 * Draws one vertical stacked bar from a HistogramVO inside the view's padding. setHistogramVO
 * stores the data and invalidates; onDraw fills the padded area with the background paint, turns
 * each value into a pixel height proportional to total, and stacks the segments upward from the
 * bottom, with the first value lowest.
 */
package cn.renvetia.support.view.Histogram;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class HistogramView extends View {
    private int contentHeight;
    private HistogramVO histogramVO;
    /**
     * Top y-coordinates of the segments, relative to the padded area, rebuilt on every draw.
     */
    private List<Integer> tops = new ArrayList<>();
    private Paint backgroundPaint;
    private Paint segmentPaint;

    public HistogramView(Context context) {
        this(context, null);
    }

    public HistogramView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#373e43"));
        segmentPaint = new Paint();
        segmentPaint.setColor(Color.parseColor("#A0522D"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.d("dd", contentHeight + "----onDraw---------");
        if (histogramVO == null) {
            return;
        }
        // A non-empty background string replaces the paint color, and that color stays in effect
        // for later data that has none; Color.parseColor throws on an unrecognized string.
        if (histogramVO.getBackgroundColor() != null && !"".equals(histogramVO.getBackgroundColor())) {
            backgroundPaint.setColor(Color.parseColor(histogramVO.getBackgroundColor()));
        }
        contentHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        tops.clear();
        int cumRatio = 0;
        for (double value : histogramVO.getValues()) {
            // The height is truncated to int; for example, contentHeight 200, total 10 and value 3
            // give 60.
            int height = (int) (value * contentHeight * 1.0 / histogramVO.getTotal());
            Log.d("dd", height + "====");
            // Each top sits above the segments already stacked: with heights 60 then 100, the tops
            // are 140 and 40.
            int top = contentHeight - height - cumRatio;
            cumRatio += height;
            tops.add(top);
        }
        Log.d("dd", contentHeight + "");
        Log.d("dd", tops.toString());
        canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), backgroundPaint);
        for (int i = 0; i < tops.size(); i++) {
            // colors needs at least as many entries as values, since they are matched by index.
            segmentPaint.setColor(Color.parseColor(histogramVO.getColors()[i]));
            // The first segment runs to the bottom of the padded area; each later one ends at the
            // previous segment's top.
            if (i == 0) {
                canvas.drawRect(getPaddingLeft(), tops.get(i) + getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), segmentPaint);
            } else {
                canvas.drawRect(getPaddingLeft(), tops.get(i) + getPaddingTop(), getWidth() - getPaddingRight(), + tops.get(i - 1) + getPaddingTop(), segmentPaint);
            }

        }


    }

    public void setHistogramVO(HistogramVO vo) {
        this.histogramVO = vo;
        contentHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.d("dd", contentHeight+ "----onSizeChanged---------");
    }
}
