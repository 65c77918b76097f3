/*
 * Shows one IndustryTradeMarkVO as a list row: a name, an authority line, a registration-number
 * line and a divider. The two labelled lines are built from string resources joined to item fields
 * with " : ". The divider is hidden when the item reports isLast. setItem and invalidateAll set
 * bits in a lock-guarded flag word and request a rebind, and executeBindings takes and clears the
 * bits before writing every view.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryTradeMarkVO;

import com.renvetia.parksonline.R;

public class IndustryTradeMarkListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView textAuthority;
    @NonNull
    private final TextView textRegNo;
    @NonNull
    private final View divider;
    @Nullable
    private IndustryTradeMarkVO item;

    /**
     * All bits start set until the constructor's invalidateAll leaves only 0x2. 0x1 marks a new
     * item and 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;

    public IndustryTradeMarkListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, all found by binding tag: 0 is the root, 1 the name, 2 the authority line, 3
        // the registration line and 4 the divider. Each tag is cleared after capture.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.textName = (TextView) bindings[1];
        this.textName.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.textAuthority = (TextView) bindings[2];
        this.textAuthority.setTag(null);
        this.textRegNo = (TextView) bindings[3];
        this.textRegNo.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Public, unlike the other bound views, so callers can reach the name cell directly. The
     * constructor assigns it even though it is declared below.
     */
    @NonNull
    public final TextView textName;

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
        // Only id 10 is accepted, the same id setItem reports. Other ids return false.
        if (variableId == 10) {
            setItem((IndustryTradeMarkVO) variable);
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
     * Stores the item and schedules a rebind. The views are updated later by executeBindings.
     */
    public void setItem(@Nullable IndustryTradeMarkVO Item) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRegNo = null;
        java.lang.String textAuthorityAndroidResourcesGetStringTEXTExtension0AndroidXDatabindingEngine = null;
        java.lang.String textRegNoAndroidResourcesGetStringTEXTExtension1AndroidXDatabindingEngine = null;
        java.lang.String itemEmpowerOrg = null;
        java.lang.String javaLangStringCertifyingAuthority = null;
        java.lang.String javaLangStringRegistrationNo = null;
        java.lang.String itemName = null;
        boolean itemIsLast = false;
        int dividerViewGONEViewVISIBLE = 0;
        cn.renvetia.model.entity.industry.IndustryTradeMarkVO item = this.item;

        // With a null item every field local stays null and itemIsLast stays false. The row then
        // shows an empty name, both labels followed by " : null", and a visible divider.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.reg_no
                itemRegNo = item.getReg_no();
                // read item.empower_org
                itemEmpowerOrg = item.getEmpower_org();
                // read item.isLast()
                itemIsLast = item.isLast();
                // read item.name
                itemName = item.getName();
            }
            // These bits only mark which branch of isLast was taken, in the local copy of the
            // flags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIsLast) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // The label comes from the authority view's own resources, so it follows that view's
            // locale. For an empower_org of A, the text is the label, then " : ", then A.
            textAuthorityAndroidResourcesGetStringTEXTExtension0AndroidXDatabindingEngine = textAuthority.getResources().getString(R.string.certifying_authority);
            javaLangStringCertifyingAuthority = textAuthorityAndroidResourcesGetStringTEXTExtension0AndroidXDatabindingEngine + " : " + itemEmpowerOrg;

            // The same pattern as the authority line: the registration label, " : ", then reg_no.
            textRegNoAndroidResourcesGetStringTEXTExtension1AndroidXDatabindingEngine = textRegNo.getResources().getString(R.string.registration_No);
            javaLangStringRegistrationNo = textRegNoAndroidResourcesGetStringTEXTExtension1AndroidXDatabindingEngine + " : " + itemRegNo;
            // read item.isLast() ? View.GONE : View.VISIBLE
            dividerViewGONEViewVISIBLE = itemIsLast ? View.GONE : View.VISIBLE;
        }
        // All four views are written on every pass. The divider uses GONE rather than INVISIBLE,
        // so the last row gives up the divider's space.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textName, itemName);
            TextViewBindingAdapter.setText(this.textAuthority, javaLangStringCertifyingAuthority);
            TextViewBindingAdapter.setText(this.textRegNo, javaLangStringRegistrationNo);
            this.divider.setVisibility(dividerViewGONEViewVISIBLE);
        }
    }

    @NonNull
    public static IndustryTradeMarkListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's name is accepted. Anything else throws a
        // RuntimeException.
        if (!"layout/yq_industry_trademark_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryTradeMarkListItemBinding(bindingComponent, view);
    }
    // flag mapping
    //   flag 0 (0x1L): item
    //   flag 1 (0x2L): null
}
