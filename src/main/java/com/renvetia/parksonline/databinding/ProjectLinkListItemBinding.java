/*
 * Renders a linked-project list row: an image from the project's type-image value, the title, an
 * industry line, a manager line and an update-time line. setItem (variable id 10) stores the
 * object and marks dirty bit 1, and invalidateAll marks bit 2. Both schedule executeBindings,
 * which copies the fields once and pushes them to the five bound views when either bit is set. The
 * cancel view is found by resource id, is never written here, and is public so callers can attach
 * behaviour. bind only accepts a root tagged for the matching layout.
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

import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.support.binding.ImageBindings;

import com.renvetia.parksonline.R;

public class ProjectLinkListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView managerText;
    @Nullable
    private BusinessMyFollowVO item;
    /**
     * Bit 1 means the item changed and bit 2 means refresh all. The value -1 stays until the
     * constructor's invalidateAll sets 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout root;
    @NonNull
    private final TextView timeText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView industryText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 6);

    }

    public ProjectLinkListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 the image, 2 the content, 3 the industry, 4 the manager
        // and 5 the time, all tagged, and 6 is the cancel view mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[6];
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.managerText = (TextView) bindings[4];
        this.managerText.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.industryText = (TextView) bindings[3];
        this.industryText.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Forces the first render, so a row shows null-item text until an item is set.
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
        synchronized (this) {
            boolean pending;
            // True while any dirty bit remains, which lasts from a set or invalidate until
            // executeBindings clears them.
            if (this.mDirtyFlags != 0) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 10 is the only variable. A value of another type throws ClassCastException at the
        // cast.
        if (variableId == 10) {
            setItem((BusinessMyFollowVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable BusinessMyFollowVO item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 10 is the generated id of the item property
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String industryTextandroidStringBusinessIndustryTypesItemZir21 = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and zeroed together under the lock, so a concurrent setItem isn't
            // lost between the snapshot and the reset.
            this.mDirtyFlags = 0;
        }
        BusinessMyFollowVO item = this.item;
        String ItemManager = null;
        String ItemTypeImage = null;
        String ItemDyntime = null;
        String ItemZir03 = null;
        String ItemZir21 = null;
        String ItemDyntimeandroidStringBusinessTimeUpdate = null;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                ItemTypeImage = item.getTypeImage();
                ItemZir03 = item.getZir03();
                ItemZir21 = item.getZir21();
                ItemDyntime = item.getDyntime();
                ItemManager = item.getManager();
            }
            // The industry line is the industry label followed by Zir21, so "X" gives label + "X".
            // With a null item, it becomes label + "null".
            industryTextandroidStringBusinessIndustryTypesItemZir21 = this.industryText.getResources().getString(R.string.business_industry_types) + ItemZir21;
            // The time line is the update time followed by the suffix, so "T" gives "T" + suffix.
            ItemDyntimeandroidStringBusinessTimeUpdate = ItemDyntime + this.timeText.getResources().getString(R.string.business_time_update);
            // ItemManager is reused to hold the manager line: the name followed by the action
            // resource, so "N" gives "N" + action text.
            ItemManager = ItemManager + this.managerText.getResources().getString(R.string.business_attract_investment_action);
        }
        if ((dirtyFlags & 3) != 0) {
            // ImageBindings.loadImage receives null for the image value when there is no item.
            ImageBindings.loadImage(this.image, ItemTypeImage);
            TextViewBindingAdapter.setText(this.managerText, ItemManager);
            TextViewBindingAdapter.setText(this.timeText, ItemDyntimeandroidStringBusinessTimeUpdate);
            TextViewBindingAdapter.setText(this.contentText, ItemZir03);
            TextViewBindingAdapter.setText(this.industryText, industryTextandroidStringBusinessIndustryTypesItemZir21);
        }
    }

    @NonNull
    public static ProjectLinkListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag names a different layout, or has no tag, makes bind throw a
        // RuntimeException that quotes the tag.
        if ("layout/yq_bus_project_link_list_item_0".equals(view.getTag())) {
            return new ProjectLinkListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
