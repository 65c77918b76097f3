/*
 * Span that replaces its text range with a rounded, filled tag drawn behind the text. getSize
 * measures the text plus padding on both sides and stores that width. draw then paints a rectangle
 * of that width and draws the text inset by the padding.
 */
package cn.renvetia.support.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ReplacementSpan;

public class TagSpan extends ReplacementSpan {

    /**
     * Set in getSize and read in draw, so the layout's measuring pass must run before drawing.
     */
    private int width;

    private int backgroundColor;

    private int textColor;

    private int padding;

    public TagSpan(int backgroundColor, int textColor, int padding) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.padding = padding;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // The font metrics argument is left untouched, so the tag does not change the line height.
        // For example, 40px of text with padding 8 gives width 56.
        width = (int) (paint.measureText(text, start, end) + 2 * padding);
        return width;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        // The rectangle spans from ascent to descent around the baseline y, not the line's top and
        // bottom, so it hugs the glyphs.
        RectF rect = new RectF(x, y + paint.ascent(), width + x, y + paint.descent());
        // padding also serves as the corner radius on both axes.
        canvas.drawRoundRect(rect, padding, padding, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
    }
}
