/*
 * Declares the common shape of a module view binding: the constructor stores the root layout and
 * the optional title and content views in final fields. Subclasses must implement setModule to
 * accept a YqModuleVO.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.vo.YqModuleVO;

public abstract class YqModuleBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final TextView titleText;
    @Nullable
    public final TextView contentText;
    /**
     * Left for subclasses to manage through setModule; nothing in this class assigns it.
     */
    protected YqModuleVO module;

    protected YqModuleBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, LinearLayout rootLayout, TextView titleText, TextView contentText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentText = contentText;
    }

    public abstract void setModule(@Nullable YqModuleVO yqModuleVO);
}
