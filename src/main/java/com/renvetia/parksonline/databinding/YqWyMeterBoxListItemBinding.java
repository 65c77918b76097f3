/*
 * Renders one meter entry from a YqwyMeterListResponse.ListBean. The meter number, type name,
 * reading user and reading date each get a fixed Chinese label in front, while the current reading
 * and its unit are shown as returned. The edit and delete ImageViews carry no expressions; they
 * are exposed so callers can attach their own handling. setItem, invalidateAll and executeBindings
 * share a synchronized dirty word: bit 0x1 for a new item, bit 0x2 for a full refresh.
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

import cn.renvetia.model.protocol.yqwy.YqwyMeterListResponse;

import com.renvetia.parksonline.R;

/**
 * 表箱列表
 */
public class YqWyMeterBoxListItemBinding extends ViewDataBinding  {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding indices for the two buttons that have ids but no bound expressions.
     * The static block fills it before any constructor runs.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView readingThisText;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final ImageView editButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView meterNoText;
    @NonNull
    private final TextView meterTypeNameText;
    @NonNull
    private final TextView readingDateText;
    @NonNull
    private final TextView readingUnitText;
    @NonNull
    private final TextView readingUserText;
    private long mDirtyFlags = -1;

    @Nullable
    private YqwyMeterListResponse.ListBean item;

    static {
        // Indices 7 and 8 come after the root at 0 and the six bound text views at 1 through 6.
        sViewsWithIds.put(R.id.item_edit, 7);
        sViewsWithIds.put(R.id.item_delete, 8);
    }

    public YqWyMeterBoxListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots cover indices 0 through 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.readingThisText = (TextView) bindings[4];
        this.readingThisText.setTag(null);
        // The buttons are found by id rather than by a binding tag, so their tags are not cleared.
        this.deleteButton = (ImageView) bindings[8];
        this.editButton = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.meterNoText = (TextView) bindings[1];
        this.meterNoText.setTag(null);
        this.meterTypeNameText = (TextView) bindings[2];
        this.meterTypeNameText.setTag(null);
        this.readingDateText = (TextView) bindings[3];
        this.readingDateText.setTag(null);
        this.readingUnitText = (TextView) bindings[5];
        this.readingUnitText.setTag(null);
        this.readingUserText = (TextView) bindings[6];
        this.readingUserText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static YqWyMeterBoxListItemBinding bind(@NonNull View view,
                                               @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from any layout other than the meter-box row.
        if (!"layout/yq_wy_meter_box_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new YqWyMeterBoxListItemBinding(bindingComponent, view);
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
        // Accepts only id 10. A value of another type throws ClassCastException at the cast, and
        // null clears the item.
        if (variableId == 10) {
            setItem((YqwyMeterListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable YqwyMeterListResponse.ListBean Item) {
        // The field is set first, then the flag, then notification and a rebind request, so
        // observers and the next pass both see the new bean.
        this.item = Item;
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
            // Clearing inside the lock keeps a setItem made during this pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringGetMeterNo = null;
        String javaLangStringMeterNoText = null;
        java.lang.String javaLangStringGetReadingUnit = null;
        java.lang.String javaLangStringGetReadingThis = null;
        java.lang.String javaLangStringMeterTypeNameText = null;
        java.lang.String javaLangStringGetMeterTypeName = null;
        java.lang.String javaLangStringGetReadingDate = null;
        java.lang.String javaLangStringReadingUserText = null;
        java.lang.String javaLangStringReadingDateText = null;
        // Read once, so every text comes from the same bean.
        cn.renvetia.model.protocol.yqwy.YqwyMeterListResponse.ListBean item = this.item;
        java.lang.String javaLangStringGetReadingUser = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all six values stay null. The four labelled texts become the
                // label followed by null, for example "表编号 : null", while the reading and unit
                // texts receive null itself.
                if (item != null) {
                    // read item.meterNo
                    javaLangStringGetMeterNo = item.getMeterNo();
                    // read item.readingThis
                    javaLangStringGetReadingThis = item.getReadingThis();
                    // read item.meterTypeName
                    javaLangStringGetMeterTypeName = item.getMeterTypeName();
                    // read item.readingUnit
                    javaLangStringGetReadingUnit = item.getReadingUnit();
                    // read item.readingUser
                    javaLangStringGetReadingUser = item.getReadingUser();
                    // read item.readingDate
                    javaLangStringGetReadingDate = item.getReadingDate();
                }


                // read ("表编号 : ") + (item.meterNo)
                javaLangStringMeterNoText = "表编号 : " + javaLangStringGetMeterNo;
                // read ("表种类 : ") + (item.meterTypeName)
                javaLangStringMeterTypeNameText = "表种类 : " + javaLangStringGetMeterTypeName;
                // read ("抄表人 : ") + (item.readingUser)
                javaLangStringReadingUserText = "抄表人 : " + javaLangStringGetReadingUser;
                // read ("抄表时间 : ") + (item.readingDate)
                javaLangStringReadingDateText = "抄表时间 : " + javaLangStringGetReadingDate;
        }
        // Every text is written whenever either bit is set, because there is no flag per field.
        // onFieldChange ignores all changes, so edits made inside the bean appear only after
        // setItem or invalidateAll raises a bit.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.readingThisText, javaLangStringGetReadingThis);
            TextViewBindingAdapter.setText(this.meterNoText, javaLangStringMeterNoText);
            TextViewBindingAdapter.setText(this.meterTypeNameText, javaLangStringMeterTypeNameText);
            TextViewBindingAdapter.setText(this.readingDateText, javaLangStringReadingDateText);
            TextViewBindingAdapter.setText(this.readingUnitText, javaLangStringGetReadingUnit);
            TextViewBindingAdapter.setText(this.readingUserText, javaLangStringReadingUserText);
        }
    }
}
