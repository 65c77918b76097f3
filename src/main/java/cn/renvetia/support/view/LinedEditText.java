/*
 * Edit field that rules a line under each text line and fills the whole height with rules even
 * when the text is shorter, then draws the text over them.
 */
package cn.renvetia.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.renvetia.parksonline.R;

public class LinedEditText extends AppCompatEditText {

    private Rect textBounds;
    private Paint linePaint;

    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        textBounds = new Rect();
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setColor(context.getResources().getColor(R.color.yq_edit_note_line));
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // There are at least as many rules as fit in the view, and more once the text has more
        // lines, e.g. a 400 px view with 50 px lines gets 8.
        int lines = getHeight() / getLineHeight();
        if (getLineCount() > lines) {
            lines = getLineCount();
        }

        Rect r = textBounds;
        Paint p = linePaint;
        int baseline = getLineBounds(0, r);
        int lineHeight = getLineHeight();

        for (int i = 0; i < lines; i++) {
            // Rules sit 25 px below each baseline and are drawn before super.onDraw, so the text
            // paints over them.
            canvas.drawLine(r.left, baseline + 25, r.right, baseline + 25, p);
            baseline += lineHeight;
        }
        super.onDraw(canvas);
    }
}
