/*
 * Draws spanned text without an underline, even though it is an UnderlineSpan.
 */
package cn.renvetia.support.view;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 文字修改为没有下划线
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Runs after super, which enables underlining.
        ds.setUnderlineText(false);
    }
}
