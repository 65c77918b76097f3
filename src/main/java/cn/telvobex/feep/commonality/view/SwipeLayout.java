package cn.telvobex.feep.commonality.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row whose content (the last child) slides left to uncover the actions behind it (the first
 * child).
 */
public class SwipeLayout extends FrameLayout {

    private boolean open;

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        if (getChildCount() < 2) {
            return;
        }
        View actions = getChildAt(0);
        getChildAt(getChildCount() - 1).animate().translationX(-actions.getWidth()).setDuration(150).start();
        open = true;
    }

    public void close() {
        if (getChildCount() < 2) {
            return;
        }
        getChildAt(getChildCount() - 1).animate().translationX(0).setDuration(150).start();
        open = false;
    }
}
