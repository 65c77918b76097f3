/*
 * Binds one IndustryFileTypeVO to a list item layout, showing its refName and highlighting the
 * item when its status equals 1. The constructor resolves four tagged views, clears their tags and
 * queues an initial bind. setItem, or setVariable with id 17, stores the item, sets dirty bit 0x1
 * and requests a rebind. executeBindings takes and clears the flags under the lock, chooses the
 * selected or normal colours and the divider visibility from the status, and applies them. The
 * static bind method checks the root's layout tag before wrapping an existing view.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryFileTypeVO;

import com.renvetia.parksonline.R;

public class IndustryFileTypeItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final LinearLayout mContainer;
    /**
     * Visible only while the item's status is 1, gone otherwise.
     */
    @NonNull
    private final View mDivider;
    @NonNull
    private final RelativeLayout mItemRoot;
    /**
     * Shows refName; its text colour switches between the select and normal colour resources.
     */
    @NonNull
    private final TextView mNameText;
    // variables
    @Nullable
    private IndustryFileTypeVO mItem;
    // bit 0x1: item changed, bit 0x2: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * The views are mapped after super() in this constructor; the casts require slot 0 to be a
     * RelativeLayout, slot 1 a LinearLayout, slot 2 any View and slot 3 a TextView.
     */
    public IndustryFileTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mContainer = (LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mItemRoot = (RelativeLayout) bindings[0];
        this.mItemRoot.setTag(null);
        this.mDivider = (View) bindings[2];
        this.mDivider.setTag(null);
        this.mNameText = (TextView) bindings[3];
        this.mNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting 0x2 falls inside the 0x3 mask tested by executeBindings, so the next pass recomputes
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 17 is handled; other ids return false, and a non-IndustryFileTypeVO value fails at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 17) {
            setItem((IndustryFileTypeVO) variable);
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
     * A null item is allowed; it binds with a null name and status 0, i.e. the unselected look.
     */
    public void setItem(@Nullable IndustryFileTypeVO Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemRefName = null;
        int containerBackgroundColor = 0;
        int itemBackGroundNameTextColor = 0;
        cn.renvetia.model.entity.industry.IndustryFileTypeVO item = mItem;
        int dividerVisibility = 0;
        // The default of 0 matters: with a null item the status test fails and the unselected
        // resources are used.
        int itemStatus = 0;
        boolean itemBackGroundNameBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both item fields are read only for a non-null item; otherwise refName stays null
                // and status stays 0.
                if (item != null) {
                    // read Item.refName
                    itemRefName = item.getRefName();
                    // read Item.status
                    itemStatus = item.getStatus();
                }


                // read Item.status == 1
                itemBackGroundNameBoolean = (itemStatus == 1);
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemBackGroundNameBoolean) {

                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


                // read Item.status == 1 ? View.VISIBLE : View.GONE
                dividerVisibility = (itemBackGroundNameBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read Item.status == 1 ? @color/yq_type_select_text : @color/yq_type_text
                itemBackGroundNameTextColor = itemBackGroundNameBoolean ? getColorFromResource(mNameText, R.color.yq_type_select_text) : getColorFromResource(mNameText, R.color.yq_type_text);
                // read Item.status == 1 ? @color/yq_type_select_bg : @color/yq_type_bg
                containerBackgroundColor = itemBackGroundNameBoolean ? getColorFromResource(mContainer, R.color.yq_type_select_bg) : getColorFromResource(mContainer, R.color.yq_type_bg);
        }

        // Example: status 1 gives the yq_type_select_bg background, yq_type_select_text name
        // colour and a visible divider; status 0, 2 or any other value gives yq_type_bg,
        // yq_type_text and a gone divider.
        if ((dirtyFlags & 0x3L) != 0) {

                // The resolved colour int is wrapped as a drawable because the background setter
                // takes a Drawable.
                ViewBindingAdapter.setBackground(this.mContainer, Converters.convertColorToDrawable(containerBackgroundColor));

            this.mDivider.setVisibility(dividerVisibility);
            TextViewBindingAdapter.setText(this.mNameText, itemRefName);
            this.mNameText.setTextColor(itemBackGroundNameTextColor);
        }
    }
    @NonNull
    public static IndustryFileTypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, e.g. one inflated from another
        // layout, by throwing a RuntimeException that includes the tag found.
        if (!"layout/yq_industry_file_type_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryFileTypeItemBinding(bindingComponent, view);
    }
}
