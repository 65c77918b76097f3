/*
 * Binds one funnel row: a BusinessFunnelVO supplies the milestone name shown in one text view. The
 * colour image, second title and level image are exposed by id for other code to fill. setFunnel
 * stores the object and marks bit 0x1, and executeBindings rewrites the name whenever that bit or
 * the full-invalidate bit 0x2 is set.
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

import cn.renvetia.model.entity.business.BusinessFunnelVO;

import com.renvetia.parksonline.R;

public class FunnelItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_color, 2);
        sViewsWithIds.put(R.id.second_title, 3);
        sViewsWithIds.put(R.id.level, 4);
    }

    @NonNull
    public final ImageView level;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView secondTitle;
    @NonNull
    public final TextView milestoneName;
    @NonNull
    public final ImageView titleColor;
    @Nullable
    private BusinessFunnelVO funnel;
    private long dirtyFlags = -1;

    public FunnelItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0, the tagged name view at 1 and three id views at 2 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.level = (ImageView) bindings[4];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.secondTitle = (TextView) bindings[3];
        // The field milestoneName holds slot 1, the view bound to the funnel's milestoneName.
        this.milestoneName = (TextView) bindings[1];
        this.milestoneName.setTag(null);
        this.titleColor = (ImageView) bindings[2];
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 10 selects the funnel; any other id returns false without touching state.
        if (variableId == 10) {
            setFunnel((BusinessFunnelVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setFunnel(@Nullable BusinessFunnelVO funnel) {
        this.funnel = funnel;
        synchronized (this) {
            // ORed in so a pending full rebind from the constructor is kept.
            dirtyFlags |= 0x1L;
        }
        // Observers are told that property 10 changed before the rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        java.lang.String funnelMilestoneName = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BusinessFunnelVO funnel = this.funnel;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null funnel leaves the name null, so the text view is cleared on the next pass.
            if (funnel != null) {
                // read funnel.milestoneName
                funnelMilestoneName = funnel.getMilestoneName();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for both a new funnel and a full rebind; secondTitle, titleColor and level are
            // never set here.
            TextViewBindingAdapter.setText(this.milestoneName, funnelMilestoneName);
        }
    }

    @NonNull
    public static FunnelItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag is rejected with a RuntimeException.
        if (!"layout/yq_bus_funnel_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FunnelItemBinding(bindingComponent, view);
    }
}
