/*
 * Binds one comment of an activity detail to a layout with an avatar image, user name, time and
 * comment text, and exposes the comment action text view for callers to wire up. setItem, or
 * setVariable with id 18, stores the comment, sets dirty bit 1 and requests a rebind.
 * executeBindings then reads four strings from the comment. It hands the user image value to
 * ImageBindings.loadHeadImage and writes the rest into text views. invalidateAll sets bit 2, which
 * refreshes the same views without a new comment. The dirty flags are guarded by the binding's
 * lock.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.servicecenter.ServiceActivityDetailResponse;
import cn.renvetia.support.binding.ImageBindings;

import com.renvetia.parksonline.R;

public class ActivityDetailCommentItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView actionText;
    /**
     * Always the same view object as actionText, assigned from it in the constructor.
     */
    public final TextView replyButton;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView commentDesc;
    @NonNull
    public final ImageView userAvatar;
    @NonNull
    public final TextView addTime;
    @NonNull
    public final TextView userName;
    @Nullable
    private ServiceActivityDetailResponse.DetailBean.CommentBean item;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.comment_action, 5);
    }

    public ActivityDetailCommentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 root, 1 avatar, 2 user name, 3 time and 4 comment text come from tags, and
        // 5 is the action view found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionText = (TextView) bindings[5];
        // replyButton is only a second name for the action view, so code using either field acts
        // on one view.
        this.replyButton = this.actionText;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentDesc = (TextView) bindings[4];
        this.commentDesc.setTag(null);
        this.userAvatar = (ImageView) bindings[1];
        this.userAvatar.setTag(null);
        this.addTime = (TextView) bindings[3];
        this.addTime.setTag(null);
        this.userName = (TextView) bindings[2];
        this.userName.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with no comment set yet, it writes nulls to every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit that executeBindings tests through mask 3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 18 is accepted; passing a value that is not a CommentBean with that id fails at
        // the cast with ClassCastException.
        if (variableId == 18) {
            setItem((ServiceActivityDetailResponse.DetailBean.CommentBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable ServiceActivityDetailResponse.DetailBean.CommentBean item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks a new comment while keeping any pending bit 2.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock lets a concurrent setItem set
            // a fresh bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemAddTime = null;
        String itemUserImg = null;
        String itemCommentDesc = null;
        String itemUserName = null;
        ServiceActivityDetailResponse.DetailBean.CommentBean item = this.item;

        // Either bit 1 or bit 2 triggers the read; a null comment leaves all four values null.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                // read item.addTime
                itemAddTime = item.getAddTime();
                // read item.userImg
                itemUserImg = item.getUserImg();
                // read item.commentDesc
                itemCommentDesc = item.getCommentDesc();
                // read item.userName
                itemUserName = item.getUserName();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.commentDesc, itemCommentDesc);
            // The avatar goes through ImageBindings.loadHeadImage instead of a text adapter, and
            // it receives null when there is no comment.
            ImageBindings.loadHeadImage(this.userAvatar, itemUserImg);
            TextViewBindingAdapter.setText(this.addTime, itemAddTime);
            TextViewBindingAdapter.setText(this.userName, itemUserName);
        }
    }

    @NonNull
    public static ActivityDetailCommentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view from another layout, or one with no
        // tag, ends in a RuntimeException that names the tag found.
        if (!"layout/yq_service_activity_detail_comment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailCommentItemBinding(bindingComponent, view);
    }
}
