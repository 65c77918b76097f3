/*
 * Binds one entry of a followed-items list from a BusinessMyFollowVO: getZir03 is shown as the
 * code, and getManager and getDyntime each follow a label read from string resources. The
 * constructor maps four tagged views, and setItem stores the bean and marks it dirty.
 * executeBindings builds the labelled strings and writes all three texts when the runtime runs the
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessMyFollowVO;

import com.renvetia.parksonline.R;

public class HomeListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    private final TextView managerText;
    @NonNull
    private final TextView timeText;
    @NonNull
    public final TextView codeText;
    @Nullable
    private BusinessMyFollowVO item;

    // bit 0: item changed, bit 1: full rebind
    private long dirtyFlags = -1;

    public HomeListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the code text, 2 the manager text and 3 the time text; the 4 is
        // that slot count.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.managerText = (TextView) bindings[2];
        this.managerText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.codeText = (TextView) bindings[1];
        this.codeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the full-rebind bit and replaces any pending item bit.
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
        // Only variable id 10 is accepted, matching setItem's notify id; other ids return false.
        if (variableId == 10) {
            setItem((BusinessMyFollowVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Bean fields are not observed; only a new setItem refreshes the row.
        return false;
    }

    public void setItem(@Nullable BusinessMyFollowVO Item) {
        this.item = Item;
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
            // Snapshot-and-clear under the lock, so a setItem during binding schedules another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BusinessMyFollowVO item = this.item;
        java.lang.String timeTime = null;
        java.lang.String stringTime = null;
        // This local shadows the codeText field: below, this.codeText is the view and codeText is
        // the string.
        java.lang.String codeText = null;
        java.lang.String stringManager = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null item leaves all three values null, and the labels below are then followed by
            // "null".
            if (item != null) {
                // read Item.zir03
                codeText = item.getZir03();
                // read Item.dyntime
                timeTime = item.getDyntime();
                // read Item.manager
                stringManager = item.getManager();
            }


            // The label comes from the yq_update_time resource through timeText's resources and is
            // read again on every pass; the result is label, " : ", then dyntime.
            stringTime = timeText.getResources().getString(R.string.yq_update_time) + " : " + timeTime;


            // Reuses stringManager: the raw value read above is overwritten with the labelled
            // text, so the read must come before this line.
            stringManager = managerText.getResources().getString(R.string.business_base_manager) + " : " + stringManager;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // managerText and timeText get the labelled strings; codeText gets the raw getZir03
            // value.
            TextViewBindingAdapter.setText(this.managerText, stringManager);
            TextViewBindingAdapter.setText(this.timeText, stringTime);
            TextViewBindingAdapter.setText(this.codeText, codeText);

        }
    }

    @NonNull
    public static HomeListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/yq_ga_bus_homelist_item_0"; any other tag, including
        // null, throws RuntimeException.
        if (!"layout/yq_ga_bus_homelist_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeListItemBinding(bindingComponent, view);
    }
}
