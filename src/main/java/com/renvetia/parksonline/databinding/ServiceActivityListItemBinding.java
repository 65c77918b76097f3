/*
 * Fills one list card from a list entry. It loads an image, sets the status, title and type texts,
 * and builds an info line from two string resources and the entry's apply and comment totals.
 * setListItem() stores the entry and sets bit 0x1, and invalidateAll() sets bit 0x2.
 * executeBindings() takes both bits under the lock and, if either is set, reads the entry once and
 * writes all five views. bind() rejects a view whose tag is not this layout's.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.renvetia.parksonline.R;

public class ServiceActivityListItemBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    /**
     * Points to the same object as cardView, the root card in slot 0.
     */
    public final android.support.v7.widget.CardView itemLayout;
    @NonNull
    private final android.widget.ImageView image;
    @NonNull
    private final android.widget.TextView statusText;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView infoText;
    @NonNull
    private final android.widget.TextView typeText;

    // variables
    @Nullable
    private cn.renvetia.model.protocol.servicecenter.ServiceActivityListResponse.ListBean listItem;

    /**
     * Every bit starts set, and the constructor's invalidateAll() call leaves only 0x2.
     */
    private long dirtyFlags = -1;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ServiceActivityListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, all from binding tags: slot 0 is the card root, and slots 1 to 5 are the
        // views that executeBindings() writes.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.itemLayout = this.cardView;
        this.cardView.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        this.statusText = (android.widget.TextView) bindings[2];
        this.statusText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.infoText = (android.widget.TextView) bindings[4];
        this.infoText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[5];
        this.typeText.setTag(null);
        setRootTag(root);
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
        // 10 is the only variable id handled. Any other id returns false.
        if (variableId == 10) {
            setListItem((cn.renvetia.model.protocol.servicecenter.ServiceActivityListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setListItem(@Nullable cn.renvetia.model.protocol.servicecenter.ServiceActivityListResponse.ListBean listItem) {
        this.listItem = listItem;
        synchronized (this) {
            // listItem is assigned before its bit is set, so a executeBindings() pass that sees the bit reads
            // the new item.
            dirtyFlags |= 0x1L;
        }
        // Uses the same id, 10, that setVariable() accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the flags are cleared under the lock, so a setListItem() call
        // during this pass marks bit 0x1 again for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        java.lang.String activityImg = null;
        java.lang.String activityStatus = null;
        java.lang.String title = null;
        java.lang.String activityType = null;
        cn.renvetia.model.protocol.servicecenter.ServiceActivityListResponse.ListBean listItem = this.listItem;
        java.lang.String commentTotal = null;
        java.lang.String applyTotal = null;
        // The info line is built even for a null item. In that case applyTotal and commentTotal
        // stay null, and Java string concatenation writes each as "null". Example: totals of "12"
        // and "3" give the enroll tip, then "12|", then the comment tip, then "3".
        java.lang.String infoTextValue = null;
        // dirty flag calculations

        if ((dirtyFlags & 0x3L) != 0) {
            // A new item and a full refresh both pass the 0x3 mask, and every getter is skipped
            // when the item is null.
            if (listItem != null) {
                // read listItem.activityImg
                activityImg = listItem.getActivityImg();
                // read listItem.activityStatus
                activityStatus = listItem.getActivityStatus();
                // read listItem.title
                title = listItem.getTitle();
                // read listItem.activityType
                activityType = listItem.getActivityType();
                // read listItem.commentTotal
                commentTotal = listItem.getCommentTotal();
                // read listItem.applyTotal
                applyTotal = listItem.getApplyTotal();
            }

            // read @string/service_enroll_tip + listItem.applyTotal + "|" + @string/service_comment_tip + listItem.commentTotal
            infoTextValue = infoText.getResources().getString(R.string.service_enroll_tip) + applyTotal + "|"
                    + infoText.getResources().getString(R.string.service_comment_tip) + commentTotal;
        }

        // batch executions
        if ((dirtyFlags & 0x3L) != 0) {
            // The image URL goes to the project's loadImage helper. It is null when there is no
            // item.
            cn.renvetia.support.binding.ImageBindings.loadImage(this.image, activityImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, activityStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, infoTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, activityType);
        }
    }
    @NonNull
    public static ServiceActivityListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/yq_service_activity_list_item_0".equals(view.getTag())) {
            // Checks the tag set at inflation. A null tag or another layout's tag throws, with the
            // tag in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceActivityListItemBinding(bindingComponent, view);
    }

}
