/*
 * Binds one contact row, showing name, department, mobile and email from an IndustryContactVO.
 * setContact marks the row dirty, and executeBindings reads the four fields, tests the email and
 * department for emptiness, and hides whichever is empty. Name and mobile are always written and
 * never hidden. The color marker and divider are found by id and exposed for the caller.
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

import cn.renvetia.model.entity.industry.IndustryContactVO;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class ContactListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // colorShow and the divider carry no expressions, so they are located by id in slots 5 and
        // 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color_show, 5);
        sViewsWithIds.put(R.id.line, 6);
    }

    /**
     * Bit 0x1 means the contact changed and 0x2 means a full refresh. The constructor replaces the
     * starting -1 with 0x2.
     */
    private long dirtyFlags = -1;
    @Nullable
    private IndustryContactVO contact;

    @NonNull
    public final View colorShow;
    @NonNull
    private final TextView deptView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView emailView;


    @NonNull
    public final TextView mobileView;

    public ContactListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has seven slots: 0 to 4 hold the root and the four text views found by binding
        // tag, and 5 to 6 hold the views found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds);
        this.colorShow = (View) bindings[5];
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[6];
        this.emailView = (TextView) bindings[4];
        this.emailView.setTag(null);
        this.deptView = (TextView) bindings[2];
        this.deptView.setTag(null);
        this.mobileView = (TextView) bindings[3];
        this.mobileView.setTag(null);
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
        // Only variable id 10 is accepted. Other ids return false and leave the contact unchanged.
        if (variableId == 10) {
            setContact((IndustryContactVO) variable);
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
     * Stores the contact and sets bit 0x1, so the next frame's bind rereads all four fields.
     */
    public void setContact(@Nullable IndustryContactVO Contact) {
        this.contact = Contact;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a concurrent setContact is not
        // lost between reading and clearing.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String ContactName = null;
        java.lang.String ContactDEPT = null;
        boolean isSetemailToEmpty = false;
        java.lang.String ContactMOBILE = null;
        int emailGetRootViewVISIBLEViewGONE = 0;
        boolean isSetdeptToEmpty = false;
        IndustryContactVO contact = this.contact;
        java.lang.String ContactEMAIL = null;

        // Any pending bit, from a new contact (0x1) or a full refresh (0x2), triggers the reread,
        // since all four fields come from the one object.
        if ((dirtyFlags & 0x3L) != 0) {


            if (contact != null) {
                // read contact.MOBILE
                ContactMOBILE = contact.getMOBILE();
                // read contact.EMAIL
                ContactEMAIL = contact.getEMAIL();
                // read contact.PNAME
                ContactName = contact.getPNAME();
                // read contact.DEPT
                ContactDEPT = contact.getDEPT();
            }


            // Emptiness is worked out once before any view is touched, and the same result drives
            // both the text and the visibility of each field.
            isSetemailToEmpty = StringUtils.isEmpty(ContactEMAIL);
            isSetdeptToEmpty = StringUtils.isEmpty(ContactDEPT);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isSetemailToEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isSetdeptToEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // INVISIBLE, not GONE, is used, so an empty field still keeps its space and the other
            // fields in the row stay in place. Example: EMAIL "" with DEPT "Sales" gives an
            // invisible email view and a visible department view.
            emailGetRootViewVISIBLEViewGONE = isSetemailToEmpty ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // Text is set even on a field that is being hidden, so the view never keeps a previous
        // contact's value underneath.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, ContactName);
            TextViewBindingAdapter.setText(this.emailView, ContactEMAIL);
            this.emailView.setVisibility(emailGetRootViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.deptView, ContactDEPT);
            this.deptView.setVisibility(isSetdeptToEmpty ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
            TextViewBindingAdapter.setText(this.mobileView, ContactMOBILE);
        }
    }

    @NonNull
    public static ContactListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from the matching layout is accepted, because the constructor's
        // casts assume its slot order.
        if (!"layout/yq_industry_contact_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContactListItemBinding(bindingComponent, view);
    }
}
