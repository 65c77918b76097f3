/*
 * Fills one card of the ask list from a ListBean. The avatar is loaded through
 * ImageBindings.loadImage, the asker and time are plain text, and the reply status is shown as
 * text whose background drawable and text color both follow one check of the status. setItem() or
 * setVariable(10, …) stores the item and sets bit 1, invalidateAll() sets bit 2, and each requests
 * a rebind. executeBindings() takes and clears the bits under the lock, reads the item once and
 * writes all four bound views in one pass.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renvetia.model.protocol.servicecenter.ServiceTutorAskListResponse;
import cn.renvetia.support.binding.ImageBindings;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

/**
 * Binds one ask list card: avatar, asker, time and reply status. contentText in slot 5 is found by
 * id only. It stays public and is not written by executeBindings(), and its tag is not cleared.
 */
public class ServiceTutorAskItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 5 comes after the root at 0 and the tagged views at 1–4, which is why the
        // constructor sizes the array at 6.
        viewsWithIds.put(R.id.aks_content, 5);
    }

    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView askUserText;
    @Nullable
    private ServiceTutorAskListResponse.ListBean item;
    @NonNull
    private final TextView askTimeText;
    @NonNull
    private final TextView replyStatusText;
    // Dirty bits: 1 = bound item changed, 2 = rebind everything.
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final CardView cardView;

    public ServiceTutorAskItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 6, includes, viewsWithIds);
        this.contentText = (TextView) bindings[5];
        // Slot 0 is the root, so cardView is the view this binding was created for. setRootTag()
        // below then links this binding to it.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.askUserText = (TextView) bindings[2];
        this.askUserText.setTag(null);
        this.askTimeText = (TextView) bindings[3];
        this.askTimeText.setTag(null);
        this.replyStatusText = (TextView) bindings[4];
        this.replyStatusText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static ServiceTutorAskItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout tag is accepted. Any other tag, including null,
        // reaches the throw, whose message includes the tag.
        if ("layout/yq_service_tutor_ask_list_item_0".equals(view.getTag())) {
            return new ServiceTutorAskItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces any pending bit 1. Both take the same path in executeBindings().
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
        // Only id 10 is handled; an object of another type fails the cast. Any other id returns
        // false so the caller knows it was not taken.
        if (variableId == 10) {
            setItem((ServiceTutorAskListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable ServiceTutorAskListResponse.ListBean Item) {
        // The item is stored before bit 1 is set and the rebind is requested, so the scheduled
        // pass binds it. Repeated calls before that pass leave only the last item.
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        Drawable replyStatusTextAndroidDrawableReplyStatusTextEqualsReplyStatus16415yesDrawableYqGreenUpBoundBgDrawableYqRedDownBoundBg = null;
        int replyStatusTextTextColorReplyStatusTextEqualsReplyStatus16415yesReplyStatus16415no = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemAskTime = null;
        String itemAskUserImg = null;
        String itemIsReply = null;
        String itemAskUser = null;
        ServiceTutorAskListResponse.ListBean item = this.item;
        // Bit 1 from setItem() or bit 2 from invalidateAll() lets this block run, and the write
        // block below uses the same mask.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemAskUser = item.getAskUser();
                itemIsReply = item.getIsReply();
                itemAskTime = item.getAskTime();
                itemAskUserImg = item.getAskUserImg();
            }
            // This single isSame check of the status against a fixed literal drives two choices. A
            // match gives the yq_green_up_bound_bg background and yq_green_up_color text, and
            // otherwise the view gets yq_red_down_bound_bg and yq_red_down_color. The badge's fill
            // and text color therefore always switch together.
            boolean ItemIsReplyReplyStatusTextEqualsReplyStatus16415yesItemIsReply = StringUtils.isSame("已回复", itemIsReply);
            if ((dirtyFlags & 0x3L) != 0) {
                if (ItemIsReplyReplyStatusTextEqualsReplyStatus16415yesItemIsReply) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
            if (ItemIsReplyReplyStatusTextEqualsReplyStatus16415yesItemIsReply) {
                replyStatusTextAndroidDrawableReplyStatusTextEqualsReplyStatus16415yesDrawableYqGreenUpBoundBgDrawableYqRedDownBoundBg = getDrawableFromResource(this.replyStatusText, R.drawable.yq_green_up_bound_bg);
            } else {
                replyStatusTextAndroidDrawableReplyStatusTextEqualsReplyStatus16415yesDrawableYqGreenUpBoundBgDrawableYqRedDownBoundBg = getDrawableFromResource(this.replyStatusText, R.drawable.yq_red_down_bound_bg);
            }
            if (ItemIsReplyReplyStatusTextEqualsReplyStatus16415yesItemIsReply) {
                replyStatusTextTextColorReplyStatusTextEqualsReplyStatus16415yesReplyStatus16415no = getColorFromResource(this.replyStatusText, R.color.yq_green_up_color);
            } else {
                replyStatusTextTextColorReplyStatusTextEqualsReplyStatus16415yesReplyStatus16415no = getColorFromResource(this.replyStatusText, R.color.yq_red_down_color);
            }
        }
        // The status view shows the raw status string, with its background set before its text and
        // color. A null item sends null to the avatar load and to every text.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindings.loadImage(this.avatarImage, itemAskUserImg);
            TextViewBindingAdapter.setText(this.askUserText, itemAskUser);
            TextViewBindingAdapter.setText(this.askTimeText, itemAskTime);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.replyStatusText, replyStatusTextAndroidDrawableReplyStatusTextEqualsReplyStatus16415yesDrawableYqGreenUpBoundBgDrawableYqRedDownBoundBg);
            TextViewBindingAdapter.setText(this.replyStatusText, itemIsReply);
            this.replyStatusText.setTextColor(replyStatusTextTextColorReplyStatusTextEqualsReplyStatus16415yesReplyStatus16415no);
        }
    }
}
