/*
 * Binds one meter-reading list row to a PropertyMeterReadingResponse.ListBean. bind checks the
 * root's layout tag, and the constructor locates eight views, clears the lookup tags on the bound
 * ones and schedules a first bind. setItem stores the bean, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the dirty bits under the object lock and writes
 * five TextViews from the bean. The two ImageViews are only exposed as public fields and are never
 * written here.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertyMeterReadingResponse;

import com.renvetia.parksonline.R;

/**
 * 物业-抄表列表Item
 * <p>
 */

public class PropertyReadingListItemBinding extends ViewDataBinding {

    @NonNull
    public static PropertyReadingListItemBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The tag must match this layout's marker exactly. A view from any other layout, or a view
        // with no tag, throws a RuntimeException before any cast is tried.
        if (!"layout/yq_property_reading_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PropertyReadingListItemBinding(bindingComponent, view);
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the two ID-only views to their slots in the array that mapBindings returns. Edit
        // lands at index 6 and delete at 7, after the root and the five text views at 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_edit, 6);
        sViewsWithIds.put(R.id.item_delete, 7);
    }

    // views
    @NonNull
    public final ImageView btnDelete;
    @NonNull
    public final ImageView btnEdit;
    @NonNull
    public final TextView tvMeterName;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView tvMeterNo;
    @NonNull
    private final TextView tvMeterValue;
    @NonNull
    private final TextView tvReadTime;
    @NonNull
    private final TextView tvReader;
    // variables
    @Nullable
    private PropertyMeterReadingResponse.ListBean item;

    public PropertyReadingListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills eight slots. The slot numbers cast below must agree with sViewsWithIds
        // and the layout's tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.tvMeterName = (TextView) bindings[3];
        this.tvMeterName.setTag(null);
        this.btnDelete = (ImageView) bindings[7];
        this.btnEdit = (ImageView) bindings[6];
        this.root = (LinearLayout) bindings[0];
        // Tags used to find the bound views are cleared once the views are captured. The
        // ImageViews are found by ID, so their tags are left alone.
        this.root.setTag(null);
        this.tvMeterNo = (TextView) bindings[1];
        this.tvMeterNo.setTag(null);
        this.tvReadTime = (TextView) bindings[2];
        this.tvReadTime.setTag(null);
        this.tvMeterValue = (TextView) bindings[4];
        this.tvMeterValue.setTag(null);
        this.tvReader = (TextView) bindings[5];
        this.tvReader.setTag(null);
        // The View parameter shadows the root field here, so setRootTag receives the parameter.
        setRootTag(root);
        // Starting from the invalidate-all bit makes the first executeBindings write every
        // TextView even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means invalidate-all. It replaces any pending bits rather than adding to
            // them, since it already forces every expression to be recomputed.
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
        // 10 is the binding ID of the item variable. Any other ID returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (variableId == 10) {
            setItem((PropertyMeterReadingResponse.ListBean) variable);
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
     * Bit 0x1 marks the item as changed. The flag update is locked so it cannot interleave with
     * executeBindings taking the flags.
     */
    public void setItem(@Nullable PropertyMeterReadingResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed together under the lock. A setItem that arrives during
            // binding then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PropertyMeterReadingResponse.ListBean item = this.item;
        java.lang.String itemZWMR04 = null;
        java.lang.String itemMeterNo = null;
        java.lang.String itemZWMR07 = null;
        java.lang.String itemZWMR05VAL = null;
        java.lang.String itemZWMR06 = null;
        java.lang.String tvMeterNoText = null;
        java.lang.String tvReadTimeText = null;
        java.lang.String tvReaderText = null;

        // Mask 0x3 covers both the item bit and the invalidate-all bit, so either one recomputes
        // all five texts.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.ZWMR04
                itemZWMR04 = item.getZWMR04();
                // read item.meterNo
                itemMeterNo = item.getMeterNo();
                // read item.ZWMR07
                itemZWMR07 = item.getZWMR07();
                // read item.ZWMR06
                itemZWMR06 = item.getZWMR06();
                // read item.ZWMR05_VAL
                itemZWMR05VAL = item.getZWMR05_VAL();
            }


            // With a null item the getters are skipped. These three strings then become the label
            // followed by the text "null", and the name and value views receive null.
            tvMeterNoText = "表码 : " + itemMeterNo;
            tvReadTimeText = "抄表时间 : " + itemZWMR06;
            tvReaderText = "抄表人 : " + itemZWMR05VAL;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvMeterName, itemZWMR04);
            TextViewBindingAdapter.setText(this.tvMeterNo, tvMeterNoText);
            TextViewBindingAdapter.setText(this.tvReadTime, tvReadTimeText);
            TextViewBindingAdapter.setText(this.tvMeterValue, itemZWMR07);
            TextViewBindingAdapter.setText(this.tvReader, tvReaderText);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
