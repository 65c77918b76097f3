package cn.telvobex.feep.schedule.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One setting row of a new schedule: its label (android:text) on the left, the chosen value on the
 * right.
 */
public class SchedulePreferenceView extends LinearLayout {
    private final TextView valueView;

    public SchedulePreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence label = a.getText(0);
        a.recycle();
        TextView labelView = new TextView(context);
        labelView.setText(label);
        labelView.setTextColor(0xff333333);
        addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        valueView = new TextView(context);
        valueView.setTextColor(0xff666666);
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setClickable(true);
    }

    public void setScheduleText(int resId) {
        valueView.setText(resId);
    }

    public void setScheduleText(String text) {
        valueView.setText(text);
    }

    public String getScheduleText() {
        return valueView.getText().toString();
    }
}
