/*
 * Binds one news list entry, a ServiceNewsListResponse.ListBean, to its card: type, publish time,
 * title, a read-status line and an image. setItem stores the entry, sets bit 0 and requests a
 * rebind. executeBindings takes and clears the flags under the object lock and then rewrites all
 * five views. The item is read once per pass, and the read-status text is built from a string
 * resource plus the item's hasRead value.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renvetia.model.protocol.servicecenter.ServiceNewsListResponse;
import cn.renvetia.support.binding.ImageBindings;

import com.renvetia.parksonline.R;

public class ServiceNewsListItemBinding extends android.databinding.ViewDataBinding {


    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this card is found by its binding tag, filling slots 0 to 5 of
     * the six-entry array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    private final TextView typeText;
    @NonNull
    private final TextView publishTimeText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView readStatusText;
    @NonNull
    private final ImageView imageView;

    // variables
    @Nullable
    private ServiceNewsListResponse.ListBean item;

    // bit 0: item changed, bit 1: everything invalidated
    private long dirtyFlags = -1L;

    public ServiceNewsListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.typeText = (TextView) bindings[1];
        this.typeText.setTag(null);
        this.publishTimeText = (TextView) bindings[2];
        this.publishTimeText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.readStatusText = (TextView) bindings[4];
        this.readStatusText.setTag(null);
        this.imageView = (ImageView) bindings[5];
        this.imageView.setTag(null);
        // The root CardView sits in slot 0 and is the only view exposed publicly.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Schedules a first pass that binds all views from a null item before any setItem call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone makes the next pass rebind everything, so replacing the flags loses
            // nothing.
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
        // Only variable id 10 is handled; any other id returns false. A non-ListBean value throws
        // ClassCastException, while null passes the cast and clears the item.
        if (variableId == 10) {
            setItem((ServiceNewsListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so edits to the current ListBean's fields are not picked
        // up; call setItem again to refresh the card.
        return false;
    }

    public void setItem(@Nullable ServiceNewsListResponse.ListBean item) {
        // Stored before the flag is raised, because the pass reads this field when it starts.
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
        // Taking and clearing the flags in one locked step means a setItem made during the pass
        // raises its bit again and is handled by a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemHasRead = null;
        java.lang.String itemImgurl = null;
        java.lang.String itemTitle = null;
        java.lang.String itemType = null;
        ServiceNewsListResponse.ListBean item = this.item;
        java.lang.String androidStringHas_Readno_Tip = null;
        java.lang.String itemPublishTime = null;

        // Bit 0 after setItem, bit 1 after invalidateAll; with neither set, no view is written.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.hasRead
                itemHasRead = item.getHasRead();
                // read item.imgurl
                itemImgurl = item.getImgurl();
                // read item.title
                itemTitle = item.getTitle();
                // read item.type
                itemType = item.getType();
                // read item.publishTime
                itemPublishTime = item.getPublishTime();
            }

            // read @string/service_readno_tip + item.hasRead
            androidStringHas_Readno_Tip = readStatusText.getResources().getString(R.string.service_readno_tip)
                    + itemHasRead;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.typeText, itemType);
            TextViewBindingAdapter.setText(this.publishTimeText, itemPublishTime);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            TextViewBindingAdapter.setText(this.readStatusText, androidStringHas_Readno_Tip);
            // The image is handed to ImageBindings.loadImage with the URL as read from the item,
            // not set on the view directly.
            ImageBindings.loadImage(this.imageView, itemImgurl);
        }
    }

    @NonNull
    public static ServiceNewsListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The root must carry this layout tag; any other tag, including null, throws a
        // RuntimeException.
        if (!"layout/yq_service_news_list_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ServiceNewsListItemBinding(bindingComponent, view);
    }
}
