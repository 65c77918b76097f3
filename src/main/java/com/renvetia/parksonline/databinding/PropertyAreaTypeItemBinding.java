/*
 * Binds one area-type row to a PropertyAreaResponse.ListBean. Each rebind shows the item's name,
 * and sets the text color, background color and divider visibility by whether its status equals 1.
 * setItem stores the item, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets bit
 * 0x2. executeBindings then takes and clears those bits under the object's lock and writes to the
 * views. The constructor ends with invalidateAll, so the views get a first pass even when no item
 * has been set.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertyAreaResponse;

import com.renvetia.parksonline.R;

public class PropertyAreaTypeItemBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No includes and no ID-mapped views, so all four views are located through their binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout typeContainer;
    @NonNull
    private final RelativeLayout itemRoot;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView typeName;

    private PropertyAreaResponse.ListBean item;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full refresh. The -1 start value never
     * survives, because the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PropertyAreaTypeItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a four-slot array: slot 0 is the root RelativeLayout, 1 the type
        // container, 2 the divider and 3 the name text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.typeContainer = (LinearLayout) bindings[1];
        // The binding marker tags are only needed while mapBindings locates the views, so each is
        // cleared once the view is held in a field.
        this.typeContainer.setTag(null);
        this.itemRoot = (RelativeLayout) bindings[0];
        this.itemRoot.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.typeName = (TextView) bindings[3];
        this.typeName.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full refresh already covers any pending item
            // change (0x1).
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because setItem and executeBindings change the same flags, possibly from another
        // thread.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 17 is the variable ID for item. Any other ID returns false, telling the caller this
        // layout has no such variable. A non-null value of another type fails at the cast with
        // ClassCastException.
        if (variableId == 17) {
            setItem((PropertyAreaResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero observable fields, so no field change is ever reported.
        return false;
    }

    public void setItem(@Nullable PropertyAreaResponse.ListBean item) {
        // The reference is set outside the lock. executeBindings copies this.item into a local
        // once, so a single pass uses one consistent item.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of variable 17. requestRebind then schedules executeBindings
        // rather than updating the views here.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear: if setItem runs during this pass, its 0x1 bit lands in the
            // cleared field and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemNameString = null;
        int textColorInt = 0;
        int backgroundColorInt = 0;
        int dividerVisible = 0;
        int itemStatusGet = 0;
        cn.renvetia.model.protocol.property.PropertyAreaResponse.ListBean item = this.item;

        // Either bit (item change or full refresh) recomputes every value. For example, status 1
        // gives the select text and background colors and a VISIBLE divider. Status 0 or 2 gives
        // the normal colors and a GONE divider.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the status stays 0 and the name stays null, so the row takes
                // the unselected look.
                if (item != null) {
                    // read item.status
                    itemStatusGet = item.getStatus();
                    // read item.name
                    itemNameString = item.getName();
                }


                // read item.status == 1
                boolean itemSelect = ((itemStatusGet) == (1));
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelect) {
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


                // read (item.status == 1) ? @color/yq_type_select_text : @color/yq_type_text
                textColorInt = (itemSelect) ? (getColorFromResource(typeName, R.color.yq_type_select_text)) : (getColorFromResource(typeName, R.color.yq_type_text));
                // read (item.status == 1) ? View.VISIBLE : View.GONE
                dividerVisible = ((itemSelect) ? (View.VISIBLE) : (View.GONE));
                // read (item.status == 1) ? @color/yq_type_select_bg : @color/yq_type_bg
                backgroundColorInt = (itemSelect) ? (getColorFromResource(typeContainer, R.color.yq_type_select_bg)) : (getColorFromResource(typeContainer, R.color.yq_type_bg));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The background is a color int, so it is wrapped into a Drawable before
            // setBackground.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.typeContainer, android.databinding.adapters.Converters.convertColorToDrawable(backgroundColorInt));
            this.divider.setVisibility(dividerVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeName, itemNameString);
            this.typeName.setTextColor(textColorInt);
        }
    }

    @NonNull
    public static PropertyAreaTypeItemBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string, otherwise a RuntimeException naming
        // the actual tag is thrown before any views are read.
        if (!"layout/yq_property_area_type_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PropertyAreaTypeItemBinding(bindingComponent, root);
    }
}
