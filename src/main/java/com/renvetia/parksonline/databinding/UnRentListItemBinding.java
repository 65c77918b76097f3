/*
 * Binds one unrented-property entry to a card row with four text views: a label, an area, a detail
 * line and a status. setItem, or setVariable with id 10, stores the entry and sets dirty bit 1;
 * invalidateAll sets bit 2. executeBindings reads three strings through getZWC11, getZFO05 and
 * getZFO04 and indents one of them with tab characters. It fills the label from a string resource
 * only on a full refresh, since that text never depends on the entry.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertyUnRentListResponse;

import com.renvetia.parksonline.R;

public class UnRentListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because every view is found by its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CardView card;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView areaText;
    @NonNull
    private final TextView detailText;
    @NonNull
    private final TextView statusText;
    @Nullable
    private PropertyUnRentListResponse.ListBean item;
    private long mDirtyFlags = -1L;

    public UnRentListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, all found by tag: 0 card root, 1 label, 2 area, 3 detail, 4 status.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.areaText = (TextView) bindings[2];
        this.areaText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 10 is accepted; any other id returns false.
        if (variableId == 10) {
            setItem((PropertyUnRentListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable PropertyUnRentListResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks a new entry and keeps a pending bit 2, which the label depends on.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a concurrent setItem gets its own pass.
            mDirtyFlags = 0;
        }
        String itemZFO04 = null;
        String itemZWC11 = null;
        String itemZFO05 = null;
        String nameTextResourcesGetStringPropertyClientNameDetailTextIntItemZFO05 = null;
        PropertyUnRentListResponse.ListBean item = this.item;

        // Either bit triggers the read; a null entry leaves all three values null.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                // read item.ZFO04
                itemZFO04 = item.getZFO04();
                // read item.ZWC11
                itemZWC11 = item.getZWC11();
                // read item.ZFO05
                itemZFO05 = item.getZFO05();
            }


            // The detail text is four tab characters before the getZFO05 value. A null value
            // becomes the text null after the tabs, by Java string concatenation.
            nameTextResourcesGetStringPropertyClientNameDetailTextIntItemZFO05 = "\t\t\t\t" + itemZFO05;
        }
        // Only bit 2 rewrites the label. A later setItem sets just bit 1, and 1 & 2 is 0, so the
        // resource string is not fetched again for each new entry.
        if ((dirtyFlags & 2) != 0) {

            TextViewBindingAdapter.setText(this.nameText, this.nameText.getResources().getString(R.string.property_client_name));
        }
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.areaText, itemZWC11);
            // The detail view receives the tab-indented text, not the raw value.
            TextViewBindingAdapter.setText(this.detailText, nameTextResourcesGetStringPropertyClientNameDetailTextIntItemZFO05);
            TextViewBindingAdapter.setText(this.statusText, itemZFO04);
        }
    }

    @NonNull
    public static UnRentListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must be exactly this layout tag, or a RuntimeException names the tag
        // found.
        if (!"layout/yq_property_unrent_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnRentListItemBinding(bindingComponent, view);
    }
}
