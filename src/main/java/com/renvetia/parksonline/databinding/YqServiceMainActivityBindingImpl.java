/*
 * Connects the service main layout to one ServiceMainResponse.DetailBean, showing its done
 * counter, completion rate and, for day, week, month and year, a count, a trend icon and a trend
 * color. The views are mapped into a 27-entry array; those the superclass declares go up through
 * its constructor and the rest are kept privately. setDetail and invalidateAll raise bits in
 * dirtyFlags and request a rebind. executeBindings swaps the flags to zero under the object lock
 * and, when either bit was raised, recomputes and writes all values from a single read of the
 * detail field.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.servicecenter.ServiceMainResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.CirclePercentView;
import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

import com.renvetia.parksonline.R;

/**
 * Binds the detail variable of YqServiceMainActivityBinding to the counters, rates, trend icons and
 * trend colors of the service main layout. Views the superclass exposes are passed up through its
 * constructor; the rest stay private here.
 */
public class YqServiceMainActivityBindingImpl extends YqServiceMainActivityBinding {

    /**
     * Null: the layout includes no other layouts, so no nested bindings are built.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps id-only views to array slots 11 through 26; the tagged views take 0 through 10, so the
     * array needs 27 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_layout, 11);
        sViewsWithIds.put(R.id.circleView, 12);
        sViewsWithIds.put(R.id.tip_1, 13);
        sViewsWithIds.put(R.id.tip_2, 14);
        sViewsWithIds.put(R.id.service_local_apps, 15);
        sViewsWithIds.put(R.id.yq_service_main_center_img, 16);
        sViewsWithIds.put(R.id.yq_service_main_news_img, 17);
        sViewsWithIds.put(R.id.yq_service_main_ask_img, 18);
        sViewsWithIds.put(R.id.yq_service_main_activity_img, 19);
        sViewsWithIds.put(R.id.yq_service_main_teacher_img, 20);
        sViewsWithIds.put(R.id.yq_service_main_analyse_img, 21);
        sViewsWithIds.put(R.id.yq_service_main_quality_img, 22);
        sViewsWithIds.put(R.id.yq_service_main_range_img, 23);
        sViewsWithIds.put(R.id.service_apps, 24);
        sViewsWithIds.put(R.id.lastask_list, 25);
        sViewsWithIds.put(R.id.loading_mask_view, 26);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Each private view below is written only by executeBindings and is not reachable from outside
     * this class.
     */
    @NonNull
    private final TextView doOverText;

    /**
     * Filled from slot 10; its icon shares the year trend with fourthText's color.
     */
    @NonNull
    private final ImageView yearTrendIcon;

    @NonNull
    private final TextView doOverRateText;

    @NonNull
    private final ImageView dayTrendIcon;

    @NonNull
    private final ImageView weekTrendIcon;

    @NonNull
    private final ImageView monthTrendIcon;

    // bit 0: detail changed, bit 1: everything invalidated
    private long dirtyFlags = -1L;

    /**
     * The view array is built in the argument list because the superclass constructor, which must
     * run first, needs views from it.
     */
    public YqServiceMainActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private YqServiceMainActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view type in the layout and the parameter order of the
        // YqServiceMainActivityBinding constructor. A wrong type throws ClassCastException on
        // inflation; a swapped pair of the same type silently wires the wrong view.
        super(bindingComponent, root, 0,
                (CirclePercentView) bindings[12],
                (NoScrollListView) bindings[25],
                (LoadingMaskView) bindings[26],
                (VpSwipeRefreshLayout) bindings[11],
                (RecyclerView) bindings[24],
                (TextView) bindings[7],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[9],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[14],
                (ImageView) bindings[19],
                (ImageView) bindings[21],
                (ImageView) bindings[18],
                (ImageView) bindings[16],
                (ImageView) bindings[17],
                (ImageView) bindings[22],
                (ImageView) bindings[23],
                (ImageView) bindings[20]);
        // The tags that let mapBindings locate these views are cleared once they are stored.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.doOverText = (TextView) bindings[1];
        this.doOverText.setTag(null);
        this.yearTrendIcon = (ImageView) bindings[10];
        this.yearTrendIcon.setTag(null);
        this.doOverRateText = (TextView) bindings[2];
        this.doOverRateText.setTag(null);
        this.dayTrendIcon = (ImageView) bindings[4];
        this.dayTrendIcon.setTag(null);
        this.weekTrendIcon = (ImageView) bindings[6];
        this.weekTrendIcon.setTag(null);
        this.monthTrendIcon = (ImageView) bindings[8];
        this.monthTrendIcon.setTag(null);
        // These four fields come from the superclass and were set by the super call; only their
        // tags are cleared here.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Ensures a first pass runs even before setDetail, writing all views from a null detail.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: the 0x2 bit by itself forces a complete rebind, so a
            // dropped 0x1 bit has no effect.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the writers' lock, so a bit raised on another thread is visible to this check.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 3 is accepted and routed through setDetail; other ids return false. A wrong
        // object type throws ClassCastException; null is accepted and clears the detail.
        if (variableId == 3) {
            setDetail((ServiceMainResponse.DetailBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so edits inside the current DetailBean do not refresh
        // the views until setDetail is called again.
        return false;
    }

    @Override
    public void setDetail(@Nullable ServiceMainResponse.DetailBean Detail) {
        // The field is declared in YqServiceMainActivityBinding. It is assigned before the flag is
        // set so the pass requested below reads the new value.
        this.detail = Detail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 3 changed; this does not itself update
        // any view.
        notifyPropertyChanged(3);
        // Calls made in quick succession share one scheduled pass, which sees only the last
        // detail.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // A single locked read-and-clear means a setDetail during the pass raises its bit
            // again and is picked up by a following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String detailDoingMonth = null;
        String detailDayTrend = null;
        String detailWeekTrend = null;
        String detailDoOverRate = null;
        String detailMonthTrend = null;
        String detailDoingDay = null;
        String detailYearTrend = null;
        String detailDoingYear = null;
        String detailDoingWeek = null;
        String detailDoOver = null;
        Drawable monthTrendDrawable = null;
        Drawable dayTrendDrawable = null;
        int dayTrendColor = 0;
        Drawable yearTrendDrawable = null;
        int yearTrendColor = 0;
        int monthTrendColor = 0;
        int weekTrendColor = 0;
        Drawable weekTrendDrawable = null;
        // A single read keeps all ten getters on one object even if the field is replaced during
        // the pass.
        ServiceMainResponse.DetailBean detail = this.detail;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so everything is
        // recomputed; at 0 the pass writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            // When the detail is null every string stays null, so the views are bound from null
            // instead of keeping old values.
            if (detail != null) {
                // read detail.doingMonth
                detailDoingMonth = detail.getDoingMonth();
                // read detail.doingDayTrend
                detailDayTrend = detail.getDoingDayTrend();
                // read detail.doingWeekTrend
                detailWeekTrend = detail.getDoingWeekTrend();
                // read detail.doOverRate
                detailDoOverRate = detail.getDoOverRate();
                // read detail.doingMonthTrend
                detailMonthTrend = detail.getDoingMonthTrend();
                // read detail.doingDay
                detailDoingDay = detail.getDoingDay();
                // read detail.doingYearTrend
                detailYearTrend = detail.getDoingYearTrend();
                // read detail.doingYear
                detailDoingYear = detail.getDoingYear();
                // read detail.doingWeek
                detailDoingWeek = detail.getDoingWeek();
                // read detail.doOver
                detailDoOver = detail.getDoOver();
            }

            // a trend of "UP" picks the green icon and color, otherwise the red ones
            boolean detailYearTrendEqualsUP = StringUtils.isSame("UP", detailYearTrend);
            boolean detailMonthTrendEqualsUP = StringUtils.isSame("UP", detailMonthTrend);
            boolean detailWeekTrendEqualsUP = StringUtils.isSame("UP", detailWeekTrend);
            boolean detailDayTrendEqualsUP = StringUtils.isSame("UP", detailDayTrend);

            if ((dirtyFlags & 0x3L) != 0) {
                if (detailYearTrendEqualsUP) {
                    dirtyFlags |= 0x80L | 0x20000L;
                } else {
                    dirtyFlags |= 0x40L | 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (detailMonthTrendEqualsUP) {
                    dirtyFlags |= 0x8L | 0x8000L;
                } else {
                    dirtyFlags |= 0x4L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (detailWeekTrendEqualsUP) {
                    dirtyFlags |= 0x800L | 0x2000L;
                } else {
                    dirtyFlags |= 0x400L | 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (detailDayTrendEqualsUP) {
                    dirtyFlags |= 0x20L | 0x200L;
                } else {
                    dirtyFlags |= 0x10L | 0x100L;
                }
            }

            // Each drawable is loaded through the icon it fills and each color through the text it
            // tints: year with fourthText, month with firstText, week with thirdText, day with
            // secondText.
            yearTrendDrawable = detailYearTrendEqualsUP ? getDrawableFromResource(yearTrendIcon, R.drawable.yq_icon_green_up) : getDrawableFromResource(yearTrendIcon, R.drawable.yq_icon_red_down);
            yearTrendColor = detailYearTrendEqualsUP ? getColorFromResource(fourthText, R.color.yq_green_up_color) : getColorFromResource(fourthText, R.color.yq_red_down_color);
            monthTrendColor = detailMonthTrendEqualsUP ? getColorFromResource(firstText, R.color.yq_green_up_color) : getColorFromResource(firstText, R.color.yq_red_down_color);
            monthTrendDrawable = detailMonthTrendEqualsUP ? getDrawableFromResource(monthTrendIcon, R.drawable.yq_icon_green_up) : getDrawableFromResource(monthTrendIcon, R.drawable.yq_icon_red_down);
            weekTrendColor = detailWeekTrendEqualsUP ? getColorFromResource(thirdText, R.color.yq_green_up_color) : getColorFromResource(thirdText, R.color.yq_red_down_color);
            weekTrendDrawable = detailWeekTrendEqualsUP ? getDrawableFromResource(weekTrendIcon, R.drawable.yq_icon_green_up) : getDrawableFromResource(weekTrendIcon, R.drawable.yq_icon_red_down);
            dayTrendDrawable = detailDayTrendEqualsUP ? getDrawableFromResource(dayTrendIcon, R.drawable.yq_icon_green_up) : getDrawableFromResource(dayTrendIcon, R.drawable.yq_icon_red_down);
            dayTrendColor = detailDayTrendEqualsUP ? getColorFromResource(secondText, R.color.yq_green_up_color) : getColorFromResource(secondText, R.color.yq_red_down_color);
        }

        // Same condition as above, so values computed there are always written here together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.doOverText, detailDoOver);
            ImageViewBindingAdapter.setImageDrawable(this.yearTrendIcon, yearTrendDrawable);
            TextViewBindingAdapter.setText(this.doOverRateText, detailDoOverRate);
            ImageViewBindingAdapter.setImageDrawable(this.dayTrendIcon, dayTrendDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.weekTrendIcon, weekTrendDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.monthTrendIcon, monthTrendDrawable);
            TextViewBindingAdapter.setText(this.firstText, detailDoingMonth);
            // setTextColor is called directly and applies the color on every pass, even when it
            // has not changed.
            this.firstText.setTextColor(monthTrendColor);
            TextViewBindingAdapter.setText(this.secondText, detailDoingDay);
            this.secondText.setTextColor(dayTrendColor);
            TextViewBindingAdapter.setText(this.thirdText, detailDoingWeek);
            this.thirdText.setTextColor(weekTrendColor);
            TextViewBindingAdapter.setText(this.fourthText, detailDoingYear);
            this.fourthText.setTextColor(yearTrendColor);
        }
    }

}
