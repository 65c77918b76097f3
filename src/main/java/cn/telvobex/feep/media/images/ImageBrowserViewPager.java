/*
 * A ViewPager that survives errors from its own touch interception.
 */
package cn.telvobex.feep.media.images;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageBrowserViewPager extends ViewPager {
    public ImageBrowserViewPager(Context context) {
        super(context);
    }

    public ImageBrowserViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean onInterceptTouchEvent = false;
        try {
            // When the base class throws IllegalArgumentException, the stack trace is printed and
            // false is returned, so the gesture goes to the child views instead of crashing.
            onInterceptTouchEvent = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return onInterceptTouchEvent;
    }
}
