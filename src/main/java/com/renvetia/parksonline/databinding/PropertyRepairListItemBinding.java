/*
 * Binds one repair record to a list row showing a status icon, coloured status text, finish time,
 * user name, content, address and evaluation. setItem, or setVariable with id 10, stores the
 * record and sets dirty bit 1; invalidateAll sets bit 2. executeBindings reads six strings from
 * the record and asks RepairListAdapter for a drawable and a colour derived from the status. It
 * hides the address view when StringUtils.isEmpty reports the address empty. The container, detail
 * list and last line layouts are found by id and left unbound, so callers can fill them.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.function.property.adapter.RepairListAdapter;
import cn.renvetia.model.protocol.property.PropertyRepairResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class PropertyRepairListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearLayout detailList;
    @NonNull
    public final LinearLayout lastLineLayout;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView statusIcon;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView finishTime;
    @NonNull
    private final TextView userName;
    @NonNull
    private final TextView content;
    @NonNull
    private final TextView address;
    @NonNull
    private final TextView evaluate;
    @Nullable
    private PropertyRepairResponse.ListBean item;
    /**
     * Starts with all bits set so a pass is pending from construction on.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.last_line_layout, 9);
        sViewsWithIds.put(R.id.detail_list, 10);
    }

    public PropertyRepairListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 is the root, 1 to 7 are the bound views found by tag, and 8 to 10 are
        // the id-mapped layouts.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Id-mapped views keep their tags; only the tag-found views below have their binding tag
        // cleared.
        this.container = (LinearLayout) bindings[8];
        this.detailList = (LinearLayout) bindings[10];
        this.lastLineLayout = (LinearLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.finishTime = (TextView) bindings[3];
        this.finishTime.setTag(null);
        this.userName = (TextView) bindings[4];
        this.userName.setTag(null);
        this.content = (TextView) bindings[5];
        this.content.setTag(null);
        this.address = (TextView) bindings[6];
        this.address.setTag(null);
        this.evaluate = (TextView) bindings[7];
        this.evaluate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 requests a full refresh; because executeBindings tests mask 3, it rewrites
            // every bound view.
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
        // Id 10 is the only variable this layout accepts, and setItem reports the same id.
        if (variableId == 10) {
            setItem((PropertyRepairResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable PropertyRepairResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks a new record; ORing keeps a pending bit 2.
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
            // Snapshot and clear under the lock, so a setItem during binding schedules another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        String itemFINATIME = null;
        String itemCONTENT = null;
        String itemADDRESS = null;
        boolean itemADDRESSIsEmpty = false;
        Drawable StatusDrawable = null;
        String itemEVALUATE = null;
        String itemSTATUS = null;
        int StatusColor = 0;
        String itemUSERNAME = null;
        int addressVectorView8 = 0;
        // Read once so every view in this pass reflects the same record.
        PropertyRepairResponse.ListBean item = this.item;

        // This block runs for bit 1 or bit 2 even when the record is null, and then the status
        // lookups and the address check receive null.
        if ((dirtyFlags & 3) != 0) {


            if (item != null) {
                // read item.FINATIME
                itemFINATIME = item.getFINATIME();
                // read item.CONTENT
                itemCONTENT = item.getCONTENT();
                // read item.ADDRESS
                itemADDRESS = item.getADDRESS();
                // read item.EVALUATE
                itemEVALUATE = item.getEVALUATE();
                // read item.STATUS
                itemSTATUS = item.getSTATUS();
                // read item.USERNAME
                itemUSERNAME = item.getUSERNAME();
            }
            // read StringUtils.isEmpty(item.ADDRESS)
            itemADDRESSIsEmpty = StringUtils.isEmpty(itemADDRESS);
            // read RepairListAdapter.getStatusDrawable(item.STATUS)
            StatusDrawable = RepairListAdapter.getStatusDrawable(itemSTATUS);
            // read RepairListAdapter.getStatusColor(item.STATUS)
            StatusColor = RepairListAdapter.getStatusColor(itemSTATUS);
            if ((dirtyFlags & 3) != 0) {
                if (itemADDRESSIsEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }


            // read StringUtils.isEmpty(item.ADDRESS) ? View.GONE : View.VISIBLE
            addressVectorView8 = itemADDRESSIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Example: a record with an empty address still has its address text set, but the view is
        // GONE and takes no space; a non-empty address gives VISIBLE.
        if ((dirtyFlags & 3) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, StatusDrawable);
            TextViewBindingAdapter.setText(this.statusText, itemSTATUS);
            // The colour comes from the same status string as the icon and text, so all three
            // follow one status value.
            this.statusText.setTextColor(StatusColor);
            TextViewBindingAdapter.setText(this.finishTime, itemFINATIME);
            TextViewBindingAdapter.setText(this.userName, itemUSERNAME);
            TextViewBindingAdapter.setText(this.content, itemCONTENT);
            TextViewBindingAdapter.setText(this.address, itemADDRESS);
            // Visibility follows the StringUtils.isEmpty check computed above.
            this.address.setVisibility(addressVectorView8);
            TextViewBindingAdapter.setText(this.evaluate, itemEVALUATE);
        }
    }

    @NonNull
    public static PropertyRepairListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag, or a RuntimeException reports the tag
        // found.
        if (!"layout/yq_property_repair_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PropertyRepairListItemBinding(bindingComponent, view);
    }
}
