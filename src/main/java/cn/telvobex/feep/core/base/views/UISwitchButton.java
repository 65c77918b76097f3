/*
 * Draws an on/off switch from four bitmaps and keeps its own checked flag instead of the CheckBox
 * one. Touch handling drags the thumb within the background. On release, a tap animates to the
 * opposite state, and any other release animates toward whichever half the thumb was dropped in.
 * The animation advances through a Handler that re-runs a step every 16ms until the thumb hits an
 * end; setChecked is then posted 10ms later to commit the state and notify listeners. A separately
 * stored click listener is fired 100ms after every release.
 */
package cn.telvobex.feep.core.base.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import cn.telvobex.feep.core.R;

public class UISwitchButton extends CheckBox {


    private Bitmap bitmapBgChecked;
    private Bitmap bitmapBgUnchecked;
    private Bitmap bitmapThumbNormal;
    private Bitmap bitmapThumbPressed;

    private Bitmap bgBitmap;
    private Bitmap thumbBitmap;
    private Paint paint;

    private RectF bounds;

    /**
     * Full opacity; setEnabled drops alpha to a third (85) when disabled, and onDraw applies it to
     * the whole switch through a layer.
     */
    private final int enabledAlpha = 0xff;
    private int alpha = enabledAlpha;

    private float bgWidth;
    private float bgHeight;
    private float thumbWidth;
    private float thumbMinX;
    private float thumbMaxX;

    private float thumbX;
    private boolean checked = true;

    private float touchDownX;
    private float touchDownY;
    private float thumbDownX;

    private boolean moveToChecked;
    private boolean notifying;
    private boolean animating;
    private float animPosition;
    private float animVelocity;
    private float animDistance;
    /**
     * Thumb speed in dp per second; initFromAttributes scales it by display density into
     * animDistance, in pixels per second.
     */
    private final float animDistanceBase = 350;

    private PerformClickRunnable pendingClick;

    private int touchSlop;
    private int clickTimeout;

    private final int defaultWidth = 82;
    private final int defaultHeight = 50;

    private OnCheckedChangeListener checkedChangeListener;
    private OnCheckedChangeListener widgetCheckedChangeListener;
    private OnClickListener clickListener;


    /**
     * Message 1000 runs the Runnable carried in obj, which is used for animation frames; message
     * 1001 fires the stored click listener.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1000:
                    if (null != msg.obj) {
                        Runnable run = (Runnable) msg.obj;
                        run.run();
                    }
                    break;
                case 1001:
                    if (clickListener != null) {
                        clickListener.onClick(UISwitchButton.this);
                    }
                    break;
            }
        }

        ;
    };

    /**
     * Kept in this class rather than passed to View, so the listener is invoked only by the
     * delayed 1001 message sent on each ACTION_UP.
     */
    public void setOnClickListener(OnClickListener lis) {
        clickListener = lis;
    }


    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public UISwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setColor(Color.WHITE);

        Resources res = context.getResources();
        TypedArray defaultFromTheme = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        int bitmapWidth = defaultFromTheme.getDimensionPixelSize(R.styleable.SwitchButton_bmWidth, 0);
        int bitmapHeight = defaultFromTheme.getDimensionPixelSize(R.styleable.SwitchButton_bmHeight, 0);
        defaultFromTheme.recycle();
        // If either size attribute is missing, the default 82x50 pixels is used; otherwise the
        // larger side is shrunk to keep width/height at 1.64, e.g. 164x50 becomes 82x50 and 82x100
        // becomes 82x50.
        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            bitmapWidth = defaultWidth;
            bitmapHeight = defaultHeight;
        } else {
            float ratio = 1.64f;
            if ((float) bitmapWidth / (float) bitmapHeight > ratio) {
                bitmapWidth = (int) (((float) bitmapHeight) * ratio);
            } else if ((float) bitmapWidth / (float) bitmapHeight < ratio) {
                bitmapHeight = (int) (((float) bitmapWidth / ratio));
            }

        }

        // onTouchEvent treats a press shorter than this, and within touchSlop, as a tap.
        clickTimeout = ViewConfiguration.getPressedStateDuration()
                + ViewConfiguration.getTapTimeout();

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        bitmapBgChecked = BitmapFactory.decodeResource(res, R.mipmap.switch_btn_bg_green);
        bitmapBgUnchecked = BitmapFactory.decodeResource(res, R.mipmap.switch_btn_bg_white);
        bitmapThumbNormal = BitmapFactory.decodeResource(res, R.mipmap.switch_btn_normal);
        bitmapThumbPressed = BitmapFactory.decodeResource(res, R.mipmap.switch_btn_pressed);
        bitmapBgChecked = Bitmap.createScaledBitmap(bitmapBgChecked, bitmapWidth, bitmapHeight, true);
        bitmapBgUnchecked = Bitmap.createScaledBitmap(bitmapBgUnchecked, bitmapWidth, bitmapHeight, true);
        // Thumbs are squares of the background height, so with 82x50 the thumb is 50 wide and
        // thumbMaxX is 32.
        bitmapThumbNormal = Bitmap.createScaledBitmap(bitmapThumbNormal, bitmapHeight, bitmapHeight, true);
        bitmapThumbPressed = Bitmap.createScaledBitmap(bitmapThumbPressed, bitmapHeight, bitmapHeight, true);
        thumbBitmap = bitmapThumbNormal;
        bgBitmap = checked ? bitmapBgChecked : bitmapBgUnchecked;
        bgWidth = bitmapBgChecked.getWidth();
        bgHeight = bitmapBgChecked.getHeight();
        thumbWidth = bitmapThumbNormal.getWidth();
        thumbMinX = 0;
        thumbMaxX = bgWidth - thumbWidth;


        thumbX = (checked ? thumbMaxX : thumbMinX);
        float density = res.getDisplayMetrics().density;
        // At density 2 this is 700, so each 16ms step moves the thumb 11.2px.
        animDistance = (int) (animDistanceBase * density + 0.5f);
        bounds = new RectF(0, 0, bgWidth, bgHeight);

    }

    @Override
    public void setEnabled(boolean enabled) {
        alpha = enabled ? enabledAlpha : (enabledAlpha / 3);
        super.setEnabled(enabled);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Commits the state 10ms after the animation's last step via View.postDelayed, so listeners
     * run from the posted runnable rather than inside the step.
     */
    private void setCheckedDelayed(final boolean checked) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setChecked(checked);
            }
        }, 10);
    }

    @Override
    public void setChecked(boolean checked) {
        // Only an actual change moves the thumb, swaps the background and notifies; the notifying
        // flag makes a setChecked call from inside a listener update the state without notifying a
        // second time.
        if (this.checked != checked) {
            this.checked = checked;

            thumbX = (checked ? thumbMaxX : thumbMinX);
            bgBitmap = checked ? bitmapBgChecked : bitmapBgUnchecked;


            invalidate();

            if (!notifying) {
                notifying = true;
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(this, this.checked);
                }
                if (widgetCheckedChangeListener != null) {
                    widgetCheckedChangeListener.onCheckedChanged(this, this.checked);
                }
                notifying = false;
            }
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeListener = listener;
    }

    void setOnCheckedChangeWidgetListener(OnCheckedChangeListener listener) {
        widgetCheckedChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();

        // Distances from the stored touch-down point; they are only meaningful for ACTION_UP,
        // since ACTION_DOWN overwrites touchDownX/Y afterwards.
        final float dx = Math.abs(x - touchDownX);
        final float dy = Math.abs(y - touchDownY);

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                ViewParent parent = getParent();
                if (parent != null) {
                    // Stops ancestors such as scrolling containers from intercepting the drag.
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                touchDownX = x;
                touchDownY = y;


                thumbBitmap = bitmapThumbPressed;

                // The drag starts from the thumb's resting position for the current state, not
                // from thumbX.
                thumbDownX = checked ? thumbMaxX : thumbMinX;

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float time = event.getEventTime() - event.getDownTime();

                // The thumb follows the finger's offset from the touch-down point, clamped to
                // thumbMinX..thumbMaxX; the target becomes checked once the thumb's centre passes
                // the background's centre, e.g. thumbX above 16 for 82x50.
                float left = thumbDownX + event.getX() - touchDownX;
                thumbX = left;
                //拖动范围
                if (thumbX >= thumbMaxX) {
                    thumbX = thumbMaxX;
                }
                if (thumbX <= thumbMinX) {
                    thumbX = thumbMinX;
                }
                //以移动位置为基准来打开或关闭
                moveToChecked = (thumbX > (bgWidth / 2.0f - thumbWidth / 2.0f));
                break;
            }

            case MotionEvent.ACTION_UP: {
                thumbBitmap = bitmapThumbNormal;
                final float time = event.getEventTime() - event.getDownTime();

                // A short, nearly still press is a tap: the reused PerformClickRunnable is posted,
                // and performClick runs directly if post returns false; any other release animates
                // toward the side chosen during ACTION_MOVE.
                if (dy < touchSlop && dx < touchSlop && time < clickTimeout) {

                    if (null == pendingClick) {
                        pendingClick = new PerformClickRunnable();
                    }

                    if (!post(pendingClick)) {
                        performClick();
                    }
                } else {
                    startAnimation(moveToChecked);
                }
                // Sent on every release, whether tap or drag.
                handler.sendEmptyMessageDelayed(1001, 100);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                thumbBitmap = bitmapThumbNormal;
                // Cancel drops any drag and snaps the thumb back to the committed state.
                thumbX = checked ? thumbMaxX : thumbMinX;
                break;
            }
        }

        invalidate();
        // Returns true here, since the disabled case already returned false above.
        return isEnabled();
    }

    @Override
    public boolean performClick() {
        // Does not call super.performClick, so the state changes only when the animation ends.
        startAnimation(!checked);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {


        // The background is drawn first and the thumb on top at thumbX; the layer makes the alpha
        // apply to both together.
        canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(bgBitmap, 0, 0, paint);
        canvas.drawBitmap(thumbBitmap, thumbX, 0, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs and always takes the background bitmap's size.
        setMeasuredDimension((int) bgWidth, (int) bgHeight);
    }

    private void startAnimation(boolean checked) {
        animating = true;
        // The velocity's sign sets the direction; the animation starts from wherever the thumb
        // currently is, and the first step runs immediately.
        animVelocity = checked ? animDistance : -animDistance;
        animPosition = thumbX;

        new AnimationStepRunnable().run();
    }

    private void stopAnimation() {
        animating = false;
    }

    private void stepAnimation() {
        //控制开关转换时间
        animPosition += (animVelocity * 16 / 1000);

        // Reaching either end stops the animation, pins the thumb there and schedules the matching
        // setChecked.
        if (animPosition <= thumbMinX) {
            stopAnimation();
            animPosition = thumbMinX;
            setCheckedDelayed(false);

        } else if (animPosition >= thumbMaxX) {
            stopAnimation();
            animPosition = thumbMaxX;
            setCheckedDelayed(true);

        }

        thumbX = animPosition;

        invalidate();
    }

    public void postRunnableDelayed(Runnable runnable) {
        Message msg = new Message();
        msg.what = 1000;
        msg.obj = runnable;
        // A 16ms delay gives roughly 60 steps per second.
        handler.sendMessageDelayed(msg, 16);
    }

    private final class AnimationStepRunnable implements Runnable {

        public void run() {
            // Reschedules itself until stopAnimation clears animating.
            if (animating) {
                //控制开关转换时间
                stepAnimation();
                postRunnableDelayed(this);
            }
        }
    }

    private class PerformClickRunnable implements Runnable {
        public void run() {
            performClick();
        }
    }


}
