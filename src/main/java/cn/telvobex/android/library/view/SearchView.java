/*
 * An EditText that, while its text is empty, draws a fixed hint string with an optional icon to
 * its left, with the pair centered in the view. Icon size, text size and color are fields that
 * initPaint copies into one shared Paint during construction, so only values set before that call
 * reach the Paint. onAttachedToWindow sizes the icon to an iconSize square.
 */
package cn.telvobex.android.library.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

public class SearchView extends EditText {

    float iconSize = 0, textSize = 0;
    int textColor = Color.BLACK;
    Drawable icon;
    Paint paint;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initPaint();
    }

    private void initAttributes(Context context, AttributeSet attrs) {
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHint(canvas);
    }

    private void drawHint(Canvas canvas) {
        if (getText().toString().length() == 0) {
            String hint = "搜索";
            float textWidth = paint.measureText(hint);
            float textHeight = measureTextHeight(paint);
            // The icon, an 8 px gap and the text are centered as one row: width 300, iconSize 40
            // and text width 100 give (300-40-100-8)/2 = 76.
            float dx = (getWidth() - iconSize - textWidth - 8.0F) / 2;
            float dy = (getHeight() - iconSize) / 2;
            canvas.save();
            // Adding the scroll offsets keeps the hint in the visible area when the field's
            // content is scrolled.
            canvas.translate(dx + getScrollX(), dy + getScrollY());
            if (icon != null) {
                icon.draw(canvas);
            }
            // The baseline centers the full font box (bottom minus top) vertically in the view. dy
            // is subtracted because the canvas was already translated by it.
            canvas.drawText(hint, (getScrollX() + iconSize + 8.0F), getHeight() - (getHeight() - textHeight) / 2 + getScrollY() - paint.getFontMetrics().bottom - dy, paint);
            canvas.restore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (icon != null) {
            try {
                icon.setBounds(0, 0, (int) iconSize, (int) iconSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (icon != null) {
            icon.setCallback(null);
            icon = null;
        }
        super.onDetachedFromWindow();
    }

    public float measureTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.bottom - fontMetrics.top;
    }

}
