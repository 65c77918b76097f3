/*
 * Turns one meter-reading record into the text of a list row. setItem() or setVariable() stores
 * the record, raises dirty bit 0x1 and asks for a rebind. executeBindings() later takes the flags
 * under the lock and clears them. It reads five string fields from the record, adds a fixed label
 * to three of them and writes all five into private TextViews. The constructor calls
 * invalidateAll(), which sets bit 0x2, so a row built with no item still runs one binding pass,
 * with every text null.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertyMeterBoxListResponse;

import com.renvetia.parksonline.R;

/**
 * Binds a PropertyMeterBoxListResponse.ListBean to a meter reading row. editButton and
 * deleteButton are public and are never touched by executeBindings().
 */
public class MeterBoxListItemBinding extends android.databinding.ViewDataBinding {
    
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two image buttons are found by id, in slots 6 and 7. Slots 1 to 5 hold the five
        // bound TextViews and are not listed here.
        sViewsWithIds.put(R.id.item_edit, 6);
        sViewsWithIds.put(R.id.item_delete, 7);
    }
    
    @NonNull
    public final TextView meterNumberView;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final ImageView editButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView readingView;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final TextView valueView;
    @NonNull
    private final TextView operatorView;
    /**
     * mItem stays null until setItem() runs, and null is an accepted value.
     */
    @Nullable
    private PropertyMeterBoxListResponse.ListBean mItem;
    // portions of state that are invalidated. a set bit means it has been invalidated
    private long mDirtyFlags = -1;
    
    public MeterBoxListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 8 is the root plus slots 1 to 7. The cast indices below must stay in step with
        // it.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.meterNumberView = (TextView) bindings[3];
        // The tags of the five bound TextViews are cleared after mapping, just as the root's tag
        // is.
        this.meterNumberView.setTag(null);
        this.deleteButton = (ImageView) bindings[7];
        this.editButton = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.readingView = (TextView) bindings[1];
        this.readingView.setTag(null);
        this.timeView = (TextView) bindings[2];
        this.timeView.setTag(null);
        this.valueView = (TextView) bindings[4];
        this.valueView.setTag(null);
        this.operatorView = (TextView) bindings[5];
        this.operatorView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Only id 10 is handled. A non-null value that is not a ListBean throws ClassCastException
        // in the cast, while null passes through to setItem().
        if (variableId == 10) {
            setItem((PropertyMeterBoxListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    public void setItem(@Nullable PropertyMeterBoxListResponse.ListBean Item) {
        // The item is stored before bit 0x1 is set, so a executeBindings() that sees the bit reads the new item.
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(10) tells observers that the item changed, and requestRebind()
        // then schedules executeBindings().
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemZWMR04 = null;
        java.lang.String ItemZWMR02 = null;
        java.lang.String readingText = null;
        java.lang.String ItemZWMR07 = null;
        cn.renvetia.model.protocol.property.PropertyMeterBoxListResponse.ListBean Item = this.mItem;
        java.lang.String ItemZWMR06 = null;
        java.lang.String timeText = null;
        java.lang.String ItemZWMR05VAL = null;
        
        // 0x3 covers both bit 0x1 (new item) and bit 0x2 (invalidateAll), so either one leads to a
        // full redraw. For example, flags of 0x2 after construction give 0x2 & 0x3 = 2, which is
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            
            
            // When Item is null, all five locals stay null. The labels below still build, because
            // Java string concatenation turns null into the text "null".
            if (Item != null) {
                // read Item.ZWMR04
                ItemZWMR04 = Item.getZWMR04();
                // read Item.ZWMR02
                ItemZWMR02 = Item.getZWMR02();
                // read Item.ZWMR07
                ItemZWMR07 = Item.getZWMR07();
                // read Item.ZWMR06
                ItemZWMR06 = Item.getZWMR06();
                // read Item.ZWMR05_VAL
                ItemZWMR05VAL = Item.getZWMR05_VAL();
            }
            // A fixed label string is put in front of the meter value. For example, ZWMR02 of
            // "123" gives the label followed by "123", and a null value gives the label followed
            // by "null".
            readingText = "\u8868\u7801 : " + ItemZWMR02;
            timeText = "\u6284\u8868\u65f6\u95f4 : " + ItemZWMR06;
            // This variable is reused. After this line it holds the labeled string and no longer
            // the raw ZWMR05_VAL value, and that labeled text is what goes into operatorView.
            ItemZWMR05VAL = "\u6284\u8868\u4eba : " + ItemZWMR05VAL;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            
            // meterNumberView and valueView receive their fields unlabeled, so a null item passes
            // null to both.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.meterNumberView, ItemZWMR04);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.readingView, readingText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, ItemZWMR07);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.operatorView, ItemZWMR05VAL);
        }
    }

    @NonNull
    public static MeterBoxListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/yq_property_meter_box_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeterBoxListItemBinding(bindingComponent, view);
    }


}
