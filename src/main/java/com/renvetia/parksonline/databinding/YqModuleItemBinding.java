/*
 * Adds module-specific behavior on top of YqAppDynamic1ItemBinding. The superclass receives the
 * item wrapper and root LinearLayouts, and this class keeps its own module and description texts.
 * The public constructor runs mapBindings inside its this(...) call and forwards the array,
 * because the superclass constructor needs views from that array before any other statement can
 * run. setModule stores into the inherited mModule, raises flag 1 and requests a rebind.
 * executeBindings copies both strings when flag 1 or flag 2 is pending.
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

/**
 * Writes a YqModuleVO's module name and description into two texts. The remaining views are handed
 * to YqAppDynamic1ItemBinding.
 */
public class YqModuleItemBinding extends YqAppDynamic1ItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The item wrapper is found by id in slot 3; the root and the two texts come from tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final TextView describeText;
    /**
     * Flag 1: module replaced. Flag 2: full refresh. Guarded by this.
     */
    private long mDirtyFlags;
    @NonNull
    private final TextView moduleText;

    static {
        sViewsWithIds.put(R.id.item_wrap, 3);
    }

    public YqModuleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, module text 1, description text 2, item wrapper 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private YqModuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] and bindings[0] are cast to LinearLayout before the superclass sees them. A
        // layout with other view types there fails at these casts.
        super(bindingComponent, root, 0, null, (LinearLayout) bindings[3], (LinearLayout) bindings[0], null);
        this.mDirtyFlags = -1;
        this.moduleText = (TextView) bindings[1];
        this.moduleText.setTag(null);
        this.describeText = (TextView) bindings[2];
        this.describeText.setTag(null);
        // footerLayout is inherited and already set by the super call, so its tag can be cleared
        // here.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, dropping a pending flag 1. The refresh still reads mModule directly.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 10 is accepted and must hold a YqModuleVO, or the cast throws.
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
        this.mModule = module;
        synchronized (this) {
            // OR keeps a pending flag 2, so both events together give 3.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String moduleName = null;
        String descri = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock so a setModule during the bind triggers another pass.
            this.mDirtyFlags = 0;
        }
        YqModuleVO module = this.mModule;
        // With a null module, both strings stay null and are written anyway, replacing the
        // previous row's text.
        if (!((dirtyFlags & 3) == 0 || module == null)) {
            moduleName = module.getModule();
            descri = module.getDescribe();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.moduleText, moduleName);
            TextViewBindingAdapter.setText(this.describeText, descri);
        }
    }
}
