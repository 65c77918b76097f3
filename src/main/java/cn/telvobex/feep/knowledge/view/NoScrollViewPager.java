/*
 * A ViewPager whose swipe paging can be switched off with setCanScroll, while page changes through
 * setCurrentItem still work.
 */
package cn.telvobex.feep.knowledge.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    // true if we can scroll (not locked)
    // false if we cannot scroll (locked)
    private boolean canScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set scrolling state
     *
     * @param enabled - true if can scroll, else false
     */
    public void setCanScroll(boolean enabled) {
        this.canScroll = enabled;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // When scrolling is locked, this returns false before the superclass sees the event, so
        // drags neither move pages nor get consumed.
        return this.canScroll && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Returning false here also stops the pager from taking touches away from its children, so
        // child views keep receiving them while locked.
        return this.canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }
}
