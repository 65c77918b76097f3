/*
 * Fills a request list row with the project name, the project introduction and a combined
 * applicant line. It uses the same dirty-flag and deferred-rebind cycle as the other item
 * bindings: setItem marks bit 1, invalidateAll marks bit 2, and executeBindings writes all three
 * texts if either bit is set. The type image and a second description view are located by resource
 * id, receive no data here, and are public so callers can set them directly. bind refuses any view
 * whose root tag does not name the expected layout.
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

import cn.renvetia.model.entity.business.BusinessApplyVO;

import com.renvetia.parksonline.R;

public class ApplyListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public and unbound: executeBindings never writes to this view or to typeImage, so any
     * content they show comes from the caller.
     */
    @NonNull
    public final TextView describeText;
    @NonNull
    public final ImageView typeImage;
    @NonNull
    private final TextView applicantText;
    @Nullable
    private BusinessApplyVO item;
    /**
     * Bit 1 means the item changed and bit 2 means refresh all. The initial -1 is replaced by 2 in
     * the constructor.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView introText;
    @NonNull
    private final TextView nameText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_type, 4);
        sViewsWithIds.put(R.id.item_projecttype_des, 5);
    }

    public ApplyListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 to 3 are the tagged text views for name, introduction and
        // applicant, and 4 and 5 are the views sViewsWithIds maps by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.typeImage = (ImageView) bindings[4];
        this.describeText = (TextView) bindings[5];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.introText = (TextView) bindings[2];
        this.introText.setTag(null);
        this.applicantText = (TextView) bindings[3];
        this.applicantText.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Guarantees one render before any item is set, so the applicant line initially reads
        // label + "null / null".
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
            // True from the moment a set or invalidate happens until the next executeBindings
            // zeroes the flags.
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
        // Id 10 is the only accepted variable. A value that is not a BusinessApplyVO throws
        // ClassCastException at the cast.
        if (variableId == 10) {
            setItem((BusinessApplyVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable BusinessApplyVO item) {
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
        String applicantTextAndroidStringCertificationItemApplyDate = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Snapshot-then-clear under the lock means a setItem during this pass re-marks bit 1
            // and gets its own pass.
            this.mDirtyFlags = 0;
        }
        BusinessApplyVO item = this.item;
        String ItemProjectIntro = null;
        String ItemApplyPerson = null;
        String ItemApplyDate = null;
        String ItemProjectName = null;
        if ((dirtyFlags & 3) != 0) {
            if (item != null) {
                ItemProjectIntro = item.getProjectIntro();
                ItemApplyPerson = item.getApplyPerson();
                ItemApplyDate = item.getApplyDate();
                ItemProjectName = item.getProjectName();
            }
            // The applicant line joins the yq_applicant string, the person, " / " and the date, so
            // person "A" and date "D" give label + "A / D". With a null item, both the person and
            // the date become the text "null".
            applicantTextAndroidStringCertificationItemApplyDate = this.applicantText.getResources().getString(R.string.yq_applicant) + ItemApplyPerson;
            applicantTextAndroidStringCertificationItemApplyDate = applicantTextAndroidStringCertificationItemApplyDate + " / ";
            applicantTextAndroidStringCertificationItemApplyDate = applicantTextAndroidStringCertificationItemApplyDate + ItemApplyDate;
        }
        // Same mask as above, so a rebind writes all three texts together from one read of item.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, ItemProjectName);
            TextViewBindingAdapter.setText(this.introText, ItemProjectIntro);
            TextViewBindingAdapter.setText(this.applicantText, applicantTextAndroidStringCertificationItemApplyDate);
        }
    }

    @NonNull
    public static ApplyListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is wrapped; any other tag, including null, raises a
        // RuntimeException that quotes the tag.
        if ("layout/yq_bus_request_list_item_0".equals(view.getTag())) {
            return new ApplyListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
