/*
 * Keeps one announcement card in step with a ServiceNewsListResponse.ListBean. setItem, or
 * setVariable with id 10, stores the bean, sets bit 1 and schedules a rebind. executeBindings then
 * snapshots and clears the flags under the lock, reads the bean's strings, derives a personal flag
 * from the publish type and a read flag from the status, and writes text, drawables and visibility
 * to nine of the card's views. The flags are guarded by synchronized on the binding; the item
 * field itself is written outside the lock.
 */
package com.renvetia.parksonline.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renvetia.model.protocol.servicecenter.ServiceNewsListResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

/**
 * Binds one ServiceNewsListResponse.ListBean to an announcement card. Bit 1 of mDirtyFlags means
 * the item changed and bit 2 means every view must be refreshed. executeBindings() acts when either is set (mask
 * 3).
 */
public class ServiceAnnouncementListItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Both are null, so mapBindings gets no include table and no resource-id table for this
     * layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @Nullable
    private ServiceNewsListResponse.ListBean item;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final CardView cardView;
    /**
     * itemLayout holds the same root CardView object as cardView. Likewise actionView holds the
     * same view as remindText, which gives callers a second public name for it.
     */
    public final CardView itemLayout;
    @NonNull
    private final ImageView readIcon;
    @NonNull
    private final TextView typeText;
    @NonNull
    private final TextView remindText;
    public final TextView actionView;
    @NonNull
    private final TextView publishTimeText;
    @NonNull
    private final TextView publisherText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView readStateText;
    @NonNull
    private final TextView readCountText;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until the constructor's invalidateAll() call
     * replaces it with bit 2.
     */
    private long mDirtyFlags = -1;

    public ServiceAnnouncementListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 10-slot array by binding index. Slot 0 is the root card and slots 1 to 9 are the
        // child views assigned below, so each cast must match the view type at that index in the
        // layout.
        Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS);
        this.cardView = (CardView) bindings[0];
        this.itemLayout = this.cardView;
        // Clearing each binding tag after lookup frees the view tag. setRootTag then records this
        // binding on the root view.
        this.cardView.setTag(null);
        this.statusIcon = (ImageView) bindings[9];
        this.statusIcon.setTag(null);
        this.readIcon = (ImageView) bindings[1];
        this.readIcon.setTag(null);
        this.typeText = (TextView) bindings[2];
        this.typeText.setTag(null);
        this.remindText = (TextView) bindings[3];
        this.actionView = this.remindText;
        this.remindText.setTag(null);
        this.publishTimeText = (TextView) bindings[4];
        this.publishTimeText.setTag(null);
        this.publisherText = (TextView) bindings[5];
        this.publisherText.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.readStateText = (TextView) bindings[7];
        this.readStateText.setTag(null);
        this.readCountText = (TextView) bindings[8];
        this.readCountText.setTag(null);
        setRootTag(root);
        // Called last, so every field is assigned before the first full refresh is scheduled.
        invalidateAll();
    }

    /**
     * Sets only bit 2 and drops any pending bit 1. executeBindings tests both bits with mask 3, so
     * a pending item change is still covered by the full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Answers from the flags alone, because this binding holds no included child bindings.
     */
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
     * Only id 10 is accepted and routed to setItem. Any other id returns false so the caller knows
     * it was not handled. A value for id 10 that is not a ListBean throws ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 10) {
            setItem((ServiceNewsListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Local field count is 0, so no observable is registered and this callback never asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the bean before taking the lock, then sets bit 1, notifies property 10 and schedules
     * a rebind. A null item is accepted; executeBindings shows what the views then display.
     */
    public void setItem(@Nullable ServiceNewsListResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags in one locked step. A setItem that arrives during the pass
        // sets a fresh bit and triggers another pass, so the change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reads the field once into a local, so every view in this pass is bound from the same
        // bean even if setItem replaces it meanwhile.
        ServiceNewsListResponse.ListBean item = this.item;
        String itemGetPublishType = null;
        String itemGetNoRead = null;
        String itemGetStatus = null;
        String itemGetTitle = null;
        String itemGetType = null;
        String itemGetHaveRemind = null;
        String itemGetPublishTime = null;
        boolean isPersonal;
        String javaLangStringLeftBracketItemGetPublishType;
        Drawable androidDrawableStatusIconAndroidDrawableYqServiceRead1;
        String itemReadNoTip2JavaLangStringStringItemGetNoRead;
        int isPersonalVisibility;
        Drawable androidDrawableReadIconAndroidDrawableYqServiceAskread1;
        if ((dirtyFlags & 3) != 0) {
            // With a null item every getter value stays null. String concatenation then yields
            // "[null]" for the publisher text and the read-count tip followed by "null".
            if (item != null) {
                itemGetPublishType = item.getPublishType();
                itemGetNoRead = item.getNoRead();
                itemGetStatus = item.getStatus();
                itemGetTitle = item.getTitle();
                itemGetType = item.getType();
                itemGetHaveRemind = item.getHaveRemind();
                itemGetPublishTime = item.getPublishTime();
            }
            // isPersonal is the result of StringUtils.isSameNonEmpty with the literal "个人". isRead
            // below uses the literal "0" against the status.
            isPersonal = StringUtils.isSameNonEmpty("个人", itemGetPublishType);
            itemReadNoTip2JavaLangStringStringItemGetNoRead = this.readCountText.getResources().getString(R.string.service_readno_tip2) + itemGetNoRead;
            boolean isRead = StringUtils.isSameNonEmpty("0", itemGetStatus);
            // Example: a personal item arriving with dirtyFlags 1 becomes 1|8|512 = 521, so the
            // 512 test below passes and the 256 test fails. A non-personal item becomes 1|4|256 =
            // 261.
            if (isPersonal) {
                dirtyFlags = dirtyFlags | 8 | 512;
            } else {
                dirtyFlags = dirtyFlags | 4 | 256;
            }
            if (isRead) {
                dirtyFlags = dirtyFlags | 32 | 128;
            } else {
                dirtyFlags = dirtyFlags | 16 | 64;
            }
            // The publish type is shown in square brackets, e.g. "[个人]" for a personal item.
            javaLangStringLeftBracketItemGetPublishType = "[" + itemGetPublishType + "]";
            // Personal announcements hide the status icon and the read count.
            isPersonalVisibility = isPersonal ? View.GONE : View.VISIBLE;
            // A read item (status "0") gets yq_service_askread on readIcon and yq_service_read2 on
            // statusIcon. Any other status gets yq_service_read and yq_service_read1.
            if (isRead) {
                androidDrawableReadIconAndroidDrawableYqServiceAskread1 = getDrawableFromResource(this.readIcon, R.drawable.yq_service_askread);
            } else {
                androidDrawableReadIconAndroidDrawableYqServiceAskread1 = getDrawableFromResource(this.readIcon, R.drawable.yq_service_read);
            }
            if (isRead) {
                androidDrawableStatusIconAndroidDrawableYqServiceRead1 = getDrawableFromResource(this.statusIcon, R.drawable.yq_service_read2);
            } else {
                androidDrawableStatusIconAndroidDrawableYqServiceRead1 = getDrawableFromResource(this.statusIcon, R.drawable.yq_service_read1);
            }
        } else {
            // When neither bit 1 nor bit 2 is set, nothing is derived. The write block below tests
            // the same mask, so these defaults are never applied.
            androidDrawableStatusIconAndroidDrawableYqServiceRead1 = null;
            itemReadNoTip2JavaLangStringStringItemGetNoRead = null;
            androidDrawableReadIconAndroidDrawableYqServiceAskread1 = null;
            isPersonalVisibility = 0;
            isPersonal = false;
            javaLangStringLeftBracketItemGetPublishType = null;
        }
        // bit 512 marks the personal read-state text, bit 256 the other one
        String itemReadNoTip3JavaLangStringStringItemGetHasRead;
        String itemReadNoTipJavaLangStringStringItemGetHasRead;
        // hasRead is fetched only when the first block has set bit 256 or bit 512, which happens
        // exactly when that block ran.
        if ((768 & dirtyFlags) != 0) {
            String itemGetHasRead = null;
            if (item != null) {
                itemGetHasRead = item.getHasRead();
            }
            // Both tips prefix the same hasRead value: service_readno_tip3 for personal items and
            // service_readno_tip otherwise, each read from readStateText's resources.
            if ((512 & dirtyFlags) != 0) {
                itemReadNoTip3JavaLangStringStringItemGetHasRead = this.readStateText.getResources().getString(R.string.service_readno_tip3) + itemGetHasRead;
            } else {
                itemReadNoTip3JavaLangStringStringItemGetHasRead = null;
            }
            if ((256 & dirtyFlags) != 0) {
                itemReadNoTipJavaLangStringStringItemGetHasRead = this.readStateText.getResources().getString(R.string.service_readno_tip) + itemGetHasRead;
            } else {
                itemReadNoTipJavaLangStringStringItemGetHasRead = null;
            }
        } else {
            itemReadNoTipJavaLangStringStringItemGetHasRead = null;
            itemReadNoTip3JavaLangStringStringItemGetHasRead = null;
        }
        String readStateValue;
        if ((3 & dirtyFlags) != 0) {
            // Picks whichever string was built. The other one is null, because the first block
            // sets only one of bits 256 and 512.
            readStateValue = isPersonal ? itemReadNoTip3JavaLangStringStringItemGetHasRead : itemReadNoTipJavaLangStringStringItemGetHasRead;
        } else {
            readStateValue = null;
        }
        // Views are written only after every value is derived, all in one block under mask 3, so a
        // pass never leaves the card partly updated.
        if ((3 & dirtyFlags) != 0) {
            this.statusIcon.setVisibility(isPersonalVisibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, androidDrawableStatusIconAndroidDrawableYqServiceRead1);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.readIcon, androidDrawableReadIconAndroidDrawableYqServiceAskread1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, itemGetType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remindText, itemGetHaveRemind);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publishTimeText, itemGetPublishTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publisherText, javaLangStringLeftBracketItemGetPublishType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemGetTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.readStateText, readStateValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.readCountText, itemReadNoTip2JavaLangStringStringItemGetNoRead);
            this.readCountText.setVisibility(isPersonalVisibility);
        }
    }

    /**
     * Accepts only a view tagged "layout/yq_service_announcement_list_item_0". Any other tag,
     * including null, throws RuntimeException naming the tag.
     */
    @NonNull
    public static ServiceAnnouncementListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/yq_service_announcement_list_item_0".equals(view.getTag())) {
            return new ServiceAnnouncementListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
