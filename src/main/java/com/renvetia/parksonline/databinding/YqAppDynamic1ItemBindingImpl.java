/*
 * Binds a module tile for a YqModuleVO, extending YqAppDynamic1ItemBinding: getDescribe goes to
 * titleText, getModule goes to valueText, and getIcoPath goes to iconView through
 * ImageBindings.loadImage. The public constructor maps five slots, passes four views to the
 * superclass and keeps the icon view itself. setModule stores the value in the inherited mModule
 * field and marks it dirty, and executeBindings applies all three values when the runtime runs the
 * pending bind.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.renvetia.support.binding.ImageBindings;

import com.renvetia.parksonline.R;

public class YqAppDynamic1ItemBindingImpl extends YqAppDynamic1ItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only item_wrap, slot 4, is found by id; slots 0 to 3 come from binding tags.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.item_wrap, 4);
    }

    @NonNull
    private final ImageView iconView;

    // bit 0: module changed, bit 1: full rebind
    private long dirtyFlags = -1;

    public YqAppDynamic1ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the slots first because the superclass constructor takes the views as arguments and
        // must run before any field is set.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private YqAppDynamic1ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these four casts must match the superclass constructor's parameter order.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Tags are cleared only on views found by tag; the item_wrap layout in slot 4 was found by
        // id and is left as is.
        this.titleText.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.footerLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 is accepted, matching setModule's notify id; other ids return false.
        if (variableId == 10) {
            setModule((YqModuleVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Module fields are not observed, so only a new setModule call refreshes the tile.
        return false;
    }

    @Override
    public void setModule(@Nullable YqModuleVO Module) {
        // mModule is inherited, so code holding the superclass type sees the same value.
        this.mModule = Module;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock, so a setModule during binding schedules another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        YqModuleVO Module = this.mModule;
        java.lang.String moduleTitle = null;
        java.lang.String moduleName = null;
        String moduleUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null module leaves all three values null, so both texts are set to null and
            // loadImage receives a null path.
            if (Module != null) {
                // read Module.module
                moduleTitle = Module.getModule();
                // read Module.describe
                moduleName = Module.getDescribe();
                // read Module.icoPath
                moduleUrl = Module.getIcoPath();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The naming is crossed: describe goes to titleText, while the module name goes to
            // valueText below.
            TextViewBindingAdapter.setText(this.titleText, moduleName);
            ImageBindings.loadImage(this.iconView, moduleUrl);
            TextViewBindingAdapter.setText(this.valueText, moduleTitle);
        }
    }
}
