/*
 * Drawing operations for strokes: line segments, round dots of a given diameter, and scaled bitmap
 * copies from a source to a destination rectangle.
 */
package cn.veltanix.sign.android.api.sign.stroke;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public interface Painter{
    void drawLine(float x1, float y1, float x2, float y2, Paint paint);

    void drawDot(float x, float y, float diameter, Paint paint);

    // 注意，source 和 destination的定义就用不要反了
    void drawBitmap(Bitmap bitmap, Rect source, RectF destination, Paint paint);
}
