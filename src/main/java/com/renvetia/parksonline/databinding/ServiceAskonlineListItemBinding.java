/*
 * Binds one question card of an online-ask list to a ServiceAskOnlineListResponse.ListBean.
 * setItem stores the bean, sets bit 1 and schedules a rebind; invalidateAll sets bit 2. When
 * either bit is set, executeBindings clears the flags under the lock and builds an ask-time line
 * from a string resource. It also builds a bracketed reply state, coloured by whether it matches
 * the literal "未回复", and copies the title and content, writing four TextViews.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.renvetia.model.protocol.servicecenter.ServiceAskOnlineListResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class ServiceAskonlineListItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @Nullable
    private ServiceAskOnlineListResponse.ListBean item;
    @NonNull
    public final CardView cardView;
    /**
     * Holds the same root CardView as cardView, under a second public name.
     */
    public final CardView itemLayout;
    @NonNull
    private final TextView askTimeText;
    @NonNull
    private final TextView isReplyText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView contentText;
    private long mDirtyFlags = -1;

    public ServiceAskonlineListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root CardView is at slot 0, then askTimeText, isReplyText, titleText and contentText
        // at slots 1 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.cardView = (CardView) bindings[0];
        this.itemLayout = this.cardView;
        this.cardView.setTag(null);
        this.askTimeText = (TextView) bindings[1];
        this.askTimeText.setTag(null);
        this.isReplyText = (TextView) bindings[2];
        this.isReplyText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 2 alone forces every view to refresh. It leaves the stored item untouched.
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
     * Id 10 is cast to ListBean and passed to setItem. Every other id returns false, and a value
     * of the wrong type throws at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 10) {
            setItem((ServiceAskOnlineListResponse.ListBean) variable);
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
     * Null is accepted. The card then shows the ask-time tip followed by " : null", and "[null]"
     * as the reply state.
     */
    public void setItem(@Nullable ServiceAskOnlineListResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // These three are assigned on both branches below, so they need no initial value.
        String itemAskTimeTipJavaLangStringString;
        int isReplyTextAndroidColorYqRedDownColor;
        String isReplyBracketText;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ServiceAskOnlineListResponse.ListBean item = this.item;
        String itemGetTitle = null;
        String itemGetContent = null;
        // Everything the card shows is derived in this block. The write block below does nothing
        // unless this block ran.
        if ((dirtyFlags & 3) != 0) {
            String itemGetCreatTime = null;
            String itemGetIsReply = null;
            if (item != null) {
                itemGetCreatTime = item.getCreatTime();
                itemGetTitle = item.getTitle();
                itemGetIsReply = item.getIsReply();
                itemGetContent = item.getContent();
            }
            // Joins the service_asktime_tip resource text, a literal " : " and the creation time,
            // so a tip "T" and time "t" give "T : t".
            itemAskTimeTipJavaLangStringString = this.askTimeText.getResources().getString(R.string.service_asktime_tip) + " : " + itemGetCreatTime;
            // isNoReply is the result of StringUtils.isSameNonEmpty with the literal "未回复" against
            // the reply state.
            boolean isNoReply = StringUtils.isSameNonEmpty("未回复", itemGetIsReply);
            if (isNoReply) {
                dirtyFlags |= 8;
            } else {
                dirtyFlags |= 4;
            }
            // Matching items get yq_red_down_color and all others yq_green_up_color, resolved from
            // isReplyText's resources.
            isReplyTextAndroidColorYqRedDownColor = isNoReply ? getColorFromResource(this.isReplyText, R.color.yq_red_down_color) : getColorFromResource(this.isReplyText, R.color.yq_green_up_color);
            isReplyBracketText = "[" + itemGetIsReply + "]";
        } else {
            // The write block checks the same mask, so these values are never applied.
            isReplyTextAndroidColorYqRedDownColor = 0;
            itemAskTimeTipJavaLangStringString = null;
            isReplyBracketText = null;
        }
        if ((3 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.askTimeText, itemAskTimeTipJavaLangStringString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.isReplyText, isReplyBracketText);
            // The colour is set right after the reply text, so both reflect the same item.
            this.isReplyText.setTextColor(isReplyTextAndroidColorYqRedDownColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemGetTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemGetContent);
        }
    }

    /**
     * Accepts only a view tagged "layout/yq_service_askonline_list_item_0". Any other tag,
     * including null, throws RuntimeException with the tag in its message.
     */
    @NonNull
    public static ServiceAskonlineListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/yq_service_askonline_list_item_0".equals(view.getTag())) {
            return new ServiceAskonlineListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
