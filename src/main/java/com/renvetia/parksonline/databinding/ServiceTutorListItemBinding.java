/*
 * Binds a tutor list card to one ListBean. setListBean stores the bean, sets bit 0x1 and requests
 * a rebind. executeBindings later copies the bean's head image, expert, no-reply, degree and
 * profile values into five child views. Bit 0x2 is the full refresh that invalidateAll sets, so
 * the views are filled once after construction even before any bean is given. The root card is
 * exposed twice, as cardView and itemLayout.
 */
package com.renvetia.parksonline.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renvetia.model.protocol.servicecenter.ServiceTutorListResponse.ListBean;
import cn.renvetia.support.binding.ImageBindings;

import com.renvetia.parksonline.R;

/**
 * 服务导师列表项
 */
public class ServiceTutorListItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final CardView cardView;
    public final CardView itemLayout;

    @NonNull
    private final ImageView headImage;
    @NonNull
    private final TextView expertText;
    @NonNull
    private final TextView haveNotReplyText;
    @NonNull
    private final TextView recordTipText;
    @NonNull
    private final TextView aboutTipText;
    @Nullable
    private ListBean listBean;

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long dirtyFlags = -1L;

    public ServiceTutorListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Six slots: the root card at 0 and the five bound children at 1 to 5. viewsWithIds is
        // null, so no child is looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.headImage = (ImageView) bindings[1];
        this.headImage.setTag(null);
        this.expertText = (TextView) bindings[2];
        this.expertText.setTag(null);
        this.haveNotReplyText = (TextView) bindings[3];
        this.haveNotReplyText.setTag(null);
        this.recordTipText = (TextView) bindings[4];
        this.recordTipText.setTag(null);
        this.aboutTipText = (TextView) bindings[5];
        this.aboutTipText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.itemLayout = this.cardView;
        this.cardView.setTag(null);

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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 is accepted, and the cast throws a ClassCastException if another
        // type is passed under it. Other ids return false, so the caller can tell the variable was
        // not taken.
        if (variableId == 10) {
            setListBean((ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setListBean(@Nullable ListBean listBean) {
        this.listBean = listBean;

        synchronized (this) {
            // OR-ing keeps a pending full refresh (0x2) when the bean changes before the next
            // rebind.
            dirtyFlags |= 0x1L;
        }
        // Listeners of property 10 are notified at once, but the views only change when
        // executeBindings runs.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset under the lock, so a setter that runs during this pass
        // sets fresh bits for the next rebind instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ListBean listBean = this.listBean;
        String header = null;
        String expert = null;
        String noReply = null;
        String record = null;
        String about = null;

        // Mask 0x3 covers the bean bit and the full-refresh bit, so either one recomputes all five
        // values. With a null bean the raw values stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (listBean != null) {
                header = listBean.getHeadImg();
                noReply = listBean.getHaveNotReply();
                expert = listBean.getExpert();
                record = listBean.getMaxDegree();
                about = listBean.getPersonPro();
            }

            // The degree and profile texts get a localized label and " : " in front of the value.
            // For example, label L and value V give "L : V".
            Resources recordResources = this.recordTipText.getResources();
            record = recordResources.getString(R.string.service_record_tip) + " : " + record;

            Resources aboutResources = this.aboutTipText.getResources();
            about = aboutResources.getString(R.string.service_about_tip) + " : " + about;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The head image goes through ImageBindings.loadImage with the URL string instead of
            // being set directly on the ImageView.
            ImageBindings.loadImage(this.headImage, header);
            TextViewBindingAdapter.setText(this.expertText, expert);
            TextViewBindingAdapter.setText(this.haveNotReplyText, noReply);
            TextViewBindingAdapter.setText(this.recordTipText, record);
            TextViewBindingAdapter.setText(this.aboutTipText, about);
        }
    }

    @NonNull
    public static ServiceTutorListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws before a binding is built.
        if (!"layout/yq_service_tutor_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceTutorListItemBinding(bindingComponent, view);
    }
}
