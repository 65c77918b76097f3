/*
 * Serves as the abstract base for a module item binding. A subclass locates the views, passes them
 * to the constructor, and implements setModule(), with mModule held here for it. titleText and
 * valueText may be null, so callers must check them before use.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.vo.YqModuleVO;

public abstract class YqAppDynamic1ItemBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    protected YqModuleVO mModule;
    @Nullable
    public final TextView titleText;
    @Nullable
    public final TextView valueText;

    public abstract void setModule(@Nullable YqModuleVO yqModuleVO);

    /**
     * localFieldCount is passed straight to the base class as the number of observable fields the
     * subclass tracks.
     */
    protected YqAppDynamic1ItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, TextView titleText, LinearLayout contentLayout, LinearLayout footerLayout, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.valueText = valueText;
    }
}
