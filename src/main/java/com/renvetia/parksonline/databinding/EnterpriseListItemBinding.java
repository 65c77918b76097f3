/*
 * Fills one enterprise list row from an IndustryEnterpriseVO: the name, a status text whose
 * background drawable comes from IndustryEnterpriseListAdapter.getStatusDrawable, and a
 * parking-time line. setIndustryEnterprise stores the object, sets bit 0x1 of dirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears the flags and updates the three
 * text views. bind() checks the root's layout tag before constructing, so it only accepts views
 * inflated from the matching layout.
 */
package com.renvetia.parksonline.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.function.industry.adapter.IndustryEnterpriseListAdapter;
import cn.renvetia.model.entity.industry.IndustryEnterpriseVO;

import com.renvetia.parksonline.R;

public class EnterpriseListItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is looked up by id. Every slot comes from a binding tag, which gives 4
     * slots: the root at 0 and the three text views at 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView yemi01Text;
    @NonNull
    public final TextView yemi59ValText;
    @NonNull
    public final TextView parkingTimeText;
    @NonNull
    public final RelativeLayout rootLayout;
    @Nullable
    private IndustryEnterpriseVO industryEnterprise;

    /**
     * Bit 0x1 marks the object setter and bit 0x2 invalidateAll(). The starting value of -1 keeps
     * hasPendingBindings() true until the first pass.
     */
    private long dirtyFlags = -1L;

    public EnterpriseListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.yemi01Text = (TextView) bindings[2];
        this.yemi01Text.setTag(null);
        this.yemi59ValText = (TextView) bindings[1];
        this.yemi59ValText.setTag(null);
        this.parkingTimeText = (TextView) bindings[3];
        this.parkingTimeText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    // Reports whether bindings are still waiting to be applied.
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
        // Only variable id 10 is handled; any other id returns false without touching the
        // binding's state.
        if (variableId == 10) {
            setIndustryEnterprise((IndustryEnterpriseVO) variable);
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
     * The field is assigned before the locked flag update and the rebind request, so the scheduled
     * pass binds this object. Null is accepted: the name then becomes null, and the parking line
     * ends in the text null.
     */
    public void setIndustryEnterprise(@Nullable IndustryEnterpriseVO industryEnterprise) {
        this.industryEnterprise = industryEnterprise;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    // Applies the pending values to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IndustryEnterpriseVO industryEnterprise = this.industryEnterprise;

        String huaName = null;
        String gevaVal = null;
        boolean yemi59ValTextBoolean1 = false;
        String stringValueOfYEMI19 = null;
        String stringUtilsHuaTextString = null;
        android.graphics.drawable.Drawable huaTextDrawableIndustryEnterpriseListAdapterGetStatusDrawable = null;
        // This local holds the status code from getYEMI59 and shadows the view field of the same
        // name, so the view is reached as this.yemi59ValText below.
        String yemi59ValText = null;
        int yemi59ValTextGONEYemi59ValTextVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            if (industryEnterprise != null) {
                huaName = industryEnterprise.getYEMI01();
                gevaVal = industryEnterprise.getYEMI59_VAL();
                stringValueOfYEMI19 = industryEnterprise.getYEMI19();
                yemi59ValText = industryEnterprise.getYEMI59();

            }

            // Concatenation turns a null getYEMI19 value into the text null, giving the
            // industry_parkin_time string followed by " : null".
            stringUtilsHuaTextString = parkingTimeText.getResources().getString(R.string.industry_parkin_time)
                    + " : "
                    + stringValueOfYEMI19;

            // The status view's visibility follows the display value getYEMI59_VAL, while its
            // background follows the code getYEMI59. An empty display value makes the view GONE
            // whatever the code.
            yemi59ValTextBoolean1 = cn.renvetia.support.util.StringUtils.isEmpty(gevaVal);

            huaTextDrawableIndustryEnterpriseListAdapterGetStatusDrawable = IndustryEnterpriseListAdapter.getStatusDrawable(yemi59ValText);

            if ((dirtyFlags & 0x3L) != 0) {
                if (yemi59ValTextBoolean1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            yemi59ValTextGONEYemi59ValTextVISIBLE = yemi59ValTextBoolean1 ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yemi01Text, huaName);
            // Background, text and visibility all go to the view field, not to the local string of
            // the same name.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.yemi59ValText, huaTextDrawableIndustryEnterpriseListAdapterGetStatusDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yemi59ValText, gevaVal);
            this.yemi59ValText.setVisibility(yemi59ValTextGONEYemi59ValTextVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.parkingTimeText, stringUtilsHuaTextString);
        }
    }

    /**
     * Throws a RuntimeException naming the actual tag when the view was not inflated from this
     * layout; this check runs before any binding is built.
     */
    @NonNull
    public static EnterpriseListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/yq_industry_enterprise_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnterpriseListItemBinding(bindingComponent, view);
    }
}
