/*
 * Draws a five-band funnel: a full-width top rectangle, three trapezoids that each narrow by an
 * inset on both sides, and a bottom rectangle. Each band has a label beside it, and bands three to
 * five also get a thin divider from their slanted edge out to a fixed right edge. setData turns
 * each value's share of total into a band height, clamped between a minimum and a maximum and
 * scaled by phaseX. onDraw calls the draw steps in a fixed order, because each segment leaves
 * cursorX, cursorY and remainingWidth where the next segment, its label and its divider pick them
 * up. startAnimation drives phaseX and textAlpha up from zero, so over two seconds the bands grow
 * and the labels fade in.
 */
package cn.renvetia.support.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

public class FunnelView extends View implements ValueAnimator.AnimatorUpdateListener {


    /**
     * Scales every band height and both clamp limits; it is 1 outside the animation and is set
     * through setPhaseX by the animator.
     */
    private float phaseX = 1;
    /**
     * Applied to the shared text paint in drawLabel1, so it covers all five labels.
     */
    private int textAlpha = 255;
    private String text1 = "";
    private String text2 = "";
    private String text3 = "";
    private String text4 = "";
    private String text5 = "";
    private Path path1;
    /**
     * width0 to width4 hold the vertical heights of bands one to five; inset1 to inset4 hold how
     * far each band's lower edge moves in on each side.
     */
    private float width1;
    private float width0;
    private float width2;
    private float width3;
    private float width4;
    private Path path2;
    private float inset1;
    private Path path3;
    private float inset2;
    private Path path4;
    private float inset3;
    private Path path5;
    private float inset4;
    private Paint fillPaint1;
    private Paint fillPaint2;
    private Paint fillPaint3;
    private Paint fillPaint5;
    private Paint fillPaint4;
    private Paint linePaint;
    private Paint textPaint;
    /**
     * Length of the current band's lower edge, handed to the next segment as its top edge.
     */
    private float remainingWidth;
    /**
     * Left x and y of the lower edge of the last band drawn; each segment rewrites them during
     * onDraw.
     */
    private float cursorX;
    private float cursorY;
    /**
     * Fixed x of the funnel's right side in pixels, independent of the view's width. Labels start
     * labelOffset to its right and dividers end at it.
     */
    private float rightEdge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 230f, getResources().getDisplayMetrics());
    /**
     * Set by segments three to five for their dividers: the y of the band's middle and the x on
     * its right side where the line begins.
     */
    private float lineY4;
    private float lineStartX4;
    private float lineY3;
    private float lineStartX3;
    private float lineY2;
    private float lineStartX2;
    /**
     * Gap left between a band's edge and the start of its divider line.
     */
    private float labelGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, getResources().getDisplayMetrics());
    private float leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, getResources().getDisplayMetrics());
    private float labelOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, getResources().getDisplayMetrics());
    private float topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources().getDisplayMetrics());
    /**
     * Band values in top-to-bottom order. Entries past the fifth are ignored, and with fewer than
     * five the missing bands keep their previous heights, which start at zero.
     */
    private List<Integer> values = new ArrayList<>();
    private int total;

    /**
     * Height a band would get if its value equalled total, before clamping.
     */
    private float funnelWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180f, getResources().getDisplayMetrics());

    /**
     * Clamp limits for a band's height, e.g. 50 of 100 gives 90 dp and is cut to 42 dp, while 5 of
     * 100 gives 9 dp and is raised to 20 dp.
     */
    private float maxBarWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, getResources().getDisplayMetrics());
    private float minBarWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, getResources().getDisplayMetrics());


    public FunnelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    public FunnelView(Context context) {
        this(context, null);
    }

    public FunnelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * The list is stored as passed. Heights are recomputed at once so the next onDraw uses them,
     * and the same computation runs again on every animation frame.
     */
    public void setData(List<Integer> values, int total) {
        this.values = values;
        this.total = total;

        computeWidths();
        invalidate();
    }

    private void computeWidths() {
        for (int i = 0; i < values.size(); i++) {
            // A total of zero gives a zero share, which the clamp below turns into the minimum
            // height.
            float rateWidth = total == 0 ? 0f : (float) values.get(i) / total;
            switch (i) {
                case 0:
                    // Both the share and the clamp limits scale with phaseX, so during the
                    // animation every band shrinks in proportion, e.g. at phaseX 0.5 a clamped 42
                    // dp band is 21 dp tall.
                    width0 = rateWidth * funnelWidth * phaseX;
                    if (width0 < minBarWidth * phaseX) {
                        width0 = (minBarWidth) * phaseX;
                    } else if (width0 > maxBarWidth * phaseX) {
                        width0 = (maxBarWidth) * phaseX;
                    }
                    break;
                case 1:
                    width1 = rateWidth * funnelWidth * phaseX;
                    if (width1 < minBarWidth * phaseX) {
                        width1 = (minBarWidth) * phaseX;
                    } else if (width1 > maxBarWidth * phaseX) {
                        width1 = (maxBarWidth) * phaseX;
                    }
                    // Each trapezoid narrows by its height divided by 1.6 on each side, e.g. a 42
                    // dp band moves its lower corners in by 26.25 dp apiece. Band one is a
                    // rectangle and has no inset.
                    inset1 = width1 / 1.6f;
                    break;
                case 2:
                    width2 = rateWidth * funnelWidth * phaseX;
                    if (width2 < minBarWidth * phaseX) {
                        width2 = (minBarWidth) * phaseX;
                    } else if (width2 > maxBarWidth * phaseX) {
                        width2 = (maxBarWidth) * phaseX;
                    }
                    inset2 = width2 / 1.6f;
                    break;
                case 3:
                    width3 = rateWidth * funnelWidth * phaseX;
                    if (width3 < minBarWidth * phaseX) {
                        width3 = (minBarWidth) * phaseX;
                    } else if (width3 > maxBarWidth * phaseX) {
                        width3 = (maxBarWidth) * phaseX;
                    }
                    inset3 = width3 / 1.6f;
                    break;
                case 4:
                    width4 = rateWidth * funnelWidth * phaseX;
                    if (width4 < minBarWidth * phaseX) {
                        width4 = (minBarWidth) * phaseX;
                    } else if (width4 > maxBarWidth * phaseX) {
                        width4 = (maxBarWidth) * phaseX;
                    }
                    inset4 = width4 / 1.6f;
                    break;
            }
        }

    }

    /**
     * Each band has its own fill colour; dividers and labels share one grey, and the text size is
     * 14 sp converted with the display metrics.
     */
    private void initPaints() {
        fillPaint1 = new Paint();
        fillPaint2 = new Paint();
        fillPaint3 = new Paint();
        fillPaint4 = new Paint();
        fillPaint5 = new Paint();
        linePaint = new Paint();
        textPaint = new Paint();

        fillPaint1.setColor(Color.parseColor("#ffb980"));
        fillPaint1.setStyle(Paint.Style.FILL);
        fillPaint1.setDither(true);
        fillPaint1.setAntiAlias(true);

        fillPaint2.setColor(Color.parseColor("#2ec7c9"));
        fillPaint2.setStyle(Paint.Style.FILL);
        fillPaint2.setDither(true);
        fillPaint2.setAntiAlias(true);

        fillPaint3.setColor(Color.parseColor("#d87a80"));
        fillPaint3.setStyle(Paint.Style.FILL);
        fillPaint3.setDither(true);
        fillPaint3.setAntiAlias(true);

        fillPaint4.setColor(Color.parseColor("#b6a2de"));
        fillPaint4.setStyle(Paint.Style.FILL);
        fillPaint4.setDither(true);
        fillPaint4.setAntiAlias(true);

        fillPaint5.setColor(Color.parseColor("#5ab1ef"));
        fillPaint5.setStyle(Paint.Style.FILL);
        fillPaint5.setDither(true);
        fillPaint5.setAntiAlias(true);


        linePaint.setColor(Color.parseColor("#A8ADB2"));
        linePaint.setStyle(Paint.Style.FILL);
        // drawLine uses the stroke width, so the dividers are 2 px thick.
        linePaint.setStrokeWidth(2f);

        textPaint.setColor(Color.parseColor("#A8ADB2"));
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);

    }

    private void drawSegment1(Canvas canvas) {
        // Segment one spans leftMargin to rightEdge across and width0 down from topMargin. It
        // leaves the cursor on its lower-left corner for segment two.
        cursorX = leftMargin;
        cursorY = topMargin + width0;
        path1 = new Path();
        path1.moveTo(leftMargin, topMargin);
        path1.lineTo(rightEdge, topMargin);
        path1.lineTo(rightEdge, cursorY);
        path1.lineTo(leftMargin, cursorY);
        path1.close();
        canvas.drawPath(path1, fillPaint1);
    }

    private void drawLabel1(Canvas canvas) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontTotalHeight = (fontMetrics.bottom - fontMetrics.top);   //字体总高度
        // offY shifts the baseline by half the font's total height less its descent, which centres
        // the text vertically on the band's middle at cursorY - width0 / 2.
        float offY = fontTotalHeight / 2 - fontMetrics.bottom;
        // Only this label sets the alpha, but all labels share textPaint and draw after it, so
        // each of them takes the same alpha.
        textPaint.setAlpha(textAlpha);
        canvas.drawText(text1, rightEdge + labelOffset, cursorY - width0 / 2f + offY, textPaint);
    }

    private void drawSegment2(Canvas canvas) {
        //第二段
        path2 = new Path();
        // Segment two starts from the full width of segment one's lower edge and narrows by inset1
        // on both sides.
        path2.moveTo(cursorX , cursorY);
        path2.lineTo(rightEdge, cursorY);
        path2.lineTo(rightEdge-inset1, cursorY+width1);
        path2.lineTo(leftMargin+inset1, cursorY+width1);
        path2.close();
        canvas.drawPath(path2, fillPaint2);

        // Lower edge length handed on to segment three: the span between leftMargin + inset1 and
        // rightEdge - inset1.
        remainingWidth = (rightEdge-inset1)- leftMargin-inset1;
        cursorX = leftMargin+inset1;
        cursorY = cursorY+width1;
    }

    private void drawLabel2(Canvas canvas) {
        // 绘制标签
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontTotalHeight = (fontMetrics.bottom - fontMetrics.top);   //字体总高度
        float offY = fontTotalHeight / 2 - fontMetrics.bottom;
        // Labels two to five run after their segment has moved cursorY to the band's bottom, so
        // subtracting half the band height puts each label at its band's middle.
        canvas.drawText(text2, rightEdge + labelOffset, cursorY - width1 / 2f + offY, textPaint);
    }

    /**
     * Dividers read the lineStartX and lineY left by their matching segment, so each must run
     * after it; labelGap starts the line a little right of the slanted edge.
     */
    private void drawDivider2(Canvas canvas) {
        // 绘制分割线

        canvas.drawLine(lineStartX2 + labelGap, lineY2, rightEdge, lineY2, linePaint);
    }

    private void drawLabel3(Canvas canvas) {
        // 绘制标签
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontTotalHeight = (fontMetrics.bottom - fontMetrics.top);   //字体总高度
        float offY = fontTotalHeight / 2 - fontMetrics.bottom;
        canvas.drawText(text3, rightEdge + labelOffset, cursorY - width2 / 2f + offY, textPaint);
    }

    private void drawDivider3(Canvas canvas) {
        // 绘制分割线

        canvas.drawLine(lineStartX3 + labelGap, lineY3, rightEdge, lineY3, linePaint);
    }

    private void drawLabel4(Canvas canvas) {
        // 绘制标签
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontTotalHeight = (fontMetrics.bottom - fontMetrics.top);   //字体总高度
        float offY = fontTotalHeight / 2 - fontMetrics.bottom;
        canvas.drawText(text4, rightEdge + labelOffset, cursorY - width3 / 2f + offY, textPaint);
    }

    private void drawDivider4(Canvas canvas) {
        // 绘制分割线

        canvas.drawLine(lineStartX4 + labelGap, lineY4, rightEdge, lineY4, linePaint);
    }

    private void drawLabel5(Canvas canvas) {
        // 绘制标签
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float fontTotalHeight = (fontMetrics.bottom - fontMetrics.top);   //字体总高度
        float offY = fontTotalHeight / 2 - fontMetrics.bottom;
        canvas.drawText(text5, rightEdge + labelOffset, cursorY - width4 / 2f + offY, textPaint);
    }

    private void drawSegment3(Canvas canvas) {
        path3 = new Path();

        path3.moveTo(cursorX, cursorY);
        // Segments three and four take their top edge from remainingWidth and narrow by their own
        // inset on both sides, the same shape as segment two.
        path3.lineTo(cursorX + remainingWidth, cursorY);
        path3.lineTo(cursorX + remainingWidth - inset2, cursorY + width2);
        path3.lineTo(cursorX  + inset2, cursorY + width2);

        path3.close();
        canvas.drawPath(path3, fillPaint3);

        remainingWidth = remainingWidth - inset2 - inset2;
        cursorX = cursorX + inset2;
        cursorY = cursorY + width2;
        /*为绘制线段准备*/
        lineStartX2 = cursorX + remainingWidth + inset2 / 2f;
        lineY2 = cursorY - width2 / 2f;
    }

    private void drawSegment4(Canvas canvas) {

        path4 = new Path();

        path4.moveTo(cursorX, cursorY);
        path4.lineTo(cursorX + remainingWidth, cursorY);
        path4.lineTo(cursorX + remainingWidth - inset3, cursorY + width3);
        path4.lineTo(cursorX + inset3, cursorY + width3);

        path4.close();
        canvas.drawPath(path4, fillPaint4);

        remainingWidth -= inset3 * 2;
        cursorX += inset3;
        cursorY += width3;

        /*为绘制线段准备*/
        lineStartX3 = cursorX + remainingWidth + inset3 / 2f;
        lineY3 = cursorY - width3 / 2f;

    }

    private void drawSegment5(Canvas canvas) {

        path5 = new Path();

        // Segment five is a rectangle as wide as segment four's lower edge, so its divider starts
        // at its right side with no inset.
        path5.moveTo(cursorX, cursorY);
        path5.lineTo(cursorX + remainingWidth, cursorY);
        path5.lineTo(cursorX + remainingWidth, cursorY + width4);
        path5.lineTo(cursorX, cursorY + width4);

        path5.close();
        canvas.drawPath(path5, fillPaint5);

        cursorY += width4;

        /*为绘制线段准备*/
        lineStartX4 = cursorX + remainingWidth;
        lineY4 = cursorY - width4 / 2f;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // In this order a segment moves the cursor and then its divider and label read it; a label
        // called before its segment would be placed by the previous band.
        drawSegment1(canvas);
        drawLabel1(canvas);

        drawSegment2(canvas);
        drawLabel2(canvas);

        drawSegment3(canvas);
        drawDivider2(canvas);
        drawLabel3(canvas);

        drawSegment4(canvas);
        drawDivider3(canvas);
        drawLabel4(canvas);

        drawSegment5(canvas);
        drawDivider4(canvas);
        drawLabel5(canvas);

    }

    public void startAnimation() {
        // ObjectAnimator finds setPhaseX and setTextAlpha by these property names, so renaming
        // those setters stops the animation. Only the phaseX animator has the update listener, so
        // alpha changes show on the redraws that listener requests.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phaseX", 0.0f, 1.0f);
        animator.setDuration(2000);//用来指定每次动画的持续时间
        animator.addUpdateListener(this);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();//开始动画

        ObjectAnimator textAlphaAnimator = ObjectAnimator.ofInt(this, "textAlpha", 0, 255);
        textAlphaAnimator.setDuration(2000);//用来指定每次动画的持续时间
        textAlphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        textAlphaAnimator.start();//开始动画

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpecs) {
        // View's default measurement applies, so the funnel's own geometry has no effect on the
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpecs);
    }

    public float getPhaseX() {
        return phaseX;
    }

    public void setPhaseX(float phase) {
        this.phaseX = phase;
    }

    public int getTextAlpha() {
        return textAlpha;
    }

    public void setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The new phaseX has to be folded into the band heights before the repaint, because onDraw
        // only reads the stored heights.
        computeWidths();
        postInvalidate();//动画数据发生变化,请求重新绘制,在子线程中刷新界面
    }

    public void setText1(String text) {

        // The text setters do not repaint; new text appears on the next redraw.
        this.text1 = text;
    }

    public void setText2(String text2) {

        this.text2 = text2;
    }

    public void setText3(String text3) {

        this.text3 = text3;
    }


    public void setText4(String text4) {

        this.text4 = text4;
    }

    public void setText5(String text5) {

        this.text5 = text5;
    }

    /**
     * Texts map to labels by position. Items past the fifth are ignored, and labels with no
     * matching item keep their earlier text.
     */
    public void setText(ArrayList<String> texts) {
        for (int i = 0; i < texts.size(); i++) {
            switch (i) {
                case 0:
                    setText1(texts.get(i));
                    break;
                case 1:
                    setText2(texts.get(i));
                    break;
                case 2:
                    setText3(texts.get(i));
                    break;
                case 3:
                    setText4(texts.get(i));
                    break;
                case 4:
                    setText5(texts.get(i));
                    break;
            }
        }
    }
}
