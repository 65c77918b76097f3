/*
 * Fills a row from a BusinessAnalysisVO, whose milestone name is the only bound value, written to
 * the milestoneName text view. setBusinessAnalysis stores the object and asks for a rebind.
 * executeBindings() takes and clears the flags under the lock, reads the object once and writes
 * the text. The constructor maps five slots: two bound views plus three found by the title_color,
 * second_title and level ids. bind() accepts a root only if its tag names this layout.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessAnalysisVO;

/**
 * Shows a BusinessAnalysisVO's milestone name. The icons and secondTitle are exposed for callers
 * but never written in executeBindings().
 */
public class BusAnalysisItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final TextView secondTitle;
    @NonNull
    public final TextView milestoneName;
    @NonNull
    public final ImageView titleIcon;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private cn.renvetia.model.entity.business.BusinessAnalysisVO mBusinessAnalysis;
    /**
     * Bit 0x1 is set by setBusinessAnalysis and 0x2 by invalidateAll(). Starting at -1 keeps hasPendingBindings() true until
     * the first executeBindings().
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvetia.parksonline.R.id.title_color, 2);
        sViewsWithIds.put(com.renvetia.parksonline.R.id.second_title, 3);
        sViewsWithIds.put(com.renvetia.parksonline.R.id.level, 4);
    }

    public BusAnalysisItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: rootLayout at 0, milestoneName at 1, and slots 2 to 4 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.levelIcon = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondTitle = (TextView) bindings[3];
        this.milestoneName = (TextView) bindings[1];
        this.milestoneName.setTag(null);
        // titleIcon, secondTitle and levelIcon keep their tags; only slots 0 and 1 have theirs
        // cleared.
        this.titleIcon = (ImageView) bindings[2];
        setRootTag(root);
        // Called last, so the first pass sees every view in place with bit 0x2 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags drops any pending 0x1, which is harmless because 0x2 alone
            // redraws the single bound view.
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
        // Only variable id 10 is handled; any other id returns false. A wrong object type fails in
        // the cast, while null passes and clears the value.
        if (variableId == 10) {
            setBusinessAnalysis((BusinessAnalysisVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setBusinessAnalysis(@Nullable BusinessAnalysisVO BusinessAnalysis) {
        // Null is allowed; the next pass then leaves the milestone text null.
        this.mBusinessAnalysis = BusinessAnalysis;
        synchronized (this) {
            // Set under the lock after the field write, so the next executeBindings() picks up this value.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change first, and requestRebind() then asks for a rebind rather
        // than writing the view here.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String milestoneNameBusinessAnalysisMilestoneName = null;
        // Read once, so the text comes from one object even if the setter runs again mid-pass.
        cn.renvetia.model.entity.business.BusinessAnalysisVO businessAnalysis = mBusinessAnalysis;

        // 0x3 takes in both the setter bit and the invalidateAll() bit; either one rereads the
        // name.
        if ((dirtyFlags & 0x3L) != 0) {

            if (businessAnalysis != null) {
                // read businessAnalysis.milestoneName
                milestoneNameBusinessAnalysisMilestoneName = businessAnalysis.getMilestoneName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no object this passes null to setText, not the text "null", since nothing is
            // concatenated here.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.milestoneName, milestoneNameBusinessAnalysisMilestoneName);
        }
    }

    @NonNull
    public static BusAnalysisItemBinding bind(@NonNull View view
                                              , @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this exact string, null included, leads to the RuntimeException
        // below.
        if ("layout/yq_bus_analysis_item_0".equals(view.getTag())) {
            return new BusAnalysisItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
