/*
 * Gives typed access to the risk-entry form's views: a scroll container, an add section, source
 * and level descriptions, three text inputs and a file-picker list. The layout has no variables,
 * so setVariable always returns false and executeBindings only clears the dirty flags. The
 * object's value lies in the view references, which callers read directly. bind constructs it only
 * for a root tagged with the expected layout.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renvetia.support.view.takefile.TakeFileListView;

import com.renvetia.parksonline.R;

public class RiskAddActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout addWrap;
    @NonNull
    public final TextView levelDes;
    /**
     * Starts at -1 and becomes 2 in invalidateAll. executeBindings resets it to 0, so
     * hasPendingBindings is true only until the first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final EditText riskDescribe;

    @NonNull
    public final EditText riskEffect;
    @NonNull
    public final EditText riskMeasure;


    @NonNull
    public final ScrollView scrollWrap;

    @NonNull
    public final TextView sourceDes;
    @NonNull
    public final TakeFileListView takeFileList;

    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_wrap,1);
        sViewsWithIds.put(R.id.add_wrap, 2);
        sViewsWithIds.put(R.id.source_des, 3);
        sViewsWithIds.put(R.id.risk_describe, 4);
        sViewsWithIds.put(R.id.risk_effect, 5);
        sViewsWithIds.put(R.id.risk_measure, 6);
        sViewsWithIds.put(R.id.level_des, 7);
        sViewsWithIds.put(R.id.take_file_list, 8);
    }

    public RiskAddActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Nine slots: the root at 0 and the eight views sViewsWithIds maps by id at 1 to 8. Only
        // the root's tag is cleared.
        Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.addWrap = (LinearLayout) bindings[2];
        this.levelDes = (TextView) bindings[7];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.riskDescribe = (EditText) bindings[4];
        this.riskEffect = (EditText) bindings[5];
        this.riskMeasure = (EditText) bindings[6];
        this.scrollWrap = (ScrollView) bindings[1];
        this.sourceDes = (TextView) bindings[3];
        this.takeFileList = (TakeFileListView) bindings[8];
        // Links the binding to the root view so it can be fetched from that view later.
        setRootTag(view);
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
        boolean pending;
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use, so it sees a
            // consistent value.
            pending = this.mDirtyFlags != 0;
        }
        return pending;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to render; clearing the flags is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RiskAddActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws a RuntimeException that includes the tag found.
        if ("layout/yq_bus_risk_add_activity_0".equals(view.getTag())) {
            return new RiskAddActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
