/*
 * Shows one PropertyAreaResponse.ListBean as a selectable type chip: its name is the text, and
 * status 1 selects the highlight scheme. When status equals 1, the root background and the text
 * color use the select colors; any other status uses the plain colors. setItem and invalidateAll
 * set bits in a lock-guarded flag word and request a rebind, and executeBindings reads and clears
 * them before writing the background, the text and the color.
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
import android.widget.TextView;

import cn.renvetia.model.protocol.property.PropertyAreaResponse;

import com.renvetia.parksonline.R;

public class PropertyAreaCenterTypeItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView textName;
    @Nullable
    private PropertyAreaResponse.ListBean item;

    /**
     * All bits start set until invalidateAll leaves 0x2. 0x1 marks a new item and 0x2 a full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public PropertyAreaCenterTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root layout and slot 1 the name text. Both are found by tag and have their
        // tags cleared after capture.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.textName = (TextView) bindings[1];
        this.textName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public final LinearLayout root;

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
        // Only id 17 is accepted, matching the id setItem passes to notifyPropertyChanged. Other
        // ids return false.
        if (variableId == 17) {
            setItem((PropertyAreaResponse.ListBean) variable);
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
     * Stores the item and schedules a rebind. The colors are resolved only in executeBindings.
     */
    public void setItem(@Nullable PropertyAreaResponse.ListBean Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemStatus = 0;
        boolean itemStatusOne = false;
        java.lang.String itemName = null;
        int textNameBinderImplGetColorFromResourceIdTextNameRYqTypeSelectTextViewZero = 0;
        int rootAndroidDrawableDrawableYqTypeSelectBgViewZeroAndroidDrawableDrawableYqTypeBg = 0;
        cn.renvetia.model.protocol.property.PropertyAreaResponse.ListBean item = this.item;

        // With a null item, status stays 0 and the name null. The chip then shows the unselected
        // colors with empty text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.status
                itemStatus = item.getStatus();
                // read item.name
                itemName = item.getName();
            }
            // read item.status == 1
            itemStatusOne = itemStatus == 1;
            // These bits only record which branch was taken, in the local copy of the flags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemStatusOne) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // Both choices hang on the same boolean, so the text color and the background
                // always switch together.
                textNameBinderImplGetColorFromResourceIdTextNameRYqTypeSelectTextViewZero = (itemStatusOne) ? getColorFromResource(textName, R.color.yq_type_select_text) : getColorFromResource(textName, R.color.yq_type_text);
                rootAndroidDrawableDrawableYqTypeSelectBgViewZeroAndroidDrawableDrawableYqTypeBg = (itemStatusOne) ? getColorFromResource(root, R.color.yq_type_select_bg) : getColorFromResource(root, R.color.yq_type_bg);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The root's color becomes a solid drawable for its background. The text color is set
            // directly on the name view.
            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(rootAndroidDrawableDrawableYqTypeSelectBgViewZeroAndroidDrawableDrawableYqTypeBg));
            TextViewBindingAdapter.setText(this.textName, itemName);
            this.textName.setTextColor(textNameBinderImplGetColorFromResourceIdTextNameRYqTypeSelectTextViewZero);
        }
    }

    @NonNull
    public static PropertyAreaCenterTypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must name this layout, or a RuntimeException is thrown.
        if (!"layout/yq_property_area_center_type_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PropertyAreaCenterTypeItemBinding(bindingComponent, view);
    }
    // flag mapping
    //   flag 0 (0x1L): item
    //   flag 1 (0x2L): null
}
