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

import cn.renvetia.model.protocol.servicecenter.ServiceQualityResponse;

import com.renvetia.parksonline.R;

/**
 * Binds one service-quality row: level, percent and totals text from a LevelListBean. Slots 0–3
 * are the bound views, and their tags are cleared. Only the color tip in slot 4 is found by id and
 * left untouched by executeBindings().
 */
public class ServiceQualityItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.color_tip, 4);
    }

    @NonNull
    public final View colorTip;
    // Dirty bits: 1 = bound item changed, 2 = rebind everything.
    private long dirtyFlags = -1L;
    @Nullable
    private ServiceQualityResponse.DetailBean.LevelListBean level;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView levelText;
    @NonNull
    private final TextView percentText;
    @NonNull
    private final TextView totalsText;

    public ServiceQualityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 5, includes, viewsWithIds);
        this.colorTip = (View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.levelText = (TextView) bindings[1];
        this.levelText.setTag(null);
        this.percentText = (TextView) bindings[2];
        this.percentText.setTag(null);
        this.totalsText = (TextView) bindings[3];
        this.totalsText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static ServiceQualityItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this exact layout string. Any other view, including one
        // with no tag, throws instead of binding.
        if ("layout/yq_service_quality_list_item_0".equals(view.getTag())) {
            return new ServiceQualityItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns bit 2 rather than ORing it in, so a pending bit 1 is dropped. Nothing
            // is lost, because executeBindings() handles both bits the same way (mask 3).
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including the initial -1L.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 10) {
            setLevel((ServiceQualityResponse.DetailBean.LevelListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setLevel(@Nullable ServiceQualityResponse.DetailBean.LevelListBean Level) {
        this.level = Level;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock. A setter that runs after the clear
            // sets its bit again, so hasPendingBindings() reports it and the change gets another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String LevelListBeanPercent = null;
        String LevelListBeanTotals = null;
        String LevelListBeanLevel = null;
        ServiceQualityResponse.DetailBean.LevelListBean Level = this.level;
        // Mask 3 covers both the item bit and the full-rebind bit, so either one rereads all three
        // fields.
        if ((dirtyFlags & 3L) != 0L) {
            // A null level leaves all three strings null, and the texts are then set from null
            // rather than kept.
            if (Level != null) {
                LevelListBeanPercent = Level.getPercent();
                LevelListBeanTotals = Level.getTotals();
                LevelListBeanLevel = Level.getLevel();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.levelText, LevelListBeanLevel);
            TextViewBindingAdapter.setText(this.percentText, LevelListBeanPercent);
            TextViewBindingAdapter.setText(this.totalsText, LevelListBeanTotals);
        }
    }
}
