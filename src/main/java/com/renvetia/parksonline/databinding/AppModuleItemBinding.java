/*
 * Binds one module object's name and description onto a list row. setModule (or setVariable with
 * id 10) stores the object and sets dirty bit 1, while invalidateAll sets bit 2. Both ask the
 * framework to schedule executeBindings, which snapshots and clears the flags and then writes both
 * texts if either bit was set. The row's inner container is found by resource id and handed to the
 * YqModuleBinding base, and the two text views are found by their binding tags.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.vo.YqModuleVO;

import com.renvetia.parksonline.R;

public class AppModuleItemBinding extends YqModuleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 1 means the module changed and 2 means a full refresh. Starting at -1 keeps
     * every bit set until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView describeText;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView moduleName;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_wrap, 3);
    }

    public AppModuleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 4-slot array. Slot 0 is the root, 1 and 2 are
        // the tagged text views, and 3 is the view whose id sViewsWithIds maps to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppModuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], null, null);
        this.root = (LinearLayout) bindings[0];
        // Once a view is captured in its slot, its binding tag is cleared, which leaves the view's
        // tag free for the app.
        this.root.setTag(null);
        this.moduleName = (TextView) bindings[1];
        this.moduleName.setTag(null);
        this.describeText = (TextView) bindings[2];
        this.describeText.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (variableId == 10) {
            setModule((YqModuleVO) variable);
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
    public void setModule(@Nullable YqModuleVO module) {
        this.module = module;
        synchronized (this) {
            // The lock keeps a set that races with executeBindings from losing its bit. If it
            // lands before the snapshot, this pass renders it; if it lands after the reset, it
            // triggers another pass.
            this.mDirtyFlags |= 1;
        }
        // 10 is the generated id of the module property
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String describeTeXtModuleDescribe = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        YqModuleVO module = this.module;
        String ModuleDescribe = null;
        String ModuleModule = null;
        // Mask 3 covers both the module-changed and refresh-all bits, so either one refreshes both
        // texts. A null module leaves both strings null, which clears the views.
        if ((dirtyFlags & 3) != 0) {
            if (module != null) {
                ModuleDescribe = module.getDescribe();
                ModuleModule = module.getModule();
            }
            describeTeXtModuleDescribe = ModuleDescribe;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.moduleName, ModuleModule);
            TextViewBindingAdapter.setText(this.describeText, describeTeXtModuleDescribe);
        }
    }

}
