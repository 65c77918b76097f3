/*
 * Turns one reply object into the text of three views: a "name : " label, the comment text and the
 * add time. setReply() stores the reply and sets bit 0x1, invalidateAll() sets bit 0x2, and
 * executeBindings() takes and clears the bits under the lock, then rewrites all three text views
 * when either bit is set. A null reply leaves every text null, and the label then becomes empty.
 * bind() checks the layout tag before it builds the binding.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.renvetia.model.protocol.servicecenter.ServiceActivityDetailResponse;

import com.renvetia.parksonline.R;

/**
 * Binds one reply row: the "name : " label, the comment text and the add time. The views in slots
 * 4 and 5 are found by id, and executeBindings() never writes them.
 */
public class ServiceActivityDetailReplyItemBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    private final android.widget.TextView userName;
    @NonNull
    private final android.widget.TextView commentText;
    @NonNull
    public final android.widget.TextView addTime;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    // variables
    @Nullable
    private ServiceActivityDetailResponse.DetailBean.ReplyBean reply;

    /**
     * All bits are set at first, and the constructor's invalidateAll() call reduces this to 0x2.
     */
    private long dirtyFlags = -1;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps two view ids to slots 4 and 5 of the bindings array. These sit beyond the root in
        // slot 0 and the three tagged text views in slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.uname, 5);
    }

    public ServiceActivityDetailReplyItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 to 3 come from the layout's binding tags, and 4 and 5 come
        // from the id map above.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Views taken from the id map get no setTag(null). Only the root and the three text views
        // that executeBindings() writes are cleared.
        this.image = (android.widget.ImageView) bindings[4];
        this.userName = (android.widget.TextView) bindings[1];
        this.userName.setTag(null);
        this.commentText = (android.widget.TextView) bindings[2];
        this.commentText.setTag(null);
        this.addTime = (android.widget.TextView) bindings[3];
        this.addTime.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass finds all views in
        // place.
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 18 is the only variable id this binding accepts. Any other id returns false and leaves
        // the state unchanged.
        if (variableId == 18) {
            setReply((ServiceActivityDetailResponse.DetailBean.ReplyBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setReply(@Nullable ServiceActivityDetailResponse.DetailBean.ReplyBean reply) {
        this.reply = reply;
        synchronized (this) {
            // The reply is stored before its bit is set, so the next executeBindings() pass reads the new value.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setReply() call during this pass
        // sets bit 0x1 again and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        java.lang.String userNameJavaLangObjectNullCommentUserNameJavaLangStringUserNameCommentUserNameCommentUserName = null;
        java.lang.String commentCommentDesc = null;
        cn.renvetia.model.protocol.servicecenter.ServiceActivityDetailResponse.DetailBean.ReplyBean reply = this.reply;
        java.lang.String userNameComment = null;
        java.lang.String addTimeComment = null;
        // dirty flag calculations

        if ((dirtyFlags & 0x3L) != 0) {
            // Either bit 0x1 or bit 0x2 passes the 0x3 mask, so a new reply and a full refresh
            // take this same path and refresh all three views.
            if (reply != null) {
                // read reply.addTime
                addTimeComment = reply.getAddTime();
                // read reply.commentDesc
                commentCommentDesc = reply.getCommentDesc();
                // read reply.userName
                userNameComment = reply.getUserName();
            }

            // reply.userName == null ? "" : reply.userName + " : "
            userNameJavaLangObjectNullCommentUserNameJavaLangStringUserNameCommentUserNameCommentUserName = ((userNameComment) == (null)) ? ("") : ((userNameComment) + (" : "));
        }

        // batch executions
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a name of "abc" gives "abc : ". A null name, or a null reply, gives an
            // empty label rather than the text "null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameJavaLangObjectNullCommentUserNameJavaLangStringUserNameCommentUserNameCommentUserName);
            // The comment and the add time go to the adapter as they are, so these views get null
            // text when the reply or that field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, commentCommentDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addTime, addTimeComment);
        }
    }
    @NonNull
    public static ServiceActivityDetailReplyItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Because the comparison starts from the string constant, a null tag does not throw here.
        // It fails the check, and the exception message ends in "null".
        if (!"layout/yq_service_activity_detail_reply_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceActivityDetailReplyItemBinding(bindingComponent, view);
    }

}
