/*
 * Binds a module item to a YqModuleVO kept in the inherited yqModule field, writing its module and
 * describe values to two TextViews. The public constructor maps six view slots, hands slots 5, 3
 * and 4 to the ModuleBinding constructor, and keeps slots 0 to 2 itself. setYqModule sets bit 0x1
 * and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * flags under lock before writing the text.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.vo.YqModuleVO;

import com.renvetia.parksonline.R;

public class YqAppDynamic3ItemBindingImpl extends ModuleBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block: R.id.item_in, module_list and buttom_line take slots 3 to 5, and
     * slots 0 to 2 are found by binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_in, 3);
        sViewsWithIds.put(R.id.module_list, 4);
        sViewsWithIds.put(R.id.buttom_line, 5);
    }

    @NonNull
    private final LinearLayout itemIn;
    @NonNull
    private final TextView moduleName;
    @NonNull
    private final TextView moduleDescribe;


    private long mDirtyFlags = -1L;

    public YqAppDynamic3ItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Java requires the super call to come first, so the array is built in the this(...)
        // argument and passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private YqAppDynamic3ItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is passed as a View, slot 3 as a TextView and slot 4 as a RecyclerView. The
        // private itemIn field below is slot 0, a different view from R.id.item_in at slot 3.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[4]
        );
        this.itemIn = (LinearLayout) bindings[0];
        this.itemIn.setTag(null);
        this.moduleName = (TextView) bindings[1];
        this.moduleName.setTag(null);
        this.moduleDescribe = (TextView) bindings[2];
        this.moduleDescribe.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit, which covers any pending variable change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 10 is the yqModule variable's ID; other IDs return false, and a wrong non-null type
        // fails at the cast.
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
        // Writes the field declared on ModuleBinding, outside the lock; the binding pass copies it
        // into a local once.
        this.yqModule = yqModule;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear, so a setYqModule during this pass triggers another one.
            mDirtyFlags = 0;
        }
        java.lang.String yqModuleDescribeGet = null;
        java.lang.String yqModuleModuleGet = null;
        cn.renvetia.model.entity.vo.YqModuleVO yqModule = this.yqModule;
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null module both strings stay null and are still passed to setText below.
                if (yqModule != null) {
                    // read yqModule.describe
                    yqModuleDescribeGet = yqModule.getDescribe();
                    // read yqModule.module
                    yqModuleModuleGet = yqModule.getModule();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both writes run on either bit, so an invalidateAll rewrites the texts even when the
            // module is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moduleName, yqModuleModuleGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moduleDescribe, yqModuleDescribeGet);
        }
    }
}
