/*
 * Paints one bar of a histogram anchored at the view's bottom-left corner, with optional white
 * text centred near the top and bottom. Callers set the rate, orientation and colour, and
 * onSizeChanged turns them into bar pixels, so they must be set before the view is laid out or
 * resized. onDraw then fills the bar through drawRate, which reads the canvas stored in the canvas
 * field, and draws the labels.
 */
package cn.renvetia.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class VerticalHistogramView extends View {
    private static final String TAG = VerticalHistogramView.class.getSimpleName();
    private Handler handler = new Handler();
    /**
     * Chooses between animHeight and rateHeight in drawRate.
     */
    private boolean anim = true;


    /**
     * Fraction of the view the bar fills along its axis, such as 0.5 for half.
     */
    private float rate;
    private int rateWidth;
    private int rateHeight;
    /**
     * 是否要显示顶端的文字
     */
    private boolean showTopText = false;
    private String topText;
    private String bottomText;
    /**
     * 柱状的方向
     */
    private int orientation;

    private String rateBackgroundColor;
    private int viewWidth;
    private int viewHeight;
    /**
     * 动画过程中的高度
     */
    private int animHeight;
    private View rateView;

    /**
     * Only valid during onDraw, which sets it before calling drawRate.
     */
    private Canvas canvas;

    public VerticalHistogramView(Context context) {
        super(context);
    }

    public VerticalHistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalHistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Example: with w 200, h 400 and rate 0.5, orientation 0 gives a 100 by 400 bar, and any
        // other orientation gives 200 by 200.
        if (this.orientation == 0) {
            //横向
            rateWidth = (int) (w * rate);
            rateHeight = h;
        } else {
            //纵向
            rateHeight = (int) (h * rate);
            rateWidth = w;
        }
        // The animated height starts at the full bar height.
        animHeight = rateHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Without a colour no bar is drawn, only text.
        if (this.rateBackgroundColor != null) {
            drawRate(paint, anim);
        }
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        // Size is in pixels, not scaled for screen density.
        textPaint.setTextSize(36);

        if (this.showTopText && this.topText != null) {
            Rect rect = new Rect();
            textPaint.getTextBounds(topText, 0, topText.length(), rect);
            int x = (getWidth() - rect.width()) / 2;
            // Baseline sits at twice the text height, leaving roughly a text-height gap above the
            // glyphs.
            canvas.drawText(topText, x, rect.height() * 2, textPaint);
        }
        if (this.bottomText != null) {
            Rect rect = new Rect();
            textPaint.getTextBounds(bottomText, 0, bottomText.length(), rect);
            int x = (getWidth() - rect.width()) / 2;
            // Baseline sits half a text height above the bottom edge.
            canvas.drawText(bottomText, x, getHeight() - rect.height() / 2, textPaint);
        }
    }

    /**
     * 画柱状底部的颜色
     */
    private void drawRate(Paint paint, boolean anim) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        paint.setColor(Color.parseColor(rateBackgroundColor));
        if (anim) {
            // The rectangle spans the bar width (the full width when vertical); its top is the view
            // height minus the bar height, because y grows downward.
            canvas.drawRect(0, viewHeight - animHeight, rateWidth, viewHeight, paint);
        } else {
            canvas.drawRect(0, viewHeight - rateHeight, rateWidth, viewHeight, paint);
        }
    }

    public View getRateView() {
        return rateView;
    }

    public void setRateView(View rateView) {
        this.rateView = rateView;
    }

    /**
     * Does not redraw; the next onSizeChanged applies it.
     */
    public void setRate(float rate) {
        this.rate = rate;
    }

    public int getRateHeight() {
        return rateHeight;
    }

    public void setRateHeight(int rateHeight) {
        // Overwritten by the next onSizeChanged, which recomputes both bar dimensions from rate.
        this.rateHeight = rateHeight;
    }

    public int getRateWidth() {
        return rateWidth;
    }

    public void setRateWidth(int rateWidth) {
        this.rateWidth = rateWidth;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        // Read only in onSizeChanged, so a change takes effect at the next resize.
        this.orientation = orientation;
    }

    public void setAnim(boolean anim) {
        this.anim = anim;
    }

    public String getRateBackgroundColor() {
        return rateBackgroundColor;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public void setBottomText(String bottom) {
        this.bottomText = bottom;
    }

    public void setRateBackgroundColor(String rateBackgroundColor) {
        this.rateBackgroundColor = rateBackgroundColor;
    }

    @Override
    public void postInvalidate() {
        super.postInvalidate();
    }
}
