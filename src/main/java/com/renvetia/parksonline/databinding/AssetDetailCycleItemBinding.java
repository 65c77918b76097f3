/*
 * Binds one list row to its views. setItem stores an AssetDetailCycleResponse.ListBean, sets bit 0
 * in dirtyFlags and requests a rebind. executeBindings later turns the item's dynamic type and
 * create time into two labelled strings and writes them into the tip and data text views.
 * invalidateAll, setItem and executeBindings share dirtyFlags under the object's lock, so a change
 * recorded while a pass runs is kept for the next pass. The static bind method accepts only a root
 * view whose tag names the expected layout, and treeImage is exposed to callers but never written
 * here.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.asset.AssetDetailCycleResponse;

import com.renvetia.parksonline.R;

public class AssetDetailCycleItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds one entry that maps the yq_tree_img id to slot 3 of the array mapBindings returns,
     * which is how treeImage is found; the slot number must match the cast on bindings[3] below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tipText;
    @NonNull
    private final TextView dataText;
    @NonNull
    public final ImageView treeImage;
    /**
     * Stays null until setItem is called; a pass that runs while it is null still writes both
     * texts, with "null" appended after each label by string concatenation.
     */
    @Nullable
    private AssetDetailCycleResponse.ListBean item;
    // bit 0: item changed, bit 1: full rebind requested
    private long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.yq_tree_img, 3);
    }

    public AssetDetailCycleItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Fills 4 slots: slots 0 to 2 come from tags on the views, and slot 3 comes from the id
        // table above. Each setTag(null) below clears a tag once its view has been captured.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        // All bits are set first, and invalidateAll() below narrows this to 2 before the constructor returns.
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipText = (TextView) bindings[1];
        this.tipText.setTag(null);
        this.dataText = (TextView) bindings[2];
        this.dataText.setTag(null);
        this.treeImage = (ImageView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops bit 0, but bit 1 alone still passes the 3 mask in executeBindings().
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 is accepted and routed to setItem; any other id returns false so the
        // caller knows it was not handled. A value of the wrong type throws ClassCastException at
        // the cast.
        if (variableId == 10) {
            setItem((AssetDetailCycleResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable AssetDetailCycleResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            // OR keeps bit 1 if a full rebind is still pending, so setting an item never cancels
            // it.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock before any view is touched, so a
            // setItem that arrives mid-pass sets its bit again and gets its own pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssetDetailCycleResponse.ListBean item = this.item;
        String stringConcattipTextAndroidStringAssetTipItemDynamicType = null;
        String stringConcatdataTextAndroidStringAssetData = null;
        String itemDynamicType = null;
        String itemCreateTime = null;

        // Mask 3 passes on either bit: 1 after setItem, 2 after invalidateAll, or 3 after both.
        if ((3 & dirtyFlags) != 0) {
            if (item != null) {
                itemDynamicType = item.getDynamicType();
                itemCreateTime = item.getCreateTime();
            }
            // Example: if asset_tip resolves to "Type: " and the dynamic type is "Check", the tip
            // reads "Type: Check". The data text is the asset_data label, then " : ", then the
            // create time.
            stringConcattipTextAndroidStringAssetTipItemDynamicType = this.tipText.getResources().getString(R.string.asset_tip) + itemDynamicType;
            stringConcatdataTextAndroidStringAssetData = this.dataText.getResources().getString(R.string.asset_data) + " : " + itemCreateTime;
        }
        if ((3 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, stringConcattipTextAndroidStringAssetTipItemDynamicType);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dataText, stringConcatdataTextAndroidStringAssetData);
        }
    }

    @NonNull
    public static AssetDetailCycleItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that names the tag, so the view
        // must be inflated from the layout this class matches.
        if ("layout/yq_asset_detail_cycle_item_two_0".equals(view.getTag())) {
            return new AssetDetailCycleItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
