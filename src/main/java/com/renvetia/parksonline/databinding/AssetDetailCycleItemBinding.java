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

/**
 * Binds one ListBean to a tip line and a date line. The tree image is only looked up by id and
 * never filled from data.
 */
public class AssetDetailCycleItemBinding extends android.databinding.l {
    @Nullable
    private static final android.databinding.l.b sIncludes = null;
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
    @Nullable
    private AssetDetailCycleResponse.ListBean item;
    // bit 0: item changed, bit 1: full rebind requested
    private long dirtyFlags;

    static {
        // Slot 3 must match the bindings index read into treeImage below. The array is sized 4 for
        // slots 0 to 3.
        sViewsWithIds.put(R.id.yq_tree_img, 3);
    }

    public AssetDetailCycleItemBinding(@NonNull android.databinding.d bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = a(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        // All bits are set first, and c() below narrows this to 2 before the constructor returns.
        this.dirtyFlags = (long) -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipText = (TextView) bindings[1];
        this.tipText.setTag(null);
        this.dataText = (TextView) bindings[2];
        this.dataText.setTag(null);
        this.treeImage = (ImageView) bindings[3];
        a(view);
        c();
    }

    @Override
    public void c() {
        synchronized (this) {
            // Plain assignment drops bit 0, but bit 1 alone still passes the 3 mask in b().
            this.dirtyFlags = 2;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            boolean z;
            if (this.dirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    public void setItem(@Nullable AssetDetailCycleResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            // OR keeps a pending bit 1, so a full rebind asked for earlier is not lost.
            this.dirtyFlags |= 1;
        }
        a(10);
        super.f();
    }

    @Override
    protected void b() {
        long flag;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setItem that lands after this sets
            // bit 0 again for the next pass.
            flag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssetDetailCycleResponse.ListBean item = this.item;
        String stringConcattipTextAndroidStringAssetTipItemDynamicType = null;
        String stringConcatdataTextAndroidStringAssetData = null;
        String itemDynamicType = null;
        String itemCreateTime = null;

        if ((3 & flag) != 0) {
            if (item != null) {
                itemDynamicType = item.getDynamicType();
                itemCreateTime = item.getCreateTime();
            }
            // There is no separator here: the tip label is followed directly by the type. With a
            // null item both lines end in "null", e.g. "<asset_data> : null".
            stringConcattipTextAndroidStringAssetTipItemDynamicType = this.tipText.getResources().getString(R.string.asset_tip) + itemDynamicType;
            stringConcatdataTextAndroidStringAssetData = this.dataText.getResources().getString(R.string.asset_data) + " : " + itemCreateTime;
        }
        if ((3 & flag) != 0) {
            android.databinding.a.c.a(this.tipText, stringConcattipTextAndroidStringAssetTipItemDynamicType);
            android.databinding.a.c.a(this.dataText, stringConcatdataTextAndroidStringAssetData);
        }
    }

    @NonNull
    public static AssetDetailCycleItemBinding bind(@NonNull View view, @Nullable android.databinding.d bindingComponent) {
        if ("layout/yq_asset_detail_cycle_item_two_0".equals(view.getTag())) {
            return new AssetDetailCycleItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
