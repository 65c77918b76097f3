/*
 * Binds a YqModuleVO onto a module tile with a title, a content text and an icon loaded from a
 * path. It extends YqModuleBinding, which receives the app_wrap layout and the two TextViews and
 * supplies the inherited titleText, contentText and module fields. setModule sets dirty bit 0x1
 * and invalidateAll sets 0x2. executeBindings copies and clears the flags, then writes both texts
 * and loads the icon when either bit is set.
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

public class ModuleItemBinding extends YqModuleBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout2;
    @NonNull
    private final ImageView icon;
    private long mDirtyFlags = -1;
    static {
        sViewsWithIds.put(R.id.app_wrap, 4);
    }

    public ModuleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the superclass constructor, which needs the views as
        // arguments. Its result is therefore passed through the private constructor; 5 slots are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ModuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (app_wrap, found by id) goes to the superclass first, then slot 2 and slot 1,
        // which become titleText and contentText.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (TextView) bindings[2], (TextView) bindings[1]);

        // Clears the tags of the bound views; app_wrap keeps its own tag.
        this.titleText.setTag(null);
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.icon = (ImageView) bindings[3];
        this.icon.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 10 is the only variable id accepted; any other id returns false.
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

    /**
     * Overrides the superclass setter, so this class's dirty bit is set and a rebind is requested
     * whichever type the caller holds.
     */
    @Override
    public void setModule(@Nullable YqModuleVO Module) {
        this.module = Module;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 变量赋值
        String title = null;
        String content = null;
        String iconPath = null;
        YqModuleVO Module = this.module;
        if ((dirtyFlags & 0x3) != 0) {
            if (Module != null) {
                // titleText shows getDescribe and contentText shows getModule. A null module
                // clears both texts and passes a null path to ImageBindings.loadImage.
                title = Module.getDescribe();
                content = Module.getModule();
                iconPath = Module.getIcoPath();
            }
        }

        // 赋值
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            ImageBindings.loadImage(this.icon, iconPath);
            TextViewBindingAdapter.setText(this.contentText, content);
        }
    }
}
