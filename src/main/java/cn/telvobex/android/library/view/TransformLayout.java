/*
 * A FrameLayout that insets every child by four adjustable offsets. After the normal FrameLayout
 * layout, it caches each child's bounds and measured size. It then re-measures each child with
 * exact sizes shrunk by the offsets and places it inside its cached bounds, and a listener
 * receives the offsets after each pass. setOffsets re-runs this placement at once when the cache
 * matches the child count. A size change clears the cache, so the next layout recaptures it.
 */
package cn.telvobex.android.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class TransformLayout extends FrameLayout {
    /**
     * Snapshot of one child's position and measured size from the layout pass in which it was
     * captured. Offsets are always applied against this snapshot.
     */
    private class ChildBounds {
        int left, top, right, bottom;
        int measuredWidth, measuredHeight;

        public ChildBounds(int left, int top, int right, int bottom, int measuredWidth, int measuredHeight) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.measuredWidth = measuredWidth;
            this.measuredHeight = measuredHeight;
        }
    }

    private final ArrayList<ChildBounds> children = new ArrayList<>();

    private int offsetLeft, offsetTop, offsetRight, offsetBottom;

    public interface TransformListener {
        void onTransform(int offsetLeft, int offsetTop, int offsetRight, int offsetBottom);
    }

    private TransformListener listener;

    public TransformLayout(Context context) {
        super(context);
    }

    public TransformLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Emptying the cache makes the count check in captureChildBounds fail, so the next
        // onLayout records bounds for the new size.
        children.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        captureChildBounds();
        layoutChildren();
    }

    private void layoutChildren() {
        ChildBounds childBounds;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            childBounds = children.get(i);
            // Example: cached bounds 0,0,200,100 with offsets 10,5,10,5 give an exact 180x90
            // measure and a layout at 10,5,190,95. Index i must line up with the cache, which
            // onLayout and setOffsets ensure by comparing counts.
            child.measure(MeasureSpec.makeMeasureSpec(childBounds.measuredWidth - offsetLeft - offsetRight, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childBounds.measuredHeight - offsetTop - offsetBottom, MeasureSpec.EXACTLY));
            child.layout(childBounds.left + offsetLeft,
                    childBounds.top + offsetTop,
                    childBounds.right - offsetRight,
                    childBounds.bottom - offsetBottom);
        }
        if (listener != null) {
            listener.onTransform(offsetLeft, offsetTop, offsetRight, offsetBottom);
        }
        this.invalidate();
    }

    public void captureChildBounds() {
        // Bounds are re-captured only when the child count or the layout size changes, so offsets
        // always apply to the same base and never compound.
        if (getChildCount() == children.size()) return;

        children.clear();
        View child;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            child = getChildAt(i);
            children.add(new ChildBounds(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
    }

    public void setOffsets(int left, int top, int right, int bottom) {
        this.offsetLeft = left;
        this.offsetTop = top;
        this.offsetRight = right;
        this.offsetBottom = bottom;
        // Without a cache of matching size, the offsets are only stored and take effect on the
        // next layout.
        if (children.size() != getChildCount()) return;
        layoutChildren();
    }

    public void setTransformListener(TransformListener listener) {
        this.listener = listener;
    }
}
