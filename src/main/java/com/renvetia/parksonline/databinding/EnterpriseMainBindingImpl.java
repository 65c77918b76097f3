/*
 * Concrete binding for the full enterprise main layout. Its static table maps 26 view IDs to slots
 * 7 to 32 of the array that mapBindings fills. Slot 0 is the root and slots 1 to 6 are the six
 * text views found by their binding tags. The constructor hands each slot to the base class,
 * clears the tags of the tagged views, registers the binding on the root and invalidates.
 * setResponse and setVariable set bit 0, and executeBindings copies six strings from the response
 * into the text views.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.business.EnterpriseMainResponse;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

import com.renvetia.parksonline.R;

public class EnterpriseMainBindingImpl extends EnterpriseMainBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor; for example,
        // list_myfollow goes to slot 32, which is cast to NoScrollListView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.project_follow, 8);
        sViewsWithIds.put(R.id.project_close, 9);
        sViewsWithIds.put(R.id.project_month_intent, 10);
        sViewsWithIds.put(R.id.month_intent_img, 11);
        sViewsWithIds.put(R.id.project_month_sign, 12);
        sViewsWithIds.put(R.id.month_sign_img, 13);
        sViewsWithIds.put(R.id.project_year_intent, 14);
        sViewsWithIds.put(R.id.year_intent_img, 15);
        sViewsWithIds.put(R.id.project_year_sign, 16);
        sViewsWithIds.put(R.id.year_sign_img, 17);
        sViewsWithIds.put(R.id.bus_local_apps, 18);
        sViewsWithIds.put(R.id.yq_bus_center_img, 19);
        sViewsWithIds.put(R.id.yq_bus_track_img, 20);
        sViewsWithIds.put(R.id.yq_bus_module_plan, 21);
        sViewsWithIds.put(R.id.yq_bus_plan_img, 22);
        sViewsWithIds.put(R.id.yq_bus_module_apply, 23);
        sViewsWithIds.put(R.id.yq_bus_apply_img, 24);
        sViewsWithIds.put(R.id.yq_bus_memo_img, 25);
        sViewsWithIds.put(R.id.yq_bus_funnel_img, 26);
        sViewsWithIds.put(R.id.yq_bus_module_qmd, 27);
        sViewsWithIds.put(R.id.yq_bus_qmd_img, 28);
        sViewsWithIds.put(R.id.yq_bus_project_img, 29);
        sViewsWithIds.put(R.id.yq_bus_online_img, 30);
        sViewsWithIds.put(R.id.bus_apps, 31);
        sViewsWithIds.put(R.id.list_myfollow, 32);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public EnterpriseMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) call because Java allows no statement before a
        // constructor call; the size 33 covers slots 0 to 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the filled array so each slot can be cast and passed to the base constructor in its
     * parameter order; a wrong index or type throws ClassCastException here.
     */
    private EnterpriseMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[31]
                , (LinearLayout) bindings[18]
                , (NoScrollListView) bindings[32]
                , (ImageView) bindings[11]
                , (TextView) bindings[3]
                , (ImageView) bindings[13]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[16]
                , (VpSwipeRefreshLayout) bindings[7]
                , (ImageView) bindings[15]
                , (TextView) bindings[5]
                , (ImageView) bindings[17]
                , (TextView) bindings[6]
                , (ImageView) bindings[24]
                , (ImageView) bindings[19]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[26]
                , (ImageView) bindings[25]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[21]
                , (RelativeLayout) bindings[27]
                , (ImageView) bindings[30]
                , (ImageView) bindings[22]
                , (ImageView) bindings[29]
                , (ImageView) bindings[28]
        		, (ImageView) bindings[20]	
        		);
        // The root from slot 0 is kept here, privately, and is not passed to the base class.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These six text views were located by binding tag, so their tags are cleared; views found
        // by ID keep theirs.
        this.monthIntentText.setTag(null);
        this.monthSignText.setTag(null);
        this.yearIntentText.setTag(null);
        this.yearSignText.setTag(null);
        this.yqBusCloseText.setTag(null);
        this.yqBusFlowText.setTag(null);
        setRootTag(root);
        // Sets bit 1 and schedules the first pass, which writes null text into the six views if no
        // response has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from any setter or invalidateAll until executeBindings takes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only variable ID 15, the ID setResponse reports; other IDs return false and
        // change nothing, and a value of another type throws ClassCastException.
        if (variableId == 15) {
            setResponse((EnterpriseMainResponse) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so no change can arrive here.
        return false;
    }

    @Override
    public void setResponse(@Nullable EnterpriseMainResponse response) {
        this.mResponse = response;
        synchronized (this) {
            // Bit 0 is OR-ed in so a pending bit 1 survives; flags 0x2 become 0x3, handled like
            // either bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of variable 15 before scheduling the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String flow = null;
        String close = null;
        String yearIntent = null;
        String yearSign = null;
        String monthIntent = null;
        String monthSign = null;
        // Takes and clears the flags atomically, so a setResponse during this pass causes another
        // pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the field, so all six values come from the same response.
        EnterpriseMainResponse response = mResponse;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null response all six strings stay null, and the text views receive null.
                if (response != null) {
                    // read response.monthIntention
                    monthIntent = response.getMonthIntention();
                    // read response.flow
                    flow = response.getFlow();
                    // read response.yearIntention
                    yearIntent = response.getYearIntention();
                    // read response.monthSign
                    monthSign = response.getMonthSign();
                    // read response.close
                    close = response.getClose();
                    // read response.yearSign
                    yearSign = response.getYearSign();
                }
        }
        // Only the six text views are written here; the other views are left to whatever code
        // holds them.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthIntentText, monthIntent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthSignText, monthSign);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yearIntentText, yearIntent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yearSignText, yearSign);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yqBusCloseText, close);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yqBusFlowText, flow);
        }
    }
    // dirty flag: bit 0 = response changed, bit 1 = everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
