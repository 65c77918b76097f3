/*
 * Binds one list row to a HatchPhaseResponse.ListBean by writing its name, proportion and totals
 * into three text views. The constructor finds the views through mapBindings, then calls
 * invalidateAll, which marks the binding dirty and asks for a rebind. setPhase stores the bean,
 * raises flag 1 and asks again. Later, executeBindings takes and clears the flags under the lock,
 * and it touches the texts only when flag 1 or flag 2 is pending. bind wraps a view that is
 * already inflated, and accepts it only when the root tag names this layout.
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

import cn.renvetia.model.protocol.hatch.HatchPhaseResponse;

import com.renvetia.parksonline.R;

public class HatchPhaseListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array. Only the color tip is found by id, in slot 4;
     * slots 0 to 3 are filled from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits, read and written only inside synchronized (this). Zero means the texts
     * already show the current bean.
     */
    private long mDirtyFlags;
    @NonNull
    public final android.view.View colorTip;
    private HatchPhaseResponse.ListBean phase;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView proportionText;
    @NonNull
    private final android.widget.TextView totalsText;

    static {
        sViewsWithIds.put(R.id.color_tip, 4);
    }

    public HatchPhaseListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set so the binding counts as pending from the start. invalidateAll, called
        // at the end of the constructor, replaces this value with 2.
        this.mDirtyFlags = -1L;
        // Five slots: the root at 0, the name, proportion and totals texts at 1 to 3, and the
        // color tip at 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.colorTip = (View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to place this view, so the view's tag is free
        // again.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.proportionText = (TextView) bindings[2];
        this.proportionText.setTag(null);
        this.totalsText = (TextView) bindings[3];
        this.totalsText.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, so a pending flag 1 is dropped. Flag 2 alone still
            // makes executeBindings refresh all three texts.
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
        // Only variable id 10 is accepted. Any other id returns false so the caller can try
        // elsewhere. A value of the wrong type fails at the cast with ClassCastException.
        if (variableId == 10) {
            setPhase((HatchPhaseResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setPhase(@Nullable HatchPhaseResponse.ListBean phase) {
        // The field is written before the flag is raised. If a bind is already running, it will
        // either see the new bean or be followed by another pass.
        this.phase = phase;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String totalsPhase = null;
        String proportionPhase = null;
        String namePhase = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and zeroing under one lock means a setPhase that arrives during this method
            // raises a fresh bit instead of being lost.
            this.mDirtyFlags = 0;
        }
        HatchPhaseResponse.ListBean phase = this.phase;
        // bit 0: phase changed, bit 1: full invalidation
        if (!((dirtyFlags & 3) == 0 || phase == null)) {
            totalsPhase = phase.getTotals();
            proportionPhase = phase.getProportion();
            namePhase = phase.getName();
        }
        if ((dirtyFlags & 3) != 0) {
            // With a null phase, the three strings stay null and are still written. This replaces
            // any text left over from an earlier bean.
            TextViewBindingAdapter.setText(this.nameText, namePhase);
            TextViewBindingAdapter.setText(this.proportionText, proportionPhase);
            TextViewBindingAdapter.setText(this.totalsText, totalsPhase);
        }
    }

    @NonNull
    public static HatchPhaseListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatch, including a null tag, throws a RuntimeException. For a null tag the message
        // ends in "null".
        if ("layout/yq_hatch_phase_list_item_0".equals(view.getTag())) {
            return new HatchPhaseListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
