/*
 * Binds a project card to a HatchProjectListResponse.ListBean. It writes the status, project name,
 * company name and a combined stage line into four texts inside a CardView root. A container
 * layout and an icon are located by id and left for callers to use. setItem raises flag 1 and
 * invalidateAll sets flag 2. executeBindings takes both flags under the lock and, if either is
 * set, reads the bean, builds the stage line and writes all four texts. bind accepts only a view
 * tagged with this layout's name.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.hatch.HatchProjectListResponse;

import com.renvetia.parksonline.R;

public class HatchProjectListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Container in slot 5 and icon in slot 6. Slots 0 to 4 are the card and the four texts found
     * by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView hatchIcon;
    private HatchProjectListResponse.ListBean item;
    /**
     * Flag 1: item replaced. Flag 2: full refresh. Read and cleared only under synchronized
     * (this).
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView statusText;
    @NonNull
    private final TextView projectNameText;
    @NonNull
    private final TextView companyNameText;
    @NonNull
    private final TextView stageText;

    static {
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.hatch_icon, 6);
    }

    public HatchProjectListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll, at the end of the constructor, sets exactly 2.
        this.mDirtyFlags = -1;
        // Seven slots: card 0, status 1, project name 2, company 3, stage 4, container 5, icon 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[5];
        this.cardView = (CardView) bindings[0];
        // Only the views that were placed by tag have their tags cleared. Container and icon were
        // placed by id and keep theirs.
        this.cardView.setTag(null);
        this.hatchIcon = (ImageView) bindings[6];
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        this.projectNameText = (TextView) bindings[2];
        this.projectNameText.setTag(null);
        this.companyNameText = (TextView) bindings[3];
        this.companyNameText.setTag(null);
        this.stageText = (TextView) bindings[4];
        this.stageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the value, so a pending flag 1 disappears. The full refresh still
            // reads the current item.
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
        // Only variable id 10 binds. A value of the wrong type fails at the cast.
        if (variableId == 10) {
            setItem((HatchProjectListResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable HatchProjectListResponse.ListBean item) {
        this.item = item;
        synchronized (this) {
            // OR keeps a pending flag 2, so invalidateAll followed by setItem leaves 3.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String projectName = null;
        String stageDate = null;
        String companyName = null;
        String statusName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taken and reset together so a setItem during the bind triggers a later pass instead
            // of being lost.
            this.mDirtyFlags = 0;
        }
        HatchProjectListResponse.ListBean item = this.item;
        String stage;
        if ((dirtyFlags & 3) != 0) {
            String currentStage;
            String technologyStage;
            if (item != null) {
                companyName = item.getCompanyName();
                currentStage = item.getStageNow();
                technologyStage = item.getTechnology();
                projectName = item.getProjectName();
                statusName = item.getStatusName();
            } else {
                technologyStage = null;
                currentStage = null;
            }
            // The prefix is fixed text in the code and does not come from resources.
            stageDate = "目前阶段 ：" + currentStage;
            // Stage A and technology B give "目前阶段 ：A / B". A null item gives "目前阶段 ：null / null",
            // because concatenation renders null as "null".
            stage = (stageDate + " / ") + technologyStage;
        } else {
            stage = null;
        }
        // All four texts are written together. On a null item, the three plain texts are set to
        // null.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusName);
            TextViewBindingAdapter.setText(this.projectNameText, projectName);
            TextViewBindingAdapter.setText(this.companyNameText, companyName);
            TextViewBindingAdapter.setText(this.stageText, stage);
        }
    }

    @NonNull
    public static HatchProjectListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws RuntimeException quoting the tag.
        if ("layout/yq_hatch_project_list_item_0".equals(view.getTag())) {
            return new HatchProjectListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
