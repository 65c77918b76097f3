/*
 * Abstract binding that holds a header view, a title text and a RecyclerView for a module layout,
 * plus the YqModuleVO variable a subclass binds.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.renvetia.model.entity.vo.YqModuleVO;

public abstract class ModuleBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final View headerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView moduleList;
    protected YqModuleVO yqModule;

    protected ModuleBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, View headerView, TextView titleText, RecyclerView moduleList) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.titleText = titleText;
        this.moduleList = moduleList;
    }

    /**
     * Implemented by a subclass, which can keep the value in the protected yqModule field for its
     * own binding pass.
     */
    public abstract void setYqModule(@Nullable YqModuleVO yqModule);

}
