package cn.telvobex.feep.location.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.telvobex.feep.location.adapter.LocationRecordAdapter;
import cn.telvobex.feep.location.bean.PoiWrapper;

import com.renvetia.parksonline.R;

/**
 * Draws a badge over every row whose PoiWrapper is clocked. The RecyclerView's adapter must be a
 * LocationRecordAdapter, or the cast fails.
 */
public class ClockBadgeDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();
    private int padding = 50;
    private Rect srcRect;
    private Bitmap badgeBitmap;

    public ClockBadgeDecoration(Context context) {
        badgeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.location_sign_clocksuccess);
        srcRect = new Rect(0, 0, badgeBitmap.getWidth() + padding, badgeBitmap.getHeight() + padding);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            PoiWrapper wrapper = ((LocationRecordAdapter) parent.getAdapter()).getPoiWrapper(position);
            if (wrapper != null && wrapper.clocked) {
                // The badge box is the bitmap width plus padding wide and ends padding/2 inside
                // the row's right edge.
                int right = child.getRight() - padding / 2;
                int left = right - badgeBitmap.getWidth() - padding;

                int top = child.getTop();
                int bottom = child.getBottom();
                int height = bottom - top;

                int b = top;
                int t = bottom;
                // Rows taller than the bitmap height plus padding get the badge centred. For
                // example, height 200, bitmap 40 and padding 50 give top+55 to top+145.
                if (height - badgeBitmap.getHeight() - padding > 0) {
                    b = top + (height / 2) - (badgeBitmap.getHeight() / 2 + padding / 2);
                    t = top + (height / 2) + (badgeBitmap.getHeight() / 2 + padding / 2);
                } else if (position == 0) {
                    b = top;
                    t = top + padding + badgeBitmap.getHeight();
                } else if (position == parent.getAdapter().getItemCount() - 1) {
                    b = bottom - padding - badgeBitmap.getHeight();
                    t = bottom;
                } else {
                    t = bottom + padding / 2;
                    b = bottom - padding / 2 - badgeBitmap.getHeight();
                }

                // b is the rect's top and t is its bottom.
                Rect dstRect = new Rect(left, b, right, t);
                c.drawBitmap(badgeBitmap, srcRect, dstRect, paint);
            }
        }
    }

    /**
     * After this the decoration must not draw again, because a recycled bitmap cannot be drawn.
     */
    public void recycleBitmap(){
        if (badgeBitmap != null)
            badgeBitmap.recycle();
    }
}
