/*
 * SwipeRefreshLayout that stops intercepting a gesture once it turns mostly horizontal, leaving it
 * to the child, while vertical pulls still reach the refresh logic. It tracks the down point and a
 * drag flag for each gesture.
 */
package cn.renvetia.support.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 主要处理同时又listView和ViewPager的情况
 */
public class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean isBeingDragged;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration conf = ViewConfiguration.get(context);
        // Scaled for screen density; horizontal travel must exceed it before a swipe counts.
        touchSlop = conf.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                //initialize
                isBeingDragged = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isBeingDragged) {
                    final float eventY = event.getY();
                    final float xDiff = Math.abs(event.getX() - downX);
                    final float yDiff = Math.abs(eventY - downY);
                    //whether moved enough
                    if (xDiff > touchSlop && xDiff > yDiff) {
                        isBeingDragged = true;
                        return false;
                    }
                } else {
                    // Once flagged, every later move in the gesture is left to children.
                    return false;
                }
        }
        return super.onInterceptTouchEvent(event);
    }
}
