package cn.renvetia.support.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;

public class NumberAnimTextView extends TextView {
    private String numberString = "0";
    private String postfixString = "";
    private long duration = 1000;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPostfixString(String postfixString) {
        this.postfixString = postfixString == null ? "" : postfixString;
        setText(numberString + this.postfixString);
    }

    public void setNumberString(String numberString) {
        this.numberString = numberString;
        final BigDecimal end;
        try {
            end = new BigDecimal(numberString);
        } catch (NumberFormatException | NullPointerException e) {
            setText(numberString + postfixString);
            return;
        }
        final int scale = Math.max(end.scale(), 0);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BigDecimal value = end.multiply(new BigDecimal(String.valueOf(animation.getAnimatedValue())))
                        .setScale(scale, BigDecimal.ROUND_HALF_UP);
                setText(value.toPlainString() + postfixString);
            }
        });
        animator.start();
    }
}
