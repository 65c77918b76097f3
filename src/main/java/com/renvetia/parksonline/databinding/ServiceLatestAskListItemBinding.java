/*
 * Binds one "latest ask" row, tagged "layout/yq_service_latest_ask_list_item_0", to a
 * ServiceLatestAskListResponse.ListBean. It loads an avatar image and fills the name, ask-type,
 * time and content texts. The type text is hidden when StringUtils.isNotEmpty reports the ask type
 * as empty. setItem marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings reads the
 * item, decides the type text's visibility and then writes all the views. The reply action view is
 * exposed by id and is not written by this binding.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.support.binding.ImageBindings;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class ServiceLatestAskListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    @Nullable
    private cn.renvetia.model.protocol.servicecenter.ServiceLatestAskListResponse.ListBean item;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    private final TextView typeText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView replyAction;
    @NonNull
    public final TextView contentText;
    /**
     * Starts at -1 so the row is pending until the first pass. The constructor's invalidateAll
     * sets it to 0x2.
     */
    private long dirtyFlags = -1;

    public ServiceLatestAskListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds a 7-slot array. Slots 0 to 5 are tagged views (the root, the avatar and four
        // texts), and slot 6 is the reply action, found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.typeText = (TextView) bindings[3];
        this.typeText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.replyAction = (TextView) bindings[6];
        // The reply action is id-mapped and has no binding tag, so it is the one view here whose
        // tag is not cleared.
        this.contentText = (TextView) bindings[5];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 requests a full rebind; bit 0x1 is left for setItem.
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
        // Accepts only id 10, which it passes to setItem; any other id returns false.
        if (variableId == 10) {
            setItem((cn.renvetia.model.protocol.servicecenter.ServiceLatestAskListResponse.ListBean) variable);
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
     * Stores the item, sets bit 0x1 under the lock, notifies id 10 and requests a rebind, so the
     * next pass reads the new item.
     */
    public void setItem(@Nullable cn.renvetia.model.protocol.servicecenter.ServiceLatestAskListResponse.ListBean item) {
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
        // Swaps out the flags under the lock so that a concurrent setItem marks bits for the
        // following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int typeTextVISIBLEViewGONE = 0;
        boolean stringUtilsIsNotEmptyItemAskType = false;
        java.lang.String itemUserImg = null;
        java.lang.String itemAskType = null;
        java.lang.String itemUserName = null;
        java.lang.String itemCreatTime = null;
        java.lang.String itemContent = null;
        cn.renvetia.model.protocol.servicecenter.ServiceLatestAskListResponse.ListBean item = this.item;

        // Either bit triggers the reads. For example, the 0x2 left by the constructor gives 0x2 &
        // 0x3 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemCreatTime = item.getCreatTime();
            }
            if (item != null) {
                itemUserImg = item.getUserImg();
            }
            if (item != null) {
                itemUserName = item.getUserName();
            }
            if (item != null) {
                itemAskType = item.getAskType();
            }
            if (item != null) {
                itemContent = item.getContent();
            }
            // The visibility decision depends only on this check of the ask type, which is null
            // whenever the item is null.
            stringUtilsIsNotEmptyItemAskType = StringUtils.isNotEmpty(itemAskType);
            if((dirtyFlags & 0x3L) != 0) {
                if(stringUtilsIsNotEmptyItemAskType) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // Maps the check to a visibility: true gives View.VISIBLE, and false gives
                // View.GONE, so the empty type text takes no space in the row.
                typeTextVISIBLEViewGONE = stringUtilsIsNotEmptyItemAskType ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Hands the avatar view and the user image string to ImageBindings.loadHeadImage
            // instead of setting a drawable directly.
            ImageBindings.loadHeadImage(this.avatarImage, itemUserImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, itemAskType);
            // The visibility is applied right after the type text is written, in the same block,
            // so the two always match the same item.
            this.typeText.setVisibility(typeTextVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemCreatTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemContent);
        }
    }

    @NonNull
    public static ServiceLatestAskListItemBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root's tag is not this row layout's tag.
        if (!"layout/yq_service_latest_ask_list_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ServiceLatestAskListItemBinding(bindingComponent, root);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only reply_action is mapped by id, to slot 6.
        sViewsWithIds.put(R.id.reply_action, 6);
    }
}
