/*
 * Renders one reply row of a question thread from a ReplyListBean. setItem stores the bean and
 * sets bit 1, and invalidateAll sets bit 2. When either bit is set, executeBindings reads the
 * creation time, last-one flag, asked label and content, then derives the divider's visibility and
 * the label's text colour. The flags are synchronized on the binding, and the item is read once
 * into a local per pass.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.servicecenter.ServiceAskOnlineDetailResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class ServiceAskonlineDetailItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Public so callers can reach the divider. Every binding pass still overwrites its visibility.
     */
    @NonNull
    public final View divider;
    @Nullable
    private ServiceAskOnlineDetailResponse.DetailBean.ReplyListBean item;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView isAskedText;
    @NonNull
    private final TextView creatTimeText;
    @NonNull
    private final TextView contentText;
    private long mDirtyFlags = -1;

    public ServiceAskonlineDetailItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, isAskedText 1, divider 2, creatTimeText 3, contentText 4. The casts
        // rely on this order.
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.isAskedText = (TextView) bindings[1];
        this.isAskedText.setTag(null);
        this.creatTimeText = (TextView) bindings[3];
        this.creatTimeText.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 10 is handled, by casting to ReplyListBean and calling setItem. Other ids return
        // false, and a value of the wrong type throws at the cast.
        if (variableId == 10) {
            setItem((ServiceAskOnlineDetailResponse.DetailBean.ReplyListBean) variable);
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
     * Null is accepted. isLastOne then stays false, so the divider stays visible, and the three
     * texts are set from null values.
     */
    public void setItem(@Nullable ServiceAskOnlineDetailResponse.DetailBean.ReplyListBean item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // These defaults matter only when the mask-3 blocks are skipped, and then no view is
        // written.
        boolean isAnswer = false;
        int isAskedTextAndroidColorYqGreenUpColor = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ServiceAskOnlineDetailResponse.DetailBean.ReplyListBean item = this.item;
        String itemGetIsAsked = null;
        String itemGetCreatTime = null;
        boolean isLastOne = false;
        String itemGetContent2 = null;
        int dividerVisibility = 0;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                itemGetCreatTime = item.getCreatTime();
                isLastOne = item.isLastOne();
                itemGetIsAsked = item.getIsAsked();
                itemGetContent2 = item.getContent();
            }
            // The final reply has no divider below it. Every other entry keeps it VISIBLE.
            if (isLastOne) {
                // Example: dirtyFlags 1 with a last reply becomes 1|32 = 33, while a middle reply
                // gives 1|16 = 17.
                dirtyFlags |= 32;
            } else {
                dirtyFlags |= 16;
            }
            if (isLastOne) {
                dividerVisibility = View.GONE;
            } else {
                dividerVisibility = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // isAnswer is the result of StringUtils.isSameNonEmpty with the literal "回答" against
            // the asked label.
            isAnswer = StringUtils.isSameNonEmpty("回答", itemGetIsAsked);
            if (isAnswer) {
                dirtyFlags |= 8;
            } else {
                dirtyFlags |= 4;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // The colour is resolved from isAskedText's resources on each pass: yq_green_up_color
            // when isAnswer holds, yq_8A_color otherwise.
            isAskedTextAndroidColorYqGreenUpColor = isAnswer ? getColorFromResource(this.isAskedText, R.color.yq_green_up_color) : getColorFromResource(this.isAskedText, R.color.yq_8A_color);
        }
        // Visibility, text and colour are all set whenever mask 3 matches, so a recycled row never
        // keeps the previous item's divider or label colour.
        if ((3 & dirtyFlags) != 0) {
            this.divider.setVisibility(dividerVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.isAskedText, itemGetIsAsked);
            this.isAskedText.setTextColor(isAskedTextAndroidColorYqGreenUpColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.creatTimeText, itemGetCreatTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, itemGetContent2);
        }
    }

    /**
     * Throws RuntimeException unless the view's tag is
     * "layout/yq_service_askonline_detail_item_0". A null tag fails too.
     */
    @NonNull
    public static ServiceAskonlineDetailItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/yq_service_askonline_detail_item_0".equals(view.getTag())) {
            return new ServiceAskonlineDetailItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
