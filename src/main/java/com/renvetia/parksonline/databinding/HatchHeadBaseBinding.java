/*
 * Abstract base for the project header binding. It holds the header's container and icon views
 * plus the detail record, and leaves setDetail to subclasses that bind the record to their own
 * text views. statusImage and statusIcon are assigned the same ImageView as hatchIcon, so all
 * three fields refer to one view.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.renvetia.model.protocol.hatch.HatchHeadResponse;

public abstract class HatchHeadBaseBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView hatchIcon;
    public final ImageView statusImage;
    public final ImageView statusIcon;
    @Nullable
    protected HatchHeadResponse.DetailBean detail;

    protected HatchHeadBaseBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, LinearLayout container, ImageView hatchIcon) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.hatchIcon = hatchIcon;
        this.statusImage = this.hatchIcon;
        this.statusIcon = this.hatchIcon;
    }

    public abstract void setDetail(@Nullable HatchHeadResponse.DetailBean detailBean);
}
