/*
 * Binds one contact list row. A contact record supplied through setItem or setVariable fills four
 * text views: a name label, position, mobile number and email. Setters record what changed in
 * mDirtyFlags under the object's lock and ask for a rebind. executeBindings later takes and clears
 * those flags in one locked step, and pushes text to the views only when the item bit or the
 * full-refresh bit is set. The static bind method is the entry point for an inflated row view and
 * rejects any view whose tag names a different layout.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.hatch.HatchContactListResponse;

public class HatchContactListItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView positionText;
    @NonNull
    private final TextView mobileText;
    @NonNull
    private final TextView emailText;
    @Nullable
    private HatchContactListResponse.ListBean mItem;
    /**
     * Bit 1 marks mItem changed and bit 2 a full refresh. Starting at -1 sets every bit, so the
     * first executeBindings() pass binds everything.
     */
    private long mDirtyFlags = -1;

    /**
     * Collects the root and four text views into a five-slot array and clears their tags once they
     * are held in fields. It then tags the root with this binding and schedules the first full
     * bind through invalidateAll.
     */
    public HatchContactListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.positionText = (TextView) bindings[2];
        this.positionText.setTag(null);
        this.mobileText = (TextView) bindings[3];
        this.mobileText.setTag(null);
        this.emailText = (TextView) bindings[4];
        this.emailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than adding to them, leaving only the full-refresh
            // bit. hasPendingBindings() stays true until executeBindings() clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, from a setter or invalidateAll call until
     * the next executeBindings pass.
     */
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
     * Only variable id 10 is accepted, and it is routed to setItem. Any other id returns false, so
     * the caller knows the variable does not belong to this layout. A value of the wrong type
     * fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 10) {
            setItem((HatchContactListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * No field of the item is observed. A change made inside an item that is already set does not
     * trigger a rebind; only another setItem call does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field is written before the dirty bit is set, so the rebind that follows reads the new
     * item.
     */
    public void setItem(@Nullable HatchContactListResponse.ListBean item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String nameLabel = null;
        String email = null;
        String mobile = null;
        String userName = null;
        String position = null;
        // The flags are copied and zeroed in one locked step. A setter that runs during the rest
        // of this pass therefore leaves its bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HatchContactListResponse.ListBean item = this.mItem;
        // Mask 3 covers both the item bit (1) and the full-refresh bit (2).
        if ((dirtyFlags & 3) != 0) {
            // With a null item all four values stay null. Position, mobile and email are then
            // cleared, while the name line shows the prefix followed by the word "null", because
            // string concatenation renders null that way.
            if (item != null) {
                email = item.getEmail();
                mobile = item.getMobile();
                userName = item.getUserName();
                position = item.getPosition();
            }
            // Example: a user name of "Sam" yields the fixed prefix followed directly by "Sam".
            nameLabel = "姓名 : " + userName;
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, position);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, mobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, email);
        }
    }

    @NonNull
    public static HatchContactListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The constant is the receiver of equals, so a view with a null tag also reaches the
        // exception rather than failing on the comparison.
        if ("layout/yq_hatch_contact_list_item_0".equals(view.getTag())) {
            return new HatchContactListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
