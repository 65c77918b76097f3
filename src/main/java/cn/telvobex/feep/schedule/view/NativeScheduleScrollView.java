package cn.telvobex.feep.schedule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.haibuzou.datepicker.calendar.views.WeekView;

/**
 * Scrolls the month calendar and the day list; once the month is scrolled away the week row and
 * its shadow stay pinned on top.
 */
public class NativeScheduleScrollView extends ScrollView {
    private WeekView weekView;
    private View shadowView;

    public NativeScheduleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWeekView(WeekView weekView) {
        this.weekView = weekView;
    }

    public void setShadowView(View shadowView) {
        this.shadowView = shadowView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int visibility = t > 0 ? View.VISIBLE : View.GONE;
        if (weekView != null) weekView.setVisibility(visibility);
        if (shadowView != null) shadowView.setVisibility(visibility);
    }
}
