/*
 * Binds one service-application row to an IndustryServiceInfoResponse.ListBean. The title shows
 * getSP_TITLE(), the time line shows the industry_apply_time label plus getCREATE_TIME(), and a
 * status text shows getFLOW_STATUS_VAL(). The status text is hidden with GONE when
 * StringUtils.isEmpty reports it empty. setServiceInfo() stores the bean and raises bit 0, and
 * invalidateAll() sets bit 1. executeBindings() takes and clears both under the lock before
 * recomputing and applying every value.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.industry.IndustryServiceInfoResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class IndustryServiceItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    private IndustryServiceInfoResponse.ListBean serviceInfo;
    private long dirtyFlags = -1;

    public IndustryServiceItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // All four slots come from binding tags: slot 0 is the root, 1 the status, 2 the title and
        // 3 the time text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleText = ((TextView) bindings[2]);
        this.titleText.setTag(null);
        this.statusText = ((TextView) bindings[1]);
        this.statusText.setTag(null);
        this.timeText = ((TextView) bindings[3]);
        this.timeText.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static IndustryServiceItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // A root whose tag is not exactly this layout's string, null included, makes bind() throw
        // RuntimeException with the tag it found.
        if (!"layout/yq_industry_service_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryServiceItemBinding(component, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 for a full pass; the constructor calls this so the first
            // executeBindings() fills every view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 10 routes to setServiceInfo(); a value of another type throws
        // ClassCastException, and other ids return false.
        if (variableId == 10) {
            setServiceInfo((IndustryServiceInfoResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setServiceInfo(@Nullable IndustryServiceInfoResponse.ListBean serviceInfo) {
        // Null is accepted; the next pass sets a null title and status, and the time line reads
        // the label plus " : null".
        this.serviceInfo = serviceInfo;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing the field inside the same lock as the copy means a bit raised during this
            // pass is kept for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String createTime = null;
        cn.renvetia.model.protocol.industry.IndustryServiceInfoResponse.ListBean serviceInfo = this.serviceInfo;
        java.lang.String S_P_TITLE = null;
        java.lang.String FLOW_STATUS_VAL = null;
        java.lang.String createTimeValue = null;
        boolean FLOW_STATUS_VALEmpty = false;
        int FLOW_STATUS_VALVisible = 0;

        // Mask 3 is bit 0 (serviceInfo set) or bit 1 (full rebind from invalidateAll()).
        if ((dirtyFlags & 3L) != 0) {
            if (serviceInfo != null) {
                createTime = serviceInfo.getCREATE_TIME();
                S_P_TITLE = serviceInfo.getSP_TITLE();
                FLOW_STATUS_VAL = serviceInfo.getFLOW_STATUS_VAL();
            }
            // The label comes from the time view's resources, followed by " : " and the raw
            // create-time string.
            createTimeValue = timeText.getResources().getString(R.string.industry_apply_time) + " : " + createTime;
            // For example, a status that StringUtils.isEmpty reports empty gives GONE for the
            // status view; any other status gives VISIBLE.
            FLOW_STATUS_VALEmpty = StringUtils.isEmpty(FLOW_STATUS_VAL);
            if ((dirtyFlags & 3L) != 0) {
                if (FLOW_STATUS_VALEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            FLOW_STATUS_VALVisible = FLOW_STATUS_VALEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, S_P_TITLE);
            // The status text is written even when the view is hidden, so it is current whenever a
            // later bean makes it visible.
            this.statusText.setVisibility(FLOW_STATUS_VALVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, FLOW_STATUS_VAL);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, createTimeValue);
        }
    }
}
