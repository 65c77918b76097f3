/*
 * Binds one history row of the meter-record list to a HistoryListBean. The constructor maps five
 * tagged views, aliases the root as meterNumberView, clears the tags and schedules a first bind.
 * setItem stores the bean and sets bit 0x1. executeBindings reads five strings from the bean,
 * joins the recorded total with its unit for the value view, and copies cost type, time and
 * recorder into their views unchanged.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertyRecordOnlineResponse;

/**
 * 物业费 》 抄表记录 item
 * <p>
 */

public class PropertyRecordOnlineItemBinding extends ViewDataBinding {

    @NonNull
    public static PropertyRecordOnlineItemBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/yq_property_record_online_item_0".equals(view.getTag())) {
            // A view from any other layout, or a view with no tag, throws a RuntimeException
            // before any cast is tried.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PropertyRecordOnlineItemBinding(bindingComponent, view);
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * All views are found by tag, and none has an ID entry.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final LinearLayout root;
    /**
     * The constructor sets this to the same LinearLayout as root, so both fields refer to one
     * view.
     */
    public final LinearLayout meterNumberView;
    @NonNull
    public final TextView tvRecordValue;
    @NonNull
    private final TextView tvCostType;
    @NonNull
    private final TextView tvRecordMan;
    @NonNull
    private final TextView tvRecordTime;
    // variables
    @Nullable
    private PropertyRecordOnlineResponse.DetailBean.HistoryListBean item;

    public PropertyRecordOnlineItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the value, 2 the cost type, 3 the time and 4 the recorder.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tvRecordValue = (TextView) bindings[1];
        this.tvRecordValue.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.meterNumberView = this.root;
        this.root.setTag(null);
        this.tvCostType = (TextView) bindings[2];
        this.tvCostType.setTag(null);
        this.tvRecordTime = (TextView) bindings[3];
        this.tvRecordTime.setTag(null);
        this.tvRecordMan = (TextView) bindings[4];
        this.tvRecordMan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means invalidate-all, and the item uses bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Binding ID 10 is the item. Other IDs return false, and a value of another type throws
        // ClassCastException.
        if (variableId == 10) {
            setItem((PropertyRecordOnlineResponse.DetailBean.HistoryListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable PropertyRecordOnlineResponse.DetailBean.HistoryListBean item) {
        this.item = item;
        synchronized (this) {
            // Locked so the item bit cannot slip between executeBindings reading and clearing the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under one lock means a setItem during binding triggers another
            // pass instead of being dropped.
            mDirtyFlags = 0;
        }
        PropertyRecordOnlineResponse.DetailBean.HistoryListBean item = this.item;
        java.lang.String itemRecordingTotal = null;
        java.lang.String itemCostType = null;
        java.lang.String itemRecordingTime = null;
        java.lang.String itemRecordingMan = null;
        java.lang.String tvRecordValueText = null;
        java.lang.String itemRecordingUnit = null;

        // Mask 0x3 covers the item bit and invalidate-all.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the item is null, all five locals stay null. The value view then shows
                // "nullnull", and the other three views get null.
                if (item != null) {
                    // read item.recordingTotal
                    itemRecordingTotal = item.getRecordingTotal();
                    // read item.costType
                    itemCostType = item.getCostType();
                    // read item.recordingTime
                    itemRecordingTime = item.getRecordingTime();
                    // read item.recordingMan
                    itemRecordingMan = item.getRecordingMan();
                    // read item.recordingUnit
                    itemRecordingUnit = item.getRecordingUnit();
                }


                // read item.recordingTotal + item.recordingUnit
                tvRecordValueText = itemRecordingTotal + itemRecordingUnit;
                // The joined text has no space between total and unit. A total of "12.5" with a
                // unit of "t" shows as "12.5t".
                tvRecordValueText = "" + tvRecordValueText;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the value text is derived. The other three strings are passed through as read.
            TextViewBindingAdapter.setText(this.tvRecordValue, tvRecordValueText);
            TextViewBindingAdapter.setText(this.tvCostType, itemCostType);
            TextViewBindingAdapter.setText(this.tvRecordTime, itemRecordingTime);
            TextViewBindingAdapter.setText(this.tvRecordMan, itemRecordingMan);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
