/*
 * Shows an animated row of dots beside a hint. While it runs, the text view cycles every 800 ms
 * through empty, two dots and four dots, and stop hides both views.
 */
package cn.telvobex.feep.robot.util;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class DotsAnimator {

    private Handler handler = new Handler();
    private Runnable dotsRunnable = new Runnable() {
        @Override
        public void run() {
            if (textView == null || handler == null) {
                return;
            }
            // The cycle goes from empty to "..", then to "....", then back to empty. Text that
            // contains no dots is left as it is, but the loop still reschedules.
            String text = TextUtils.isEmpty(textView.getText()) ? "" : textView.getText().toString();
            if (TextUtils.isEmpty(text)) {
                text = "..";
            } else if (text.contains("....")) {
                text = "";
            } else if (text.contains("..")) {
                text = "....";
            }
            textView.setText(text);
            // Calling start from inside the runnable posts it again, and that keeps the loop going
            // until stop.
            start();
        }
    };
    private TextView textView;
    private TextView hintView;

    public DotsAnimator(TextView textView, TextView hintView) {
        this.textView = textView;
        this.hintView = hintView;
    }

    public void start() {
        if (handler == null || dotsRunnable == null) {
            return;
        }
        // The first tick comes 800 ms after start, but the views are made visible right away.
        handler.postDelayed(dotsRunnable, 800);
        if (textView != null && textView.getVisibility() == View.GONE) {
            textView.setVisibility(View.VISIBLE);
        }
        if (hintView != null && hintView.getVisibility() == View.GONE) {
            hintView.setVisibility(View.VISIBLE);
        }
    }

    public void stop() {
        if (handler == null || dotsRunnable == null) {
            return;
        }
        // removeCallbacks drops every pending post of the runnable, which ends the loop.
        handler.removeCallbacks(dotsRunnable);
        if (textView != null && textView.getVisibility() == View.VISIBLE) {
            textView.setVisibility(View.GONE);
        }
        if (hintView != null && hintView.getVisibility() == View.VISIBLE) {
            hintView.setVisibility(View.GONE);
        }
    }

}
