/*
 * Fills one row of a recent-renewal list from a YqwyRecentlyReletListResponse.ListBean, turning
 * the client name and three dates into a string-resource label followed by the bean value. setItem
 * stores the bean, raises bit 0x1 and schedules a rebind, and invalidateAll raises bit 0x2.
 * executeBindings snapshots and clears both bits, builds the four strings and writes them into the
 * text views. Caller threads and the binding pass share the dirty word, so every access to it is
 * synchronized on the binding.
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

import cn.renvetia.model.protocol.yqwy.YqwyRecentlyReletListResponse;

import com.renvetia.parksonline.R;

/**
 * 最近续租列表item
 */
public class RecentlyReletListItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView clientNameText;
    @NonNull
    private final TextView signDateText;
    @NonNull
    private final TextView beginDateText;
    @NonNull
    private final TextView endDateText;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full refresh. The -1 start value is replaced by
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private YqwyRecentlyReletListResponse.ListBean item;

    public RecentlyReletListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The five tagged views fill indices 0 through 4, root first. Each tag is cleared right
        // after its view is stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clientNameText = (TextView) bindings[1];
        this.clientNameText.setTag(null);
        this.signDateText = (TextView) bindings[2];
        this.signDateText.setTag(null);
        this.beginDateText = (TextView) bindings[3];
        this.beginDateText.setTag(null);
        this.endDateText = (TextView) bindings[4];
        this.endDateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RecentlyReletListItemBinding bind(@NonNull View view,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from the renewal row layout. A view with no tag
        // gives a message ending in null.
        if (!"layout/yq_wy_recently_relet_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecentlyReletListItemBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 10 is accepted, and its value must be a ListBean or the cast throws
        // ClassCastException. A null value is allowed and clears the item.
        if (variableId == 10) {
            setItem((YqwyRecentlyReletListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable YqwyRecentlyReletListResponse.ListBean Item) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new bean.
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that id 10 changed, then asks for a rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means that a setItem landing during
            // this pass raises a fresh bit and gets its own pass, rather than being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clientNameString = null;
        java.lang.String itemZWC08 = null;
        java.lang.String signDateString = null;
        java.lang.String itemZWC11 = null;
        java.lang.String itemZWC07 = null;
        java.lang.String beginDateString = null;
        java.lang.String itemZWC05 = null;
        java.lang.String endDateString = null;
        // Reading the field once keeps all four texts on the same bean, even if setItem replaces
        // it mid-pass.
        cn.renvetia.model.protocol.yqwy.YqwyRecentlyReletListResponse.ListBean item = this.item;


        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the four values stay null, but each label is still built, so string
            // concatenation writes the text null after it, for example label, " : ", null.
            if (item != null) {
                // read item.zWC08
                itemZWC08 = item.getZWC08();
                // read item.zWC11
                itemZWC11 = item.getZWC11();
                // read item.zWC07
                itemZWC07 = item.getZWC07();
                // read item.zWC05
                itemZWC05 = item.getZWC05();
            }

                // read endDateText.getResources().getString(R.string.property_date_end) + (" : ") + (item.zWC08)
                endDateString = endDateText.getResources().getString(R.string.property_date_end) + " : " + itemZWC08;
                // read clientNameText.getResources().getString(R.string.property_client_name) + (": ") + (item.zWC11)
                clientNameString = clientNameText.getResources().getString(R.string.property_client_name) + ": " + itemZWC11;
                // read beginDateText.getResources().getString(R.string.property_date_begin) + (" : ") + (item.zWC07)
                beginDateString = beginDateText.getResources().getString(R.string.property_date_begin) + " : " + itemZWC07;
                // read signDateText.getResources().getString(R.string.property_date_sign) + (" : ") + (item.zWC05)
                signDateString = signDateText.getResources().getString(R.string.property_date_sign) + " : " + itemZWC05;
        }
        // The texts are written only when one of the two bits was set, so a pass with no change
        // leaves the views alone. The client name uses ": " while the three dates use " : ".
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.clientNameText, clientNameString);
            TextViewBindingAdapter.setText(this.signDateText, signDateString);
            TextViewBindingAdapter.setText(this.beginDateText, beginDateString);
            TextViewBindingAdapter.setText(this.endDateText, endDateString);
        }
    }
}
