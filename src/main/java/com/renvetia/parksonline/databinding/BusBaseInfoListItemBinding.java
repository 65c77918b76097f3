/*
 * Fills a two-line list row with the title and content of one base-info entry. setItem, or
 * setVariable with id 10, stores the entry, sets bit 1 and requests a rebind. The later
 * executeBindings pass copies the title and content into the two text views. Bit 2 is the
 * full-refresh bit set by invalidateAll, so mask 3 covers both reasons to rebind.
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

import cn.renvetia.model.protocol.ga.GaProjectBaseInfoResponse;

public class BusBaseInfoListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView contentText;
    private long dirtyFlags;
    @Nullable
    private GaProjectBaseInfoResponse.ListBean item;

    public BusBaseInfoListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // There are three bound views: the root in slot 0 and the two text views in slots 1 and 2.
        // All are found by binding tag, since no ids are mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        contentText = (TextView) bindings[2];
        contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = null;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor runs this after mapping, so the first pass writes both text views
            // even if setItem is never called.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 10) {
            setItem((GaProjectBaseInfoResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable GaProjectBaseInfoResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // notifyPropertyChanged informs observers registered for id 10 before the rebind is
        // requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GaProjectBaseInfoResponse.ListBean item = this.item;
        String content = null;
        title = null;
        // A null item leaves both strings null, so a reused row is cleared instead of keeping the
        // previous entry's text.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                title = item.getTitle();
                content = item.getContent();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.contentText, content);
        }
    }

    @NonNull
    public static BusBaseInfoListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check stops a view inflated from another layout from being bound, since its
        // slots would not match these casts.
        if (!"layout/yq_ga_bus_base_info_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BusBaseInfoListItemBinding(bindingComponent, view);
    }
}
