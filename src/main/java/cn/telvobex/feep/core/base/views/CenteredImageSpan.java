/*
 * Draws a drawable inside text, centred vertically on its line: getSize makes the line's
 * ascent-to-descent span equal the drawable height, and draw shifts the canvas so the drawable
 * sits midway between the line's top and bottom.
 */
package cn.telvobex.feep.core.base.views;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan
{
	public CenteredImageSpan(Drawable b)
	{
		super(b);
	}

	/**
	 * 将文字和图片居中显示
	 */
	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
	{
		Drawable drawable = getDrawable();

		Rect rect = drawable.getBounds();

		if (fm != null)
		{
			Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();

			int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
			int drHeight = rect.bottom - rect.top;

			// Example: a 40px drawable and a 20px font give top 15 and bottom 25, so ascent -25
			// and descent 15 span exactly 40px.
			int top = drHeight / 2 - fontHeight / 4;
			int bottom = drHeight / 2 + fontHeight / 4;

			fm.ascent = -bottom;
			fm.top = -bottom;
			fm.bottom = top;
			fm.descent = top;
		}

		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
	{
		Drawable drawable = getDrawable();
		canvas.save();

		int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;

		// 计算y方向的位移
		canvas.translate(x, transY);
		drawable.draw(canvas);
		canvas.restore();
	}
}
