/*
 * Binds one reply row of an ask's track: reply type, time and content text, the type's color, and
 * whether the row's divider shows. The constructor captures five tagged views, clears their tags
 * and calls invalidateAll() for a first pass. setReply() or setVariable() stores a ReplyListBean,
 * sets bit 1 and requests a rebind. executeBindings() then snapshots and clears the bits, reads
 * the bean once and writes all five views in one block. No view here is looked up by id, which is
 * why the id map is null.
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

import cn.renvetia.model.protocol.servicecenter.ServiceTutorAskDetailResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class ServiceTrackAskItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // Dirty bits: 1 = bound item changed, 2 = rebind everything.
    private long dirtyFlags = -1L;
    @Nullable
    private ServiceTutorAskDetailResponse.DetailBean.ReplyListBean reply;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView replyTypeText;
    @NonNull
    private final TextView replyTimeText;
    @NonNull
    private final TextView contentText;
    @NonNull
    public final View replyDivider;

    public ServiceTrackAskItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // mapBindings puts each view that carries a binding tag at its tag's index in a five-slot
        // array. A slot left empty would make the setTag(null) below throw NullPointerException.
        Object[] bindings = mapBindings(bindingComponent, view, 5, includes, viewsWithIds);
        this.replyDivider = (View) bindings[2];
        this.replyDivider.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyTypeText = (TextView) bindings[1];
        this.replyTypeText.setTag(null);
        this.replyTimeText = (TextView) bindings[3];
        this.replyTimeText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static ServiceTrackAskItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout string is accepted. Any other tag, null
        // included, falls through to the throw, which quotes the tag.
        if ("layout/yq_service_track_ask_list_item_0".equals(view.getTag())) {
            return new ServiceTrackAskItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces any pending bits. executeBindings() treats bits 1 and 2 alike.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 10 is handled, and a value of another type under that id fails the cast with
        // ClassCastException. Any other id returns false.
        if (variableId == 10) {
            setReply((ServiceTutorAskDetailResponse.DetailBean.ReplyListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setReply(@Nullable ServiceTutorAskDetailResponse.DetailBean.ReplyListBean Reply) {
        // The bean is stored first, so the pass that requestRebind() schedules reads it. Several
        // calls before that pass leave only the last bean bound.
        this.reply = Reply;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int textColorCommon0Color = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String ReplyListBeanContent = null;
        boolean ReplyListBeanIsLastOne = false;
        String ReplyReplyTimeDesc = null;
        String ReplyReplyType = null;
        ServiceTutorAskDetailResponse.DetailBean.ReplyListBean Reply = this.reply;
        int replyDividerVisibilityViewGONEViewVISIBLE1 = 0;
        boolean ReplyReplyTypeEqualsReplyType0Reply1 = false;
        // Bit 1 from setReply() and bit 2 from invalidateAll() both pass this mask, so either one
        // recomputes and rewrites every view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Reply != null) {
                ReplyListBeanIsLastOne = Reply.isLastOne();
                ReplyReplyTimeDesc = Reply.getReplyTimeDesc();
                ReplyReplyType = Reply.getReplyType();
                ReplyListBeanContent = Reply.getContent();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (ReplyListBeanIsLastOne) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: isLastOne() true gives GONE and hides the divider. False, or a null reply,
            // gives VISIBLE.
            replyDividerVisibilityViewGONEViewVISIBLE1 = ReplyListBeanIsLastOne ? View.GONE : View.VISIBLE;
            // The type is compared with a fixed literal through StringUtils.isSame. A match colors
            // the type text yq_green_up_color and anything else gets yq_8A_color, both resolved
            // from the type text's resources.
            ReplyReplyTypeEqualsReplyType0Reply1 = StringUtils.isSame("回答", ReplyReplyType);
            if ((dirtyFlags & 0x3L) != 0) {
                if (ReplyReplyTypeEqualsReplyType0Reply1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (ReplyReplyTypeEqualsReplyType0Reply1) {
                textColorCommon0Color = getColorFromResource(this.replyTypeText, R.color.yq_green_up_color);
            } else {
                textColorCommon0Color = getColorFromResource(this.replyTypeText, R.color.yq_8A_color);
            }
        }
        if ((0x3L & dirtyFlags) != 0) {
            this.replyDivider.setVisibility(replyDividerVisibilityViewGONEViewVISIBLE1);
            TextViewBindingAdapter.setText(this.replyTypeText, ReplyReplyType);
            this.replyTypeText.setTextColor(textColorCommon0Color);
            TextViewBindingAdapter.setText(this.replyTimeText, ReplyReplyTimeDesc);
            TextViewBindingAdapter.setText(this.contentText, ReplyListBeanContent);
        }
    }
}
