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

import cn.renvetia.model.entity.industry.IndustryCopyrightVO;

import com.renvetia.parksonline.R;

public class CopyrightListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // A null map means no view is found by id; all five views are located by their binding
        // tags.
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1;
    @Nullable
    private IndustryCopyrightVO copyright;
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView productNameView;


    @NonNull
    private final TextView authorizationView;


    @NonNull
    private final TextView loginView;


    @NonNull
    private final View divider;

    public CopyrightListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has five slots: 0 is the root, 1 to 3 are the text views and 4 is the divider.
        // Each has its tag cleared after mapping.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
        this.productNameView = (TextView) bindings[1];
        this.productNameView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authorizationView = (TextView) bindings[2];
        this.authorizationView.setTag(null);
        this.loginView = (TextView) bindings[3];
        this.loginView.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        // Only variable id 10 is accepted. Other ids return false.
        if (variableId == 10) {
            setCopyright((IndustryCopyrightVO) variable);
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
     * Sets bit 0x1 and requests a rebind, so the divider and the texts are recomputed for the new
     * row.
     */
    public void setCopyright(@Nullable IndustryCopyrightVO Copyright) {
        this.copyright = Copyright;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so an update arriving during the
        // bind is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int copyrightLastViewGONEDividerVISIBLE = 0;
        java.lang.String authorizationViewAndroidStringAuthorizationInstituteCopyrightEMPOWERORGGetString = null;
        java.lang.String productNameViewSettextCopyrightPRODUCTNAME = null;
        java.lang.String loginViewAndroidStringLoginNoCopyrightEMPOWERORGGetString = null;
        java.lang.String copyrightEMPOWERORG = null;
        boolean copyrightLast = false;
        IndustryCopyrightVO copyright = this.copyright;

        if ((dirtyFlags & 0x3L) != 0) {


            if (copyright != null) {
                // read copyright.PRODUCT_NAME
                productNameViewSettextCopyrightPRODUCTNAME = copyright.getPRODUCT_NAME();
                // read copyright.last
                copyrightLast = copyright.isLast();
                // read copyright.EMPOWER_ORG
                copyrightEMPOWERORG = copyright.getEMPOWER_ORG();
            }
            // The divider choice comes from isLast. Example: with isLast true the divider is set
            // to GONE, so the final row ends without a line below it; every other row gets
            // VISIBLE.
            if ((dirtyFlags & 0x3L) != 0) {
                if (copyrightLast) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read copyright.last ? View.GONE : View.VISIBLE
            copyrightLastViewGONEDividerVISIBLE = copyrightLast ? android.view.View.GONE : android.view.View.VISIBLE;

            // read (@string/authorization_institute) + (" : ") + (copyright.EMPOWER_ORG)
            authorizationViewAndroidStringAuthorizationInstituteCopyrightEMPOWERORGGetString = authorizationView.getResources().getString(R.string.authorization_institute) + " : " + copyrightEMPOWERORG;
            // read (@string/login_No) + (" : ") + (copyright.EMPOWER_ORG)
            loginViewAndroidStringLoginNoCopyrightEMPOWERORGGetString = loginView.getResources().getString(R.string.login_No) + " : " + copyrightEMPOWERORG;
        }
        // The two labelled lines are each built as a resource string, then " : ", then
        // EMPOWER_ORG. They are written together with the name and the divider so the row never
        // mixes two items.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.productNameView, productNameViewSettextCopyrightPRODUCTNAME);
            TextViewBindingAdapter.setText(this.authorizationView, authorizationViewAndroidStringAuthorizationInstituteCopyrightEMPOWERORGGetString);
            TextViewBindingAdapter.setText(this.loginView, loginViewAndroidStringLoginNoCopyrightEMPOWERORGGetString);
            this.divider.setVisibility(copyrightLastViewGONEDividerVISIBLE);
        }
    }

    @NonNull
    public static CopyrightListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from the matching layout is accepted, because the slot casts depend
        // on it.
        if (!"layout/yq_industry_copyright_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CopyrightListItemBinding(bindingComponent, view);
    }
}
