/*
 * Renders a followed project's summary for the activity layout: name, milestone line, update-time
 * line and follow state fill four text views. The seven container and list views found by id are
 * exposed through the base class for the screen's own code. setItem (variable id 18) stores the
 * object, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings
 * snapshots and clears the flags, reads the object once and, if bit 1 or 2 was set, writes all
 * four texts. The follow-state text is picked from two string resources by a StringUtils check
 * against "1".
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollGridView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

import com.renvetia.parksonline.R;

public class MyFollowActivityBinding extends BusinessFollowBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView followText;
    /**
     * Bit 1 means the item changed and bit 2 means a full refresh. Starting at -1 marks everything
     * dirty until invalidateAll in the constructor sets 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView milestoneText;
    @NonNull
    private final TextView nameText;

    static {
        // Slots 5 to 11 hold views located by resource id and slots 1 to 4 are the tagged text
        // views, so with the root at 0 the array needs 12 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.scroll_wrap, 6);
        sViewsWithIds.put(R.id.focus_gridview, 7);
        sViewsWithIds.put(R.id.home_track_list, 8);
        sViewsWithIds.put(R.id.home_file_wrap, 9);
        sViewsWithIds.put(R.id.home_competitor_list, 10);
        sViewsWithIds.put(R.id.loading_mask_view, 11);
    }

    public MyFollowActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array once. The private constructor then hands slots to the base
        // before capturing its own text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MyFollowActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base expects, so a layout whose views differ in type
        // fails here with ClassCastException.
        super(bindingComponent, root, 0, (NoScrollGridView) bindings[7], (NoScrollListView) bindings[8], (FrameLayout) bindings[9], (NoScrollListView) bindings[10], (LoadingMaskView) bindings[11], (VpSwipeRefreshLayout) bindings[5], (ScrollView) bindings[6]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.milestoneText = (TextView) bindings[2];
        this.milestoneText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.followText = (TextView) bindings[4];
        this.followText.setTag(null);
        // Registering the binding on the root lets it be retrieved from that view later.
        setRootTag(root);
        // Ensures the first executeBindings renders even if setItem is never called, in which case
        // every field shows the null-item strings.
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
            // Remains true from any setItem or invalidateAll until executeBindings resets the
            // flags.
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
        // 18 is the only variable this layout accepts. A value of any type other than
        // BusinessMyFollowVO fails the cast with ClassCastException.
        if (variableId == 18) {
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

    @Override
    public void setItem(@Nullable BusinessMyFollowVO item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 18 is the generated id of the item property
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String followTextandroidStringBusinessIsfollowTrue = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a concurrent setItem is either rendered by this pass
            // or sets a new bit that triggers the next one.
            this.mDirtyFlags = 0;
        }
        BusinessMyFollowVO item = this.item;
        String ItemMilestoneName = null;
        String ItemDyntime = null;
        String ItemIsFollow = null;
        String ItemZir03 = null;
        String MilestoneTextandroidStringBusinessProjectMilestoneItemMilestoneName = null;
        String TimeTextandroidStringBusinessTimeUpdateItemDyntime = null;
        boolean FollowTextItemIsFollow = false;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                ItemMilestoneName = item.getMilestoneName();
                ItemDyntime = item.getDyntime();
                ItemIsFollow = item.getIsFollow();
                ItemZir03 = item.getZir03();
            }
            // The milestone text is the label resource, " : " and the name, so name "M" gives
            // label + " : M". The time text is the update time followed by the suffix resource. A
            // null item puts the text "null" where each value would be.
            MilestoneTextandroidStringBusinessProjectMilestoneItemMilestoneName = this.milestoneText.getResources().getString(R.string.business_project_milestone) + " : " + ItemMilestoneName;
            TimeTextandroidStringBusinessTimeUpdateItemDyntime = ItemDyntime + this.timeText.getResources().getString(R.string.business_time_update);
            // A null item hands null to the check. Whichever boolean comes back selects between
            // the business_isfollow_true and business_isfollow_false strings below.
            FollowTextItemIsFollow = StringUtils.isSameNonEmpty(ItemIsFollow, "1");
            // marks which branch of the follow state was taken
            if ((dirtyFlags & 3) != 0) {
                if (FollowTextItemIsFollow) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (FollowTextItemIsFollow) {
                followTextandroidStringBusinessIsfollowTrue = this.followText.getResources().getString(R.string.business_isfollow_true);
            } else {
                followTextandroidStringBusinessIsfollowTrue = this.followText.getResources().getString(R.string.business_isfollow_false);
            }
        }
        // Bit 1 or 2 rewrites all four text views in one go, all from the same snapshot of item.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, ItemZir03);
            TextViewBindingAdapter.setText(this.milestoneText, MilestoneTextandroidStringBusinessProjectMilestoneItemMilestoneName);
            TextViewBindingAdapter.setText(this.timeText, TimeTextandroidStringBusinessTimeUpdateItemDyntime);
            TextViewBindingAdapter.setText(this.followText, followTextandroidStringBusinessIsfollowTrue);
        }
    }
}
