/*
 * Draws a circular progress gauge: a ring split into a progress wedge and a remainder wedge, an
 * inner disc over the centre, and up to two centred lines of white text. Sizes, colours and texts
 * come from styled attributes in the constructor, and onMeasure fixes the centre, radius and
 * bounds that onDraw then reads. setPercent starts a background thread that raises progress one
 * step at a time and asks for a repaint after each step. A shared animation counter lets a newer
 * call stop an older thread.
 */
package cn.renvetia.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.renvetia.support.util.ScreenUtils;

import com.renvetia.parksonline.R;

/**
 * 圆形视图
 *
 */
public class CirclePercentView extends View {


    private Paint circlePaint, arcPaint, innerPaint, textPaint;
    private int progressColor;//进度条颜色
    private int remainColor;//剩余进度颜色
    private int circleColor;//默认圆环颜色
    /**
     * sweepAngle is derived from progress again in every onDraw; progress goes from 0 up to the
     * last requested percent.
     */
    private int sweepAngle, progress;
    private int innerColor;//中心颜色
    private float mainTextSize;//提示文字大小
    private float ringWidth;//圆环内宽度
    private float radius;//半径
    private float padding;
    private float centerX;
    private float centerY;
    private String mainText;
    private String secondText;
    private float secondTextSize;
    private int measuredWidth;
    private int measuredHeight;
    private int targetPercent;
    /**
     * Incremented under the view's lock for each setPercent call; a worker thread keeps writing
     * progress only while its own copy still equals this value.
     */
    private int animationId;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each attribute falls back to the default shown beside it. Radius and both text sizes are
        // read as whole pixel sizes, while ring width and padding keep fractions. mainText and
        // secondText stay null when their attributes are absent, and onDraw treats that as no
        // text.
        TypedArray tya = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentView, defStyleAttr, 0);
        ringWidth = tya.getDimension(R.styleable.CirclePercentView_cpv_a01_ringWidth, ScreenUtils.dip2px(30));
        progress = tya.getInteger(R.styleable.CirclePercentView_cpv_a02_progress, 0);
        progressColor = tya.getColor(R.styleable.CirclePercentView_cpv_a03_progressColor, 0xffafb4db);
        remainColor = tya.getColor(R.styleable.CirclePercentView_cpv_a04_remainColor, 0xffafb4db);
        circleColor = tya.getColor(R.styleable.CirclePercentView_cpv_a05_circleColor, 0xff6950a1);
        innerColor = tya.getColor(R.styleable.CirclePercentView_cpv_a06_innerColor, 0xff6950a1);
        mainTextSize = tya.getDimensionPixelSize(R.styleable.CirclePercentView_cpv_a09_mainTextSize, ScreenUtils.dip2px(20));
        radius = tya.getDimensionPixelSize(R.styleable.CirclePercentView_cpv_a00_radius, ScreenUtils.dip2px(100));
        padding = tya.getDimension(R.styleable.CirclePercentView_cpv_a07_padding, ScreenUtils.dip2px(0));
        mainText = tya.getString(R.styleable.CirclePercentView_cpv_a08_mainText);
        secondText = tya.getString(R.styleable.CirclePercentView_cpv_a10_secondText);
        secondTextSize = tya.getDimensionPixelSize(R.styleable.CirclePercentView_cpv_a11_secondTextSize, ScreenUtils.dip2px(10));
        tya.recycle();
        initPaints();
    }

    /**
     * Only the circle and inner paints get their colours here; arcPaint is recoloured twice per
     * frame, and textPaint gets its size and colour just before each text is drawn.
     */
    private void initPaints() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setColor(innerColor);
        textPaint = new Paint();//写文字的
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if ((widthMode == MeasureSpec.EXACTLY)
                && (heightMode == MeasureSpec.EXACTLY)) {
            // With both sizes exact, the radius follows the width alone and the height only moves
            // the centre, e.g. 300x200 gives radius 150 centred at (150,100).
            radius = widthSize / 2;
            centerX = widthSize / 2;
            centerY = heightSize / 2;
            measuredWidth = widthSize;
            measuredHeight = heightSize;
        }
        // Unless both specs are EXACTLY, the view asks for a square of the attribute diameter,
        // e.g. radius 100 gives 200x200.
        if ((widthMode != MeasureSpec.EXACTLY)
                || (heightMode != MeasureSpec.EXACTLY)) {
            measuredWidth = (int) (radius * 2);
            measuredHeight = (int) (radius * 2);
            centerX = radius;
            centerY = radius;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // progress maps to degrees at 3.6 per percent, e.g. 25 gives 90; the int cast drops any
        // fraction.
        sweepAngle = (int) (progress * (360 / 100.0));//计算扇形覆盖的角度
        //画默认的圆环
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
        //画扇形
        arcPaint.setColor(progressColor);
        // The wedges fill the measured bounds inset by padding on every side. In a square 2*radius
        // view they reach radius - padding, leaving a band of circle colour as wide as padding
        // around them.
        RectF rectF = new RectF(0 + padding, 0 + padding, measuredWidth - padding, measuredHeight - padding);
        // Both wedges use the centre and start at 270 degrees, which on Android's clockwise angle
        // scale is 12 o'clock. The remainder starts where progress ends, so together they always
        // close the full 360.
        canvas.drawArc(rectF, 270, sweepAngle, true, arcPaint);
        arcPaint.setColor(remainColor);
        canvas.drawArc(rectF, 270 + sweepAngle, 360 - sweepAngle, true, arcPaint);
        // With padding set, a circle-coloured disc inside the ring and a smaller inner disc leave
        // a second band of width padding between ring and centre. With zero padding the inner disc
        // sits directly against the ring.
        if (padding != 0) {
            //画默认的圆环
            canvas.drawCircle(centerX, centerY, radius - ringWidth - padding, circlePaint);
        }
        //画中心的园
        canvas.drawCircle(centerX, centerY, radius - ringWidth - padding * 2, innerPaint);
        //写字
        if (mainText != null && !"".equals(mainText)) {
            //设置字体大小
            textPaint.setTextSize(mainTextSize);
            //测量文字长度
            float textWidth = textPaint.measureText(mainText);//得到总体长度
            Rect rect = new Rect();
            textPaint.getTextBounds(mainText, 0, mainText.length(), rect);
            int w = rect.width();//文字宽度
            int h = rect.height();//文字高度
            textPaint.setColor(Color.WHITE);//重新设置画笔颜色
            // The text is centred horizontally by its measured advance width, with its baseline on
            // the centre line, so the main text sits just above centre.
            canvas.drawText(mainText, centerX - textWidth / 2, centerY, textPaint);//这个坐标点是文字的左下角
        }

        if (secondText != null && !"".equals(secondText)) {
            //设置字体大小
            textPaint.setTextSize(secondTextSize);
            //测量文字长度
            float textWidth = textPaint.measureText(secondText);//得到总体长度
            Rect rect = new Rect();
            textPaint.getTextBounds(secondText, 0, secondText.length(), rect);
            int h = rect.height();//文字高度
            textPaint.setColor(Color.WHITE);//重新设置画笔颜色
            // The second line's baseline drops one and a half of its own text heights below
            // centre, e.g. a 20 px tall glyph box puts it at centerY + 30.
            canvas.drawText(secondText, centerX - textWidth / 2, centerY + h * 3 / 2, textPaint);//这个坐标点是文字的左下角

        }
    }

    /*
    设置百分比
     */
    public void setPercent(int percent) {
        // Only values above 100 throw. With zero or a negative value the worker loop runs no steps
        // and progress keeps its last value.
        if (percent > 100) {
            throw new IllegalArgumentException("percent must less than 100!");
        }
        setCurPercent(percent);
    }

    /*
    开启子线程执行每次百分比增长
     */
    private void setCurPercent(int percent) {
        // targetPercent is a field, so an older thread still looping reads the newer target, but
        // it leaves at its next id check.
        this.targetPercent = percent;
        final int id;
        synchronized (this) {
            id = ++animationId;
        }
        // Each call starts its own thread, and a newer call ends the older one. progress is
        // written off the UI thread and repainted through postInvalidate.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The delay grows by 2 ms every 20 steps (3, 5, 7, 9 and 11 ms), so counting to
                // 100 sleeps about 700 ms in all. Each run restarts from 1 rather than from the
                // current progress.
                int sleepTime = 1;
                for (int i = 0; i < targetPercent; i++) {
                    if (i % 20 == 0) {
                        sleepTime = sleepTime + 2;
                    }
                    try {
                        Thread.sleep(sleepTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    synchronized (CirclePercentView.this) {
                        // The id check and the write share one lock, so a superseded thread cannot
                        // write progress once a newer call has taken its id.
                        if (id != animationId) {
                            return;
                        }
                        progress = i + 1;
                    }
                    postInvalidate();
                }
            }
        }).start();
    }


    public String getMainText() {
        return mainText;
    }

    public void setMainText(String mainText) {
        // Setters repaint through postInvalidate, so they may be called from any thread.
        this.mainText = mainText;
        postInvalidate();
    }

    public String getSecondText() {
        return secondText;
    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
        postInvalidate();
    }
}
