/*
 * Binds one row that shows a name, a previous-period value and an output value taken from a
 * DatasListBean item, plus a color tip view left public for calling code to set. setItem stores
 * the item, marks bit 0x1 dirty and schedules a rebind. executeBindings later snapshots and clears
 * the flags, reads the three getters and pushes the results into the text views. A null item sends
 * null text to all three views.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryOutputWrapVO;

import com.renvetia.parksonline.R;

public class IndustryOutputItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the color tip is looked up by id; the root and the three text views carry binding
        // tags and take indices 0 to 3.
        sViewsWithIds.put(R.id.color_tip, 4);
    }

    @NonNull
    public final View colorTip;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView preTbText;
    @NonNull
    private final TextView outputText;
    // variables
    @Nullable
    private IndustryOutputWrapVO.DatasListBean item;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind was asked for; -1 keeps every
     * bit set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public IndustryOutputItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.colorTip = (View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.preTbText = (TextView) bindings[2];
        this.preTbText.setTag(null);
        this.outputText = (TextView) bindings[3];
        this.outputText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending item bit is replaced by the full-rebind bit;
            // either bit passes the 0x3 check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 10 is the only variable this layout accepts; returning false for any other id tells
        // the caller nothing was set.
        if (variableId == 10) {
            setItem((IndustryOutputWrapVO.DatasListBean) variable);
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
     * The field is written outside the lock, but the flag update is locked so it cannot interleave
     * with executeBindings taking its snapshot.
     */
    public void setItem(@Nullable IndustryOutputWrapVO.DatasListBean item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about id 10 before the rebind is scheduled; the views change only
        // once executeBindings runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setItem that arrives while this
            // runs sets 0x1 again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOutput = null;
        java.lang.String itemPreTb = null;
        IndustryOutputWrapVO.DatasListBean item = this.item;
        java.lang.String itemName = null;

        // 0x3 covers both the item bit and the full-rebind bit, so either cause reads the getters;
        // with a null item the three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.getPreTb()
                    itemPreTb = item.getPreTb();
                    // read item.getOutput()
                    itemOutput = item.getOutput();
                    // read item.getName()
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.preTbText, itemPreTb);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.outputText, itemOutput);
        }
    }

    @NonNull
    public static IndustryOutputItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/yq_industry_output_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryOutputItemBinding(bindingComponent, view);
    }
}
