package cn.telvobex.feep.commonality.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.support.v7.widget.AppCompatTextView;

/**
 * A check mark with three states: 0 unchecked, 1 checked, 2 partly checked (some of a group).
 * A tap toggles between checked and unchecked and reports the new state.
 */
public class ThreeStateCheckBox extends AppCompatTextView {

    public interface OnCheckStateListener {
        void onCheckStateChange(android.view.View v, int state);
    }

    private static final String[] MARKS = {"\u2610", "\u2611", "\u25A3"};

    private int checkStateType;
    private OnCheckStateListener onCheckStateListener;

    public ThreeStateCheckBox(Context context) {
        this(context, null);
    }

    public ThreeStateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#2E7BD6"));
        setTextSize(20);
        setCheckStateType(0);
        setOnClickListener(v -> {
            setCheckStateType(checkStateType == 1 ? 0 : 1);
            if (onCheckStateListener != null) {
                onCheckStateListener.onCheckStateChange(this, checkStateType);
            }
        });
    }

    public void setCheckStateType(int checkStateType) {
        this.checkStateType = checkStateType;
        setText(MARKS[checkStateType]);
    }

    public int getCheckStateType() {
        return checkStateType;
    }

    public void setOnCheckStateListener(OnCheckStateListener onCheckStateListener) {
        this.onCheckStateListener = onCheckStateListener;
    }
}
