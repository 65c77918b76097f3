/*
 * Binds one cost list row from two inputs. A data record set through setItem fills the type label,
 * the total and three data values. A Boolean set through setIsPay chooses which of two sets of
 * three column titles, read from string resources, is shown. Each input has its own dirty bit (1
 * for the item, 2 for isPay), and bit 4 is the full refresh. This lets executeBindings redraw only
 * the group of views whose input changed. Six further views are found by resource id and exposed
 * as public fields with no binding expression attached.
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

import cn.renvetia.model.protocol.hatch.HatchCostResponse;

import com.renvetia.parksonline.R;

public class HatchCostListItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views carry no binding expression and are located by resource id. The number is
        // the slot each takes in the bindings array, after slots 0 to 8, which hold the tagged
        // views.
        sViewsWithIds.put(R.id.project_month_intent, 9);
        sViewsWithIds.put(R.id.month_intent_img, 10);
        sViewsWithIds.put(R.id.project_month_sign, 11);
        sViewsWithIds.put(R.id.month_sign_img, 12);
        sViewsWithIds.put(R.id.project_year_intent, 13);
        sViewsWithIds.put(R.id.year_intent_img, 14);
    }

    /**
     * Public view fields are reachable from callers. However, dataTotalText and the three data
     * text views are overwritten by executeBindings whenever the item bit or full refresh is set,
     * so text put on them from outside does not survive that pass.
     */
    @NonNull
    public final TextView dataTotalText;
    @NonNull
    public final ImageView monthIntentIcon;
    @NonNull
    public final ImageView monthSignIcon;
    @NonNull
    public final RelativeLayout projectMonthIntentLayout;
    @NonNull
    public final RelativeLayout projectMonthSignLayout;
    @NonNull
    public final RelativeLayout projectYearIntentLayout;
    @NonNull
    public final ImageView yearIntentIcon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView dataTypeText;
    @NonNull
    public final TextView dataOneText;
    @NonNull
    public final TextView dataTwoText;
    @NonNull
    public final TextView dataThreeText;
    @NonNull
    private final TextView titleOneText;
    @NonNull
    private final TextView titleTwoText;
    @NonNull
    private final TextView titleThreeText;
    @Nullable
    private HatchCostResponse.DetailBean.ListDatasBean mItem;
    /**
     * A null value here is unboxed as false in executeBindings, which selects the bill titles.
     */
    @Nullable
    private Boolean mIsPay;
    /**
     * Bit 1 marks the item, bit 2 isPay and bit 4 a full refresh.
     */
    private long mDirtyFlags = -1;

    /**
     * Fifteen slots are mapped. Only the nine views found through binding tags have their tags
     * cleared; the six views found by id are stored without being touched.
     */
    public HatchCostListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.dataTotalText = (TextView) bindings[2];
        this.dataTotalText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.dataTypeText = (TextView) bindings[1];
        this.dataTypeText.setTag(null);
        this.monthIntentIcon = (ImageView) bindings[10];
        this.monthSignIcon = (ImageView) bindings[12];
        this.projectMonthIntentLayout = (RelativeLayout) bindings[9];
        this.projectMonthSignLayout = (RelativeLayout) bindings[11];
        this.projectYearIntentLayout = (RelativeLayout) bindings[13];
        this.yearIntentIcon = (ImageView) bindings[14];
        this.titleOneText = (TextView) bindings[4];
        this.titleOneText.setTag(null);
        this.titleTwoText = (TextView) bindings[6];
        this.titleTwoText.setTag(null);
        this.titleThreeText = (TextView) bindings[8];
        this.titleThreeText.setTag(null);
        this.dataOneText = (TextView) bindings[3];
        this.dataOneText.setTag(null);
        this.dataTwoText = (TextView) bindings[5];
        this.dataTwoText.setTag(null);
        this.dataThreeText = (TextView) bindings[7];
        this.dataThreeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 10 goes to setItem and id 9 to setIsPay; any other id returns false. A value of the wrong
     * type fails its cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 10) {
            setItem((HatchCostResponse.DetailBean.ListDatasBean) variable);
        } else if (variableId == 9) {
            setIsPay((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * No field inside the item is observed, so only calling a setter again causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * This replaces the flags with 4 and drops any pending item or isPay bit. Bit 4 lies in both
     * masks (5 and 6), so the next pass still redraws every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * The item is stored before bit 1 is set, so the rebind reads the new record. Only the data
     * views and the type label depend on this bit.
     */
    public void setItem(@Nullable HatchCostResponse.DetailBean.ListDatasBean item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Sets bit 2 and notifies property 9. On a pass without a full refresh, this redraws only the
     * three titles.
     */
    public void setIsPay(@Nullable Boolean isPay) {
        this.mIsPay = isPay;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String dataTwo = null;
        String dataOne = null;
        String dataThree = null;
        String dataTotal = null;
        String dataType = null;
        String dataTypeLabel = null;
        String titleOne = null;
        String titleTwo = null;
        String titleThree = null;
        // Copying and clearing the flags under the lock keeps a setter that runs during this pass
        // from losing its bit.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HatchCostResponse.DetailBean.ListDatasBean item = this.mItem;
        Boolean isPayValue = this.mIsPay;
        // Mask 5 is the item bit or the full-refresh bit. Example: flags of 2 (only isPay changed)
        // give 2 & 5 = 0, so the data values are neither read nor redrawn.
        if ((dirtyFlags & 5) != 0) {
            if (item != null) {
                dataTwo = item.getDataTwo();
                dataOne = item.getDataOne();
                dataThree = item.getDataThree();
                dataTotal = item.getDataTotal();
                dataType = item.getDataType();
            }
            // Example: a data type of "Rent" gives "Rent : ". A null item gives "null : ", because
            // the concatenation renders null as that word.
            dataTypeLabel = dataType + " : ";
        }
        // Mask 6 is the isPay bit or the full-refresh bit. Example: flags of 1 (only the item
        // changed) give 1 & 6 = 0, so the titles keep their current text.
        if ((dirtyFlags & 6) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset isPay shows the bill titles.
            boolean isPay = android.databinding.DynamicUtil.safeUnbox(isPayValue);
            if ((dirtyFlags & 6) != 0) {
                if (isPay) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                }
            }
            // Each title is read through the resources of the view that shows it. True picks the
            // pay strings and false the bill strings.
            if (isPay) {
                titleTwo = this.titleTwoText.getResources().getString(R.string.industry_pay_title2);
            } else {
                titleTwo = this.titleTwoText.getResources().getString(R.string.industry_bill_two);
            }
            if (isPay) {
                titleOne = this.titleOneText.getResources().getString(R.string.industry_pay_title1);
            } else {
                titleOne = this.titleOneText.getResources().getString(R.string.industry_bill_one);
            }
            if (isPay) {
                titleThree = this.titleThreeText.getResources().getString(R.string.industry_pay_title3);
            } else {
                titleThree = this.titleThreeText.getResources().getString(R.string.industry_bill_three);
            }
        }
        // The same mask 5 test gates the writes. Values computed above are pushed only when they
        // were actually recomputed, so a null item clears the four plain text views.
        if ((dirtyFlags & 5) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dataTotalText, dataTotal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dataTypeText, dataTypeLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dataOneText, dataOne);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dataTwoText, dataTwo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dataThreeText, dataThree);
        }
        if ((dirtyFlags & 6) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleOneText, titleOne);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleTwoText, titleTwo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleThreeText, titleThree);
        }
    }

    @NonNull
    public static HatchCostListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is missing or names another layout reaches the exception instead of
        // producing a binding.
        if ("layout/yq_hatch_cost_list_item_0".equals(view.getTag())) {
            return new HatchCostListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
