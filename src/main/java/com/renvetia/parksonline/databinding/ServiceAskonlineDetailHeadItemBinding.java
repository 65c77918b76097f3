/*
 * Fills the header of a question detail view from a ServiceAskWrap. setItem, or setVariable with
 * id 10, stores the wrap, sets bit 1 and schedules a rebind; invalidateAll sets bit 2 instead.
 * executeBindings snapshots and clears the flags under the lock. When either bit is set (mask 3),
 * it copies the title, content, user name, creation time and a bracketed reply state into five
 * TextViews.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.servicecenter.ServiceAskWrap;

public class ServiceAskonlineDetailHeadItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Written by setItem outside the lock. executeBindings reads it once per pass.
     */
    @Nullable
    private ServiceAskWrap item;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView userNameText;
    @NonNull
    private final TextView createTimeText;
    @NonNull
    private final TextView isReplyText;
    /**
     * All bits stay set until the constructor's invalidateAll() call replaces them with bit 2.
     */
    private long mDirtyFlags = -1;

    public ServiceAskonlineDetailHeadItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root LinearLayout at 0 and the five TextViews at 1 to 5. Each cast is
        // fixed by that order.
        Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.userNameText = (TextView) bindings[3];
        this.userNameText.setTag(null);
        this.createTimeText = (TextView) bindings[4];
        this.createTimeText.setTag(null);
        this.isReplyText = (TextView) bindings[5];
        this.isReplyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 2 forces a full refresh. executeBindings tests it together with bit 1, so either one is
     * enough to rewrite all five texts.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 10 goes to setItem and returns true; anything else returns false. The cast throws if the
     * value for id 10 is not a ServiceAskWrap.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 10) {
            setItem((ServiceAskWrap) variable);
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
     * Null is accepted. executeBindings then writes null to four of the texts and "[null]" to the
     * reply text.
     */
    public void setItem(@Nullable ServiceAskWrap item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String itemGetTitle;
        String itemGetCreatTime;
        String itemGetUserName;
        String itemGetContent;
        // Initialised to null so the bracket text can still be built when item is null.
        String isAskReply = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ServiceAskWrap item = this.item;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                isAskReply = item.getIsReply();
                itemGetTitle = item.getTitle();
                itemGetCreatTime = item.getCreatTime();
                itemGetUserName = item.getUserName();
                itemGetContent = item.getContent();
            } else {
                itemGetTitle = null;
                itemGetCreatTime = null;
                itemGetUserName = null;
                itemGetContent = null;
            }
            // Wraps the reply state in brackets, e.g. getIsReply() returning "x" gives "[x]".
            isAskReply = "[" + isAskReply + "]";
        } else {
            // When neither bit is set, the write block below is skipped, so these nulls are never
            // applied.
            itemGetTitle = null;
            itemGetCreatTime = null;
            itemGetUserName = null;
            itemGetContent = null;
        }
        // All five TextViews are set in one step, only after every value has been read from the
        // same item snapshot.
        if ((3 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemGetTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemGetContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, itemGetUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, itemGetCreatTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.isReplyText, isAskReply);
        }
    }

    /**
     * Accepts only a view tagged "layout/yq_service_askonline_detail_head_item_0". Any other tag,
     * or none, throws RuntimeException naming the tag.
     */
    @NonNull
    public static ServiceAskonlineDetailHeadItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/yq_service_askonline_detail_head_item_0".equals(view.getTag())) {
            return new ServiceAskonlineDetailHeadItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
