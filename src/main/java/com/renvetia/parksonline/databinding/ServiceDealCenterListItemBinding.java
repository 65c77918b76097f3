/*
 * Binds one list row, tagged "layout/yq_service_deal_center_list_item_0", to a
 * ServiceDealListResponse.ListBean. It fills a status icon, a status text and its colour, a date,
 * an enterprise name, a title and a comment status. setItem marks bit 0x1 and asks for a rebind,
 * while invalidateAll sets bit 0x2. On each pass, executeBindings first reads every value out of
 * the item, including the icon and colour that ServiceDealListAdapter computes from the status. It
 * then writes all of them to the views in one block. The container view is exposed by id but is
 * never written here.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.function.servicecenter.adapter.ServiceDealListAdapter;

import com.renvetia.parksonline.R;

public class ServiceDealCenterListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private cn.renvetia.model.protocol.servicecenter.ServiceDealListResponse.ListBean item;
    @NonNull
    public final LinearLayout container;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Points to the same object as rootLayout. Callers can reach the row root through this public
     * name while rootLayout stays private.
     */
    public final LinearLayout itemLayout;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView dateText;
    @NonNull
    private final TextView enterpriseNameText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView commentStatusText;
    private long dirtyFlags = -1;

    public ServiceDealCenterListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds an 8-slot array. Slots 0 to 6 are tagged views: the root, the icon and five
        // texts. Slot 7 is the container, found by its id.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.itemLayout = this.rootLayout;
        // Tag clearing covers only the tag-mapped views. The id-mapped container in slot 7 is not
        // touched.
        this.rootLayout.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.enterpriseNameText = (TextView) bindings[4];
        this.enterpriseNameText.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.commentStatusText = (TextView) bindings[6];
        this.commentStatusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means "rebind everything"; bit 0x1 is left for item changes made through
            // setItem.
            dirtyFlags = 0x2L;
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
        // Accepts only id 10, which it passes to setItem; it returns false for any other id.
        if (variableId == 10) {
            setItem((cn.renvetia.model.protocol.servicecenter.ServiceDealListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the item and sets bit 0x1 under the lock before the rebind is requested, so the
     * pending pass is sure to see the change.
     */
    public void setItem(@Nullable cn.renvetia.model.protocol.servicecenter.ServiceDealListResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All the locals start as null or 0, so a null item leaves every text empty. The status
        // colour and icon come only from what the adapter helpers return for a null status.
        cn.renvetia.model.protocol.servicecenter.ServiceDealListResponse.ListBean item = this.item;
        int statusTextColorValue = 0;
        java.lang.String stringUtilsIsNotEmptyItemCommentStatus = null;
        java.lang.String itemStauts = null;
        java.lang.String itemEnterpriseName = null;
        android.graphics.drawable.Drawable adapterGetStatusDrawableItemStauts = null;
        java.lang.String itemTitle = null;
        java.lang.String itemCommentStatus = null;
        java.lang.String itemCreatTime = null;

        // Runs when either the item bit or the invalidate-all bit is set. With flags 0x2 after
        // construction, or 0x3 after a setItem, the result of & 0x3 is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemStauts = item.getStauts();
            }
            // Derives the text colour from the status string read just above, so the status must
            // be read first.
            statusTextColorValue = ServiceDealListAdapter.getStatusColor(itemStauts);
            if (item != null) {
                itemEnterpriseName = item.getEnterpriseName();
            }
            // The icon depends only on the status string, the same input that the colour uses.
            adapterGetStatusDrawableItemStauts = ServiceDealListAdapter.getStatusDrawable(itemStauts);
            if (item != null) {
                itemTitle = item.getTitle();
            }
            if (item != null) {
                itemCommentStatus = item.getCommentStatus();
            }
            if (item != null) {
                itemCreatTime = item.getCreatTime();
            }
            // The comment-status text receives the raw comment status, copied unchanged into this
            // local.
            stringUtilsIsNotEmptyItemCommentStatus = itemCommentStatus;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, adapterGetStatusDrawableItemStauts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemStauts);
            // Applies the adapter's colour directly with setTextColor, without going through a
            // binding adapter.
            this.statusText.setTextColor(statusTextColorValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemCreatTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.enterpriseNameText, itemEnterpriseName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentStatusText, stringUtilsIsNotEmptyItemCommentStatus);
        }
    }

    @NonNull
    public static ServiceDealCenterListItemBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any root whose tag does not match this row layout.
        if (!"layout/yq_service_deal_center_list_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ServiceDealCenterListItemBinding(bindingComponent, root);
    }

    static {
        // Only the container is mapped by id, to slot 7. All the other views are found through
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
    }
}
