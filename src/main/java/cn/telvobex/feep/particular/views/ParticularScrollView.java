/*
 * A ScrollView that reports each scroll change to one optional listener, passing only the new and
 * old vertical positions.
 */
package cn.telvobex.feep.particular.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ParticularScrollView extends ScrollView {
    private OnScrollChangeListener scrollListener;

    public ParticularScrollView(Context context) {
        this(context, null);
    }

    public ParticularScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParticularScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is called after the superclass handling. With no listener set, the view
        // scrolls as a plain ScrollView.
        if (scrollListener != null) {
            scrollListener.onScroll(t, oldt);
        }
    }

    /**
     * Passing null removes the listener.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnScrollChangeListener {
        void onScroll(int scrollY, int oldScrollY);
    }
}
