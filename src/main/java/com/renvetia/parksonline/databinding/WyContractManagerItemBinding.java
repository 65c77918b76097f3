/*
 * Binds a contract list card to one ListBean. setItem stores the bean, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. When either bit is set, executeBindings copies four bean
 * fields into text views and derives the sign's visibility and background from the SIGN value. The
 * client-name label comes from a string resource and is written only on the 0x2 path, since it
 * does not depend on the bean.
 */
package com.renvetia.parksonline.databinding;

import android.content.res.Resources;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.renvetia.model.protocol.yqwy.YqwyContractManagerListResponse.ListBean;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

/**
 * 物业 => 合同管理列表项
 * 对应的layout声明为yq_wy_contract_manager_item
 */
public class WyContractManagerItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final CardView cardView;

    @NonNull
    private final TextView signText;
    @NonNull
    private final TextView clientNameText;
    @NonNull
    private final TextView secondaryText;
    @NonNull
    private final TextView tertiaryText;
    @NonNull
    private final TextView primaryText;

    /**
     * The bean from setItem. It may be null, and then every derived text is null.
     */
    @Nullable
    private ListBean item;

    private long dirtyFlags = -1L;

    public WyContractManagerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.signText = (TextView) bindings[1];
        this.signText.setTag(null);
        this.clientNameText = (TextView) bindings[2];
        this.clientNameText.setTag(null);
        this.secondaryText = (TextView) bindings[3];
        this.secondaryText.setTag(null);
        this.tertiaryText = (TextView) bindings[4];
        this.tertiaryText.setTag(null);
        this.primaryText = (TextView) bindings[5];
        this.primaryText.setTag(null);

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
        // Only variable id 10 is accepted; a wrong object type under it throws a
        // ClassCastException on the cast.
        if (variableId == 10) {
            setItem((ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable ListBean item) {
        this.item = item;

        synchronized (this) {
            // OR-ing keeps a pending 0x2, so the label is still written on the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and reset under the lock, so changes made during this pass set
        // bits for the next rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ListBean item = this.item;
        String clientName = null;
        String houseAddress = null;
        String areaName = null;
        String orderNo = null;

        boolean isEmpty = false;
        boolean isNew = false;
        int signVisibility = 0;

        Drawable signBg = null;

        // Either bit recomputes everything below. The mapping is ZWC08 to primaryText, ZWC11 to
        // secondaryText, ZWC07 to tertiaryText and SIGN to signText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                clientName = item.getZWC08();
                houseAddress = item.getZWC11();
                areaName = item.getSIGN();
                orderNo = item.getZWC07();
            }

            // Two tests on SIGN: an empty value hides the sign, and exactly "新" picks the red
            // background.
            isEmpty = StringUtils.isEmpty(areaName);
            isNew = StringUtils.isSameNonEmpty("新", areaName);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isEmpty) {
                    // These higher bits go only into the local copy and are not written back to
                    // this.dirtyFlags.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isNew) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // INVISIBLE keeps the sign's space. An empty SIGN gives INVISIBLE with the yellow
            // background, "新" gives VISIBLE and red, and any other non-empty value gives VISIBLE
            // and yellow.
            signVisibility = isEmpty ? View.INVISIBLE : View.VISIBLE;
            // getDrawableFromResource, the ViewDataBinding helper, resolves the drawable against
            // signText.
            signBg = isNew ? getDrawableFromResource(this.signText, R.drawable.yq_sign_red_bg) : getDrawableFromResource(this.signText, R.drawable.yq_sign_yellow_bg);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Background, text and visibility all come from the same SIGN value in one pass.
            ViewBindingAdapter.setBackground(this.signText, signBg);
            TextViewBindingAdapter.setText(this.signText, areaName);
            this.signText.setVisibility(signVisibility);
            TextViewBindingAdapter.setText(this.secondaryText, houseAddress);
            TextViewBindingAdapter.setText(this.tertiaryText, orderNo);
            TextViewBindingAdapter.setText(this.primaryText, clientName);
        }

        // This runs only on a full refresh. The label reads a string resource and no bean field,
        // so setItem never needs to rewrite it.
        if ((dirtyFlags & 0x2L) != 0) {
            Resources resource = this.clientNameText.getResources();
            String clientTemplate = resource.getString(R.string.property_client_name);
            TextViewBindingAdapter.setText(this.clientNameText, clientTemplate);
        }
    }

    @NonNull
    public static WyContractManagerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws before the constructor runs.
        if (!"layout/yq_wy_contract_manager_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new WyContractManagerItemBinding(bindingComponent, view);
    }
}
