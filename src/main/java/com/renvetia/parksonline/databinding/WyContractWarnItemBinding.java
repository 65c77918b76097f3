/*
 * Binds a contract warning row to one ListBean. setItem stores the bean and sets bit 0x1, and
 * invalidateAll sets 0x2. On either bit, executeBindings prefixes three bean values with localized
 * labels and writes them to the countdown, limit and client-name views. Each label is rebuilt on
 * every pass because it is joined to a bean value.
 */
package com.renvetia.parksonline.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.yqwy.YqwyContractWarnListResponse.ListBean;

import com.renvetia.parksonline.R;

/**
 * 物业 => 合同预警列表项
 */
public class WyContractWarnItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final TextView countdownText;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView clientNameText;
    @NonNull
    private final TextView limitText;

    @Nullable
    private ListBean item;

    private long dirtyFlags = -1L;

    public WyContractWarnItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Four slots: the root at 0, clientNameText at 1, limitText at 2 and countdownText at 3.
        // None of them is found by id.
        final Object[] mBindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.countdownText = (TextView) mBindings[3];
        this.countdownText.setTag(null);
        this.rootLayout = (LinearLayout) mBindings[0];
        this.rootLayout.setTag(null);
        this.clientNameText = (TextView) mBindings[1];
        this.clientNameText.setTag(null);
        this.limitText = (TextView) mBindings[2];
        this.limitText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 is accepted; a wrong object type under it throws a
        // ClassCastException on the cast.
        if (variableId == 10) {
            setItem((ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable ListBean item) {
        this.item = item;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Listeners hear of property 10 at once, but the text only changes when the scheduled
        // rebind runs executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ListBean item = this.item;
        String dateExpiredCountdown = null;
        String dateExpiredLimit = null;
        String clientName = null;

        // The mapping is DAYS to countdownText, ZWC08 to limitText and ZWC11 to clientNameText. A
        // null item leaves all three raw values null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                dateExpiredCountdown = item.getDAYS();
                dateExpiredLimit = item.getZWC08();
                clientName = item.getZWC11();
            }
            // Each label is read from the resources of the view it is written to.
            Resources resource = this.countdownText.getResources();
            String countdownTemplate = resource.getString(R.string.property_date_countdown);
            // The countdown label uses a space and a full-width "：", the limit uses " : " and the
            // client name uses ": ". For example, value "30" under label L gives "L ：30".
            dateExpiredCountdown = countdownTemplate + " ：" + dateExpiredCountdown;
            Resources limitResource = this.limitText.getResources();
            String limitTemplate = limitResource.getString(R.string.property_date_limit);
            dateExpiredLimit = limitTemplate + " : " + dateExpiredLimit;

            Resources clientResource = this.clientNameText.getResources();
            String clientTemplate = clientResource.getString(R.string.property_client_name);
            clientName = clientTemplate + ": " + clientName;
        }

        // This uses the same 0x3 mask as the computation, so views are written exactly when their
        // values were rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countdownText, dateExpiredCountdown);
            TextViewBindingAdapter.setText(this.clientNameText, clientName);
            TextViewBindingAdapter.setText(this.limitText, dateExpiredLimit);
        }
    }

    @NonNull
    public static WyContractWarnItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that shows the actual tag.
        if (!"layout/yq_wy_contract_warn_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WyContractWarnItemBinding(bindingComponent, view);
    }
}
