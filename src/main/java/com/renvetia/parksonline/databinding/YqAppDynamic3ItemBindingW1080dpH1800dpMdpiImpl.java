/*
 * Binds a module item row. setYqModule stores a YqModuleVO in the inherited yqModule field, sets
 * bit 1 and requests a rebind. executeBindings then writes the module name and description into
 * two TextViews. Three further views are found by id and passed to the superclass constructor.
 * Every read or write of mDirtyFlags is synchronized on the instance.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.vo.YqModuleVO;

import com.renvetia.parksonline.R;

public class YqAppDynamic3ItemBindingW1080dpH1800dpMdpiImpl extends ModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are located by id: item_in goes to slot 3, module_list
        // to slot 4 and buttom_line to slot 5.
        sViewsWithIds.put(R.id.item_in, 3);
        sViewsWithIds.put(R.id.module_list, 4);
        sViewsWithIds.put(R.id.buttom_line, 5);
    }

    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText2;
    private long mDirtyFlags = -1;

    public YqAppDynamic3ItemBindingW1080dpH1800dpMdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private YqAppDynamic3ItemBindingW1080dpH1800dpMdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 5 as a View, slot 3 as a TextView and slot 4 as a
        // RecyclerView, and a layout with other view types makes these casts throw.
        super(bindingComponent, root, 0, (View) bindings[5], (TextView) bindings[3], (RecyclerView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        titleText2 = (TextView) bindings[1];
        titleText2.setTag(null);
        descriptionText = (TextView) bindings[2];
        descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit, and together with the module bit 1 it makes up mask 3
            // in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
        }
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 10 is the only variable. Passing a non-YqModuleVO with it throws ClassCastException,
        // and every other id returns false.
        if (variableId == 10) {
            setYqModule((YqModuleVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setYqModule(@Nullable YqModuleVO yqModule) {
        // The field is written before the bit is set, so the pass that clears bit 1 reads the new
        // module.
        this.yqModule = yqModule;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String moduleName = null;
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        YqModuleVO yqModule = this.yqModule;
        String yqModuleDescribe = null;
        // This runs after setYqModule or invalidateAll. With a null module, both texts are given
        // null.
        if ((flags & 3) != 0) {
            if (yqModule != null) {
                yqModuleDescribe = yqModule.getDescribe();
                moduleName = yqModule.getModule();
            }
        }
        if ((flags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText2, moduleName);
            TextViewBindingAdapter.setText(this.descriptionText, yqModuleDescribe);
        }
    }
}
