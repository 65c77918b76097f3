/*
 * Binds one check-list row: setItem stores a detail list bean, raises dirty bit 0x1 and schedules
 * a rebind, and executeBindings copies the bean's month and score into two text views. The bits
 * are snapshotted and cleared under the binding's lock, so hasPendingBindings is true only between
 * a setItem or invalidateAll and the next pass.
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

import cn.renvetia.model.protocol.hatch.HatchDetailResponse;

public class HatchCheckListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Null because every bound view, the root included, is found by its binding tag rather than by
     * id.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds =null;
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView scoreText;
    // variables;
    @Nullable
    private HatchDetailResponse.ListBean item;

    @NonNull
    private final TextView monthText;

    public HatchCheckListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the container at 0, the month text at 1 and the score text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.monthText = (TextView) bindings[1];
        this.monthText.setTag(null);
        this.scoreText = (TextView) bindings[2];
        this.scoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 标记所有绑定待刷新
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls under the 0x3 mask, so the first pass after construction writes both
            // texts.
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
        // Only id 10 is handled; other ids return false, and a value that is not a ListBean fails
        // in the cast.
        if (variableId == 10) {
            setItem((HatchDetailResponse.ListBean) variable);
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
     * 设置 item
     * @param Item
     */
    public void setItem(@Nullable HatchDetailResponse.ListBean Item) {

        // Any new item, even the same instance passed again, rewrites both texts.
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * 修改数据
     */
    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock: a setItem that arrives during the writes raises its
        // bit again and gets a later pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HatchDetailResponse.ListBean item = this.item;

        // positionText receives the month and titleText the score; both stay null when item is
        // null, which clears the two texts.
        String positionText = null;
        String titleText = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (item != null) {
                // read item.month
                positionText = item.getMonth();
                // read item.score
                titleText = item.getScore();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Written only when the item changed or everything was invalidated.
            TextViewBindingAdapter.setText(this.monthText, positionText);
            TextViewBindingAdapter.setText(this.scoreText, titleText);
        }
    }

    @NonNull
    public static HatchCheckListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view tag checks;
        if (!"layout/yq_hatch_check_list_item_0".equals(view.getTag())) {
            // Refuses any view whose tag is not the one the inflater gives the
            // yq_hatch_check_list_item root.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HatchCheckListItemBinding(component, view);
    }
}
