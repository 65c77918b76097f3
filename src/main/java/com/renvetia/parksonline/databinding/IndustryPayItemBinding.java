/*
 * Binds one pay-list row. A list-data bean fills the total, the type label and three data texts,
 * and a Boolean flag picks which set of three title strings the row shows. Each setter stores its
 * value, ORs its bit into dirtyFlags under the lock and requests a rebind. executeBindings() then
 * takes and clears the flags in one locked step. It rewrites only the view group whose mask
 * overlaps them: 5 for the data texts, 6 for the titles. The constructor calls invalidateAll(), so
 * the first pass fills every view.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryPayVO;

import com.renvetia.parksonline.R;

public class IndustryPayItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six view ids to slots 9 to 14 of the array that mapBindings() returns; the constructor
     * reads those slots as the image and layout fields.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ImageView monthIntentImage;
    @NonNull
    public final ImageView monthSignImage;
    @NonNull
    public final RelativeLayout projectMonthIntentLayout;
    @NonNull
    public final RelativeLayout projectMonthSignLayout;
    @NonNull
    public final RelativeLayout projectYearIntentLayout;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView dataOneText;
    @NonNull
    public final TextView dataTwoText;
    @NonNull
    public final TextView dataThreeText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView typeText;
    @NonNull
    private final TextView title1Text;
    @NonNull
    private final TextView title2Text;
    @NonNull
    private final TextView title3Text;
    @NonNull
    public final ImageView yearIntentImage;
    @Nullable
    private IndustryPayVO.ListDatasBean listData;
    @Nullable
    private Boolean isPay;
    // bit 0: listData changed, bit 1: isPay changed, bit 2: full rebind
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.project_month_intent, 9);
        sViewsWithIds.put(R.id.month_intent_img, 10);
        sViewsWithIds.put(R.id.project_month_sign, 11);
        sViewsWithIds.put(R.id.month_sign_img, 12);
        sViewsWithIds.put(R.id.project_year_intent, 13);
        sViewsWithIds.put(R.id.year_intent_img, 14);
    }

    public IndustryPayItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 15-slot array: slots 0 to 8 come from the layout's binding tags and slots 9 to
        // 14 from the id table. Each cast below must match the view type at its slot, or the
        // constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.totalText = ((TextView) bindings[2]);
        // setTag(null) is called only on the views at slots 0 to 8; the views at slots 9 to 14,
        // found by id, keep their tags.
        this.totalText.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.typeText = ((TextView) bindings[1]);
        this.typeText.setTag(null);
        this.title1Text = ((TextView) bindings[4]);
        this.title1Text.setTag(null);
        this.title2Text = ((TextView) bindings[6]);
        this.title2Text.setTag(null);
        this.title3Text = ((TextView) bindings[8]);
        this.title3Text.setTag(null);
        this.monthIntentImage = ((ImageView) bindings[10]);
        this.monthSignImage = ((ImageView) bindings[12]);
        this.projectMonthIntentLayout = ((RelativeLayout) bindings[9]);
        this.projectMonthSignLayout = ((RelativeLayout) bindings[11]);
        this.projectYearIntentLayout = ((RelativeLayout) bindings[13]);
        this.dataOneText = ((TextView) bindings[3]);
        this.dataOneText.setTag(null);
        this.dataTwoText = ((TextView) bindings[5]);
        this.dataTwoText.setTag(null);
        this.dataThreeText = ((TextView) bindings[7]);
        this.dataThreeText.setTag(null);
        this.yearIntentImage = ((ImageView) bindings[14]);
        setRootTag(root);
        // Replaces the starting -1 with the full-rebind bit and schedules the first pass, so the
        // views are filled even if no setter is ever called.
        invalidateAll();
    }

    @NonNull
    public static IndustryPayItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // Accepts the view only when its tag equals this layout's tag string; any other tag, null
        // included, throws with the tag that was found.
        if (!"layout/yq_industry_pay_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryPayItemBinding(component, view);
    }

    /**
     * Sets only bit 2, the full-rebind bit, and replaces any pending bits. Bit 2 lies in both mask
     * 5 and mask 6, so the next executeBindings() rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, the full-rebind bit included, counts as pending; only executeBindings()
            // puts the field back to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 10 routes to setListData() and id 9 to setIsPay(). A value of the wrong type for
        // either id throws ClassCastException, and any other id returns false with nothing stored.
        if (variableId == 10) {
            setListData((IndustryPayVO.ListDatasBean) variable);
        } else if (variableId == 9) {
            setIsPay((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 as the local field count, so no observable fields are tracked
        // and every change is reported as not handled.
        return false;
    }

    /**
     * Accepts null. The field is written before bit 0 is raised under the lock, so a later executeBindings()
     * that sees the bit also sees the new value.
     */
    public void setListData(@Nullable IndustryPayVO.ListDatasBean listData) {
        this.listData = listData;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Null is allowed; executeBindings() unboxes it to false, so the bill titles are shown.
     */
    public void setIsPay(@Nullable Boolean isPay) {
        this.isPay = isPay;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing inside one lock means a setter that runs during this pass sets a
            // fresh bit, which the next pass picks up instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dataTwo = null;
        java.lang.String dataOne = null;
        // The fields are read once into locals, so both view groups in this pass use the same
        // values even if a setter runs meanwhile.
        cn.renvetia.model.entity.industry.IndustryPayVO.ListDatasBean listData = this.listData;
        java.lang.String dataThree = null;
        java.lang.String dataTotal = null;
        boolean value = false;
        java.lang.String dataType = null;
        java.lang.String dataTypeValue = null;
        java.lang.Boolean isPay = this.isPay;

        java.lang.String title3Value = null;
        java.lang.String title1Value = null;
        java.lang.String title2Value = null;

        // Mask 5 is bit 0 or bit 2, that is a new listData or a full rebind. For example, after
        // only setIsPay() the flags are 2, and 2 & 5 is 0, so the data texts keep their current
        // text.
        if ((dirtyFlags & 5L) != 0) {
            if (listData != null) {
                dataTwo = listData.getDataTwo();
                dataOne = listData.getDataOne();
                dataThree = listData.getDataThree();
                dataTotal = listData.getDataTotal();
                dataType = listData.getDataType();
            }
            // When listData is null, dataType stays null and Java string concatenation makes the
            // type label read "null : "; the other four data texts are set to null.
            dataTypeValue = dataType + " : ";
        }
        if ((dirtyFlags & 6L) != 0) {
            // safeUnbox turns a null isPay into false.
            value = android.databinding.DynamicUtil.safeUnbox(isPay);
            if ((dirtyFlags & 6L) != 0) {
                if (value) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                }
            }
            // pay titles when isPay is true, bill titles otherwise
            title3Value = value ? this.title3Text.getResources().getString(R.string.industry_pay_title3) : this.title3Text.getResources().getString(R.string.industry_bill_three);
            title1Value = value ? title1Text.getResources().getString(R.string.industry_pay_title1) : title1Text.getResources().getString(R.string.industry_bill_one);
            title2Value = value ? title2Text.getResources().getString(R.string.industry_pay_title2) : title2Text.getResources().getString(R.string.industry_bill_two);
        }
        // This check repeats the mask test on the same snapshot, so values are applied exactly
        // when they were computed above.
        if ((dirtyFlags & 5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, dataTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, dataTypeValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dataOneText, dataOne);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dataTwoText, dataTwo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dataThreeText, dataThree);
        }
        // For example, flags of 4 from invalidateAll() pass both 4 & 5 and 4 & 6, so all eight
        // text views are rewritten.
        if ((dirtyFlags & 6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.title1Text, title1Value);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title2Text, title2Value);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title3Text, title3Value);
        }
    }
}
