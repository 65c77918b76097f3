package cn.telvobex.feep.schedule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Day list inside the schedule scroll view: measured at its full height so the outer view scrolls.
 */
public class NativeScheduleListView extends ListView {

    public NativeScheduleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
