package cn.renvetia.support.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetia.parksonline.R;

public class SegmentView extends LinearLayout {

    public interface OnSegmentClickListener {
        void onSegmentClick(View v, int position);
    }

    private OnSegmentClickListener listener;
    private int selected = -1;

    public SegmentView(Context context) {
        this(context, null);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void addSegment(String text, int position) {
        TextView segment = new TextView(getContext());
        segment.setText(text);
        segment.setGravity(Gravity.CENTER);
        segment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        segment.setPadding(padding * 2, padding, padding * 2, padding);
        segment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = indexOfChild(v);
                select(index);
                if (listener != null) {
                    listener.onSegmentClick(v, index);
                }
            }
        });
        addView(segment, Math.max(0, Math.min(position, getChildCount())),
                new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        select(selected);
    }

    public void setSegmentText(String text, int position) {
        if (position < getChildCount()) {
            ((TextView) getChildAt(position)).setText(text);
        } else {
            addSegment(text, position);
        }
    }

    public void setSegmentDefault(int position) {
        select(position);
    }

    public void setOnSegmentViewClickListener(OnSegmentClickListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        selected = position;
        int primary = getResources().getColor(R.color.yq_primary);
        for (int i = 0; i < getChildCount(); i++) {
            TextView segment = (TextView) getChildAt(i);
            boolean on = i == position;
            segment.setSelected(on);
            segment.setBackgroundColor(on ? primary : Color.WHITE);
            segment.setTextColor(on ? Color.WHITE : primary);
        }
    }
}
