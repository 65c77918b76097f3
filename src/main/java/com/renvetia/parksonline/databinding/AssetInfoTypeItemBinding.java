/*
 * Turns one AssetTypeVO into the look of a single row: typeLayout's background, the divider's
 * visibility, and typeNameText's text and colour. The constructor captures the child views and
 * calls invalidateAll(). setAssetType, called directly or through setVariable, stores the object
 * and sets a dirty bit. executeBindings later reads the object once and writes all four view
 * properties together.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.asset.AssetTypeVO;

import com.renvetia.parksonline.R;

/**
 * Binding for one asset type entry; its look depends on whether the bound type's status is 1. In
 * dirtyFlags, bit 1 marks a new assetType and bit 2 a full rebind request. executeBindings() acts when either
 * bit in mask 3 is set.
 */
public class AssetInfoTypeItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private AssetTypeVO assetType;
    /**
     * Begins with all bits set; the constructor's closing invalidateAll() replaces it with 2
     * before any pass runs.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final LinearLayout typeLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView typeNameText;

    public AssetInfoTypeItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Gathers the layout's 4 bound views into an array by slot, with the root at 0; both
        // lookup tables are null, so no slot is filled from a view id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.typeLayout = (LinearLayout) bindings[1];
        this.typeLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.typeNameText = (TextView) bindings[3];
        this.typeNameText.setTag(null);
        setRootTag(root);
        // Makes the first pass fill every view even if setAssetType is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with the rebind bit alone, so the next executeBindings() refreshes all
            // views even if no setter ran.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 17 is taken; any other id returns false to mark it unhandled. A
        // non-null value that is not an AssetTypeVO fails the cast with ClassCastException.
        if (variableId == 17) {
            setAssetType((AssetTypeVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super was given 0 observed fields, so no field change arrives here to trigger a rebind.
        return false;
    }

    /**
     * The field is written before the flag is set. A executeBindings() that takes the lock after this block
     * therefore reads the new value.
     */
    public void setAssetType(@Nullable AssetTypeVO assetType) {
        this.assetType = assetType;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Informs this binding's property listeners of id 17, then schedules the pass that applies
        // the new value.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int dividerVisibility = 0;
        int typeNameTextColor;
        int typeLayoutBackgroundColor;
        String assetTypeTypeName = null;
        synchronized (this) {
            // Snapshot and clear in one locked step: a setter running during this pass sets its
            // bit again and causes another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so all four properties come from the same object even if the field is replaced
        // mid-pass.
        AssetTypeVO assetType = this.assetType;
        if ((dirtyFlags & 3) != 0) {
            int assetTypeStatus = 0;
            // With a null assetType, status stays 0 and the name stays null, so the row gets empty
            // text, the unselected colours and a hidden divider.
            if (assetType != null) {
                assetTypeStatus = assetType.getStatus();
                assetTypeTypeName = assetType.getTypeName();
            }
            // status 1 marks the selected type
            boolean assetTypeSelected = assetTypeStatus == 1;
            if ((dirtyFlags & 3) != 0) {
                if (assetTypeSelected) {
                    dirtyFlags = dirtyFlags | 8 | 32 | 128;
                } else {
                    dirtyFlags = dirtyFlags | 4 | 16 | 64;
                }
            }
            // Example: status 1 picks the select text colour and, below, the select background;
            // status 0 or 2 picks the plain pair.
            typeNameTextColor = assetTypeSelected
                    ? getColorFromResource(this.typeNameText, R.color.yq_type_select_text)
                    : getColorFromResource(this.typeNameText, R.color.yq_type_text);
            if (!assetTypeSelected) {
                // The divider stays VISIBLE only for a selected type.
                dividerVisibility = View.GONE;
            }
            typeLayoutBackgroundColor = assetTypeSelected
                    ? getColorFromResource(this.typeLayout, R.color.yq_type_select_bg)
                    : getColorFromResource(this.typeLayout, R.color.yq_type_bg);
        } else {
            typeLayoutBackgroundColor = 0;
            typeNameTextColor = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            // The colour int is wrapped in a drawable because setBackground takes a Drawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.typeLayout, android.databinding.adapters.Converters.convertColorToDrawable(typeLayoutBackgroundColor));
            this.divider.setVisibility(dividerVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameText, assetTypeTypeName);
            this.typeNameText.setTextColor(typeNameTextColor);
        }
    }

    @NonNull
    public static AssetInfoTypeItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's marker; a null or different tag falls
        // through to the exception, which reports the tag found.
        if ("layout/yq_asset_info_type_item_0".equals(view.getTag())) {
            return new AssetInfoTypeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
