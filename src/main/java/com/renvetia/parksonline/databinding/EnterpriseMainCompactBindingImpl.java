/*
 * Concrete binding for the compact enterprise main layout, which has no plan, apply or qmd module
 * layouts and no plan image. Its ID table has 22 entries filling slots 7 to 28, with slot 0 the
 * root and slots 1 to 6 the tagged text views. The constructor passes null to the base class for
 * the four missing views. Rebinding follows the same path as the full binding: setters set flag
 * bits under the lock, and executeBindings copies six response strings into the text views.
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

public class EnterpriseMainCompactBindingImpl extends EnterpriseMainBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // From slot 19 on, the numbering differs from the full layout's table; for example,
        // yq_bus_apply_img is slot 21 here and 24 there, so the two tables and their casts are not
        // interchangeable.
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
        sViewsWithIds.put(R.id.yq_bus_apply_img, 21);
        sViewsWithIds.put(R.id.yq_bus_memo_img, 22);
        sViewsWithIds.put(R.id.yq_bus_funnel_img, 23);
        sViewsWithIds.put(R.id.yq_bus_qmd_img, 24);
        sViewsWithIds.put(R.id.yq_bus_project_img, 25);
        sViewsWithIds.put(R.id.yq_bus_online_img, 26);
        sViewsWithIds.put(R.id.bus_apps, 27);
        sViewsWithIds.put(R.id.list_myfollow, 28);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public EnterpriseMainCompactBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots cover the root and 28 views, four fewer than the full layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array because mapBindings has to run inside the this(...) call, before any
     * statement; each cast must match the table above.
     */
    private EnterpriseMainCompactBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four nulls in the argument list stand for yqBusModuleApply, yqBusModulePlan,
        // yqBusModuleQmd and yqBusPlanImg, the base fields marked @Nullable.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[27]
            , (LinearLayout) bindings[18]
            , (NoScrollListView) bindings[28]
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
            , (ImageView) bindings[21]
            , (ImageView) bindings[19]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[23]
            , (ImageView) bindings[22]
            , null
            , null
            , null
            , (ImageView) bindings[26]
            , null
            , (ImageView) bindings[25]
            , (ImageView) bindings[24]
    		, (ImageView) bindings[20]);
        // The root from slot 0 is held only here, privately.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags of the six text views in slots 1 to 6, which were located by tag;
        // ID-found views keep theirs.
        this.monthIntentText.setTag(null);
        this.monthSignText.setTag(null);
        this.yearIntentText.setTag(null);
        this.yearSignText.setTag(null);
        this.yqBusCloseText.setTag(null);
        this.yqBusFlowText.setTag(null);
        setRootTag(root);
        // Sets bit 1 and schedules the first pass before any response is set, so the six texts
        // start as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Uses the same variable ID 15 as the full layout, so callers can set the response without
        // knowing which layout was inflated.
        if (variableId == 15) {
            setResponse((EnterpriseMainResponse) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void setResponse(@Nullable EnterpriseMainResponse response) {
        this.mResponse = response;
        synchronized(this) {
            // Flags 0x2 OR 0x1 give 0x3, which executeBindings handles like either bit alone.
            mDirtyFlags |= 0x1L;
        }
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
        // Copying and zeroing under one lock means a setter that runs during this pass triggers
        // its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnterpriseMainResponse response = mResponse;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null response leaves all six strings null.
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
        // Writes just the six texts; the other views are not touched here.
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
