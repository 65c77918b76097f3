/*
 * Binds a rent summary row from a PropertyRentLeftResponse.ListBean. setItem stores the item in
 * the inherited item field, sets bit 1 and requests a rebind. executeBindings reads four values,
 * builds display strings and writes them to the area name, total area, book rate and free rate
 * TextViews. A FitChart located by id is passed to the superclass and receives no value here.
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

import cn.renvetia.model.protocol.property.PropertyRentLeftResponse;

import com.txusballesteros.widgets.FitChart;
import com.renvetia.parksonline.R;

public class YqPropertyRentLeftItemBindingW1080dpH1800dpMdpiImpl extends PropertyRentLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // date_circle has no binding expression, so it is located by id into slot 5.
        sViewsWithIds.put(R.id.date_circle, 5);
    }

    @NonNull
    private final TextView areaTotalText;
    @NonNull
    private final TextView bookRateText;
    @NonNull
    private final TextView freeRateText;
    private long mDirtyFlags = -1;

    public YqPropertyRentLeftItemBindingW1080dpH1800dpMdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private YqPropertyRentLeftItemBindingW1080dpH1800dpMdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 1 as a TextView, slot 5 as the FitChart and slot 0 as a
        // LinearLayout, and the private fields take slots 2 to 4.
        super(bindingComponent, root, 0, (TextView) bindings[1], (FitChart) bindings[5], (LinearLayout) bindings[0]);
        tvArea.setTag(null);
        // The plain tag on the root view is cleared before setRootTag registers this binding with
        // that view.
        root.setTag(null);
        areaTotalText = (TextView) bindings[2];
        areaTotalText.setTag(null);
        bookRateText = (TextView) bindings[3];
        bookRateText.setTag(null);
        freeRateText = (TextView) bindings[4];
        freeRateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 3 is the only variable, and any other id returns false.
        if (variableId == 3) {
            setItem((PropertyRentLeftResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable PropertyRentLeftResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PropertyRentLeftResponse.ListBean item = this.item;
        String areaTotalTextJavaLangStringBookTate = null;
        String freeTateShow = null;
        String areaName = null;
        String areaTotal = null;
        String bookRateTextAndroidStringPropertyBookRateFreeTateShow = null;
        String freeRateTextValue = null;
        // Mask 3 is the item bit 1 or the refresh bit 2. With a null item, all four inputs stay
        // null.
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                // This variable first holds the book-rate value and is overwritten with the
                // total-area text only after the book-rate string below has used it.
                areaTotalTextJavaLangStringBookTate = item.getBookTateShow();
                freeTateShow = item.getFreeTateShow();
                areaTotal = item.getAreaTotal();
                areaName = item.getAreaName();
            }
            // The label comes from the text view's resources, so it follows the current
            // configuration, and the value is appended with no separator.
            bookRateTextAndroidStringPropertyBookRateFreeTateShow = this.bookRateText.getResources().getString(R.string.property_book_rate) + areaTotalTextJavaLangStringBookTate;
            freeRateTextValue = this.freeRateText.getResources().getString(R.string.property_free_rate) + freeTateShow;
            // The total-area text is a fixed label, a line break, the total and then the
            // square-metre sign, so a total of "1200" ends in "1200㎡".
            areaTotalTextJavaLangStringBookTate = "总面积\n" + areaTotal;
            areaTotalTextJavaLangStringBookTate = areaTotalTextJavaLangStringBookTate + "㎡";
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvArea, areaName);
            TextViewBindingAdapter.setText(this.areaTotalText, areaTotalTextJavaLangStringBookTate);
            TextViewBindingAdapter.setText(this.bookRateText, bookRateTextAndroidStringPropertyBookRateFreeTateShow);
            TextViewBindingAdapter.setText(this.freeRateText, freeRateTextValue);
        }
    }
}
