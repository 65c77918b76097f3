/*
 * Shows a followed business entry: a description, an update-time line and a follow/unfollow button
 * whose background, text and colour depend on a flag string. Two variables are set by setFollow
 * and setFollowFlag, or through setVariable ids 15 and 8. Each setter sets its own bit in
 * dirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits and updates
 * only the views tied to the changed variable. The invalidate-all bit forces both groups.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

import com.renvetia.parksonline.R;

public class BusBaseInfoActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView followButton;
    @NonNull
    public final ImageView typeImage;
    @NonNull
    public final NoScrollListView lastAskList;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView dynTimeText;
    /**
     * Bit 1 marks a follow change, bit 2 a followFlag change and bit 4 a full refresh. The setters
     * and executeBindings touch it inside synchronized blocks, so a setter on another thread
     * cannot lose a bit.
     */
    private long dirtyFlags;
    @Nullable
    private BusinessMyFollowVO followInfo;
    @Nullable
    private String followFlag;

    public BusBaseInfoActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // 7 is the number of bound views. The text views and root are found by their binding tags,
        // and the other three through sViewsWithIds, which supplies their array slots.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        followButton = (TextView) bindings[3];
        followButton.setTag(null);
        typeImage = (ImageView) bindings[4];
        lastAskList = (NoScrollListView) bindings[6];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        dynTimeText = (TextView) bindings[2];
        dynTimeText.setTag(null);
        refreshLayout = (VpSwipeRefreshLayout) bindings[5];
        descriptionText = (TextView) bindings[1];
        descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Maps view ids to mapBindings slots for views that carry no bound expression, so they are
        // located by id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_type, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.lastask_list, 6);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits with 4, which both mask 5 and mask 6 test, so the next
            // pass refreshes every bound view.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so the caller can tell this layout has no such variable. A
        // value of the wrong type for a known id fails the cast.
        if (variableId == 15) {
            setFollow((BusinessMyFollowVO) variable);
        } else if (variableId == 8) {
            setFollowFlag((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setFollow(@Nullable BusinessMyFollowVO follow) {
        this.followInfo = follow;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setFollowFlag(@Nullable String followFlag) {
        this.followFlag = followFlag;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BusinessMyFollowVO followInfo = this.followInfo;
        String description = null;
        String updateTime = null;
        String updateStr = null;
        Drawable btnDrawable = null;
        String followFlag = this.followFlag;
        boolean isFollowd = false;
        String btnText = null;
        int btnTextColor = 0;
        // Mask 5 is a follow change or a full refresh. With a null follow both strings stay null,
        // so the time line is cleared rather than showing the label alone.
        if ((dirtyFlags & 5) != 0) {
            if (followInfo != null) {
                updateTime = followInfo.getDyntime();
                description = followInfo.getZir03();
            }

            if (updateTime != null) {
                // The time text is the raw getDyntime value, then a space, then the
                // business_time_update string resource.
                updateStr = updateTime + " ";
                updateStr = updateStr + this.dynTimeText.getResources().getString(R.string.business_time_update);
            }
        }
        // Mask 6 is a followFlag change or a full refresh. Example: after only setFollowFlag the
        // snapshot is 2. Then 2 & 5 is 0, so the text views are left alone, while 2 & 6 is 2, so
        // the button is restyled.
        if ((dirtyFlags & 6) != 0) {
            isFollowd = StringUtils.isSameNonEmpty(followFlag, "1");
            if ((dirtyFlags & 6) != 0) {
                if (isFollowd) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                }
            }
            btnDrawable = isFollowd ? getDrawableFromResource(this.followButton, R.drawable.yq_follow_cancel_bg) : getDrawableFromResource(this.followButton, R.drawable.yq_follow_bg);
            btnText = isFollowd ? this.followButton.getResources().getString(R.string.business_cancel_follow) : this.followButton.getResources().getString(R.string.business_follow);
            btnTextColor = isFollowd ? getColorFromResource(this.followButton, R.color.yq_green_text) : getColorFromResource(this.followButton, R.color.yq_while);
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdapter.setBackground(this.followButton, btnDrawable);
            TextViewBindingAdapter.setText(this.followButton, btnText);
            this.followButton.setTextColor(btnTextColor);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.dynTimeText, updateStr);
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }

    @NonNull
    public static BusBaseInfoActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/yq_ga_bus_base_info_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BusBaseInfoActivityBinding(bindingComponent, view);
    }
}
