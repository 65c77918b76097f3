/*
 * WebView that records the measured height of its first child as the title-bar height and adjusts
 * how touches are shared with its parent. A gesture detector sees each event first, and the event
 * that completes a double tap is not passed to the WebView at all. With two or more pointers the
 * parent is told not to intercept, so pinch gestures stay in the WebView, while a single pointer
 * lets the parent intercept again. An overscroll also blocks interception by the parent.
 */
package cn.telvobex.feep.email.views;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class TitleBarWebView extends WebView {

    private int titleBarHeight;
    private GestureDetectorCompat gestureDetector;
    private boolean doubleTapped;

    public TitleBarWebView(Context context) {
        this(context, null);
    }

    public TitleBarWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                doubleTapped = true;
                return false;
            }
        });
    }

    /**
     * Read after super.onMeasure so the child's measured height is current; with no child the
     * height is 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取webview的ActionBar(标题栏)高度
        final View title = this.getChildAt(0);
        // ActionBar不存在的话，height设置为0
        titleBarHeight = (title != null ? title.getMeasuredHeight() : 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Must run before the check below, because onDoubleTap sets doubleTapped during this call;
        // returning false for that event means the WebView's own handling never sees it.
        gestureDetector.onTouchEvent(event);
        // 双击后的这次事件不交给WebView处理
        if (doubleTapped) {
            doubleTapped = false;
            return false;
        }

        // Looks up the pointer with id 0; -1 means that pointer is not in this event, and the
        // event then goes straight to the WebView without changing interception.
        int indexPointerDown = MotionEventCompat.findPointerIndex(event, 0);
        if (indexPointerDown == -1) {
            return super.onTouchEvent(event);
        }

        // 多点触摸情况
        if (event.getPointerCount() >= 2) {
            requestDisallowInterceptTouchEvent(true);
        } else {
            requestDisallowInterceptTouchEvent(false);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Asked after every overscroll, so the parent stays blocked from intercepting until a later
     * single-pointer event re-enables it.
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        requestDisallowInterceptTouchEvent(true);
    }
}
