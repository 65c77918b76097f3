/*
 * Overlay layout that, beyond inflating itself, sends back and settings key events to a key
 * listener set by the caller.
 */
package cn.telvobex.feep.addressbook.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.renvetia.parksonline.R;

public class LetterFloatingView extends LinearLayout {

    private View.OnKeyListener keyListener = null;

    public LetterFloatingView(Context context) {
        this(context, null);
    }


    public LetterFloatingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.addressbookoverlay, this);
    }

    public LetterFloatingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Back and settings keys are both reported to the listener as a back key press.
    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        // With a listener set, these keys are consumed here and never reach the children. Both the
        // down and the up event of a press are reported, and the event still carries its real
        // keycode.
        boolean result = true;
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_SETTINGS)
                && keyListener != null) {
            keyListener.onKey(this, KeyEvent.KEYCODE_BACK, event);
        } else {
            result = super.dispatchKeyEvent(event);
        }
        return result;
    }

    @Override public void setOnKeyListener(OnKeyListener l) {
        // Kept in its own field so dispatchKeyEvent can call it; passing it to the base class
        // keeps normal delivery for other keys.
        keyListener = l;
        super.setOnKeyListener(l);
    }
}
