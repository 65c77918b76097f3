/*
 * Fills a warning card from an AssetWarningResponse.ListBean: eight bean strings go into seven
 * text views, and the container background is coloured by AssetWarningListAdapter.getWarningColor
 * on dueDays. The asset name and asset number get resource labels, and the number is followed by "
 * | " and isFixed. setListBean stores the bean and requests a rebind; executeBindings() takes and
 * clears the flags under the lock, reads the bean once and writes every output together. Three
 * further text views are only looked up by id and left for callers, and bind() accepts only a root
 * whose tag names this layout.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.asset.AssetWarningResponse;

/**
 * Card row for one AssetWarningResponse.ListBean. It uses the same flag scheme: 0x1 for a new
 * bean, 0x2 from invalidateAll(), and executeBindings() acts on either.
 */
public class AssetWarningListItemBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves nothing from other layout files.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView assetStateView;
    @NonNull
    public final TextView assetTypeView;
    @NonNull
    public final TextView assetValueTipView;
    @NonNull
    public final CardView cardView;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView dueDaysView;
    @NonNull
    private final TextView dueDateView;
    @NonNull
    private final TextView assetNameView;
    @NonNull
    private final TextView assetNoView;
    @NonNull
    private final TextView assetTypeValueView;
    @NonNull
    private final TextView assetStatusView;
    @NonNull
    private final TextView assetValueView;

    @Nullable
    private AssetWarningResponse.ListBean mListBean;
    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings() runs.
     */
    private long mDirtyFlags = -1;

    static {
        // The views at slots 9 to 11 are found by id only. executeBindings() never writes them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvetia.parksonline.R.id.asset_type, 9);
        sViewsWithIds.put(com.renvetia.parksonline.R.id.asset_state, 10);
        sViewsWithIds.put(com.renvetia.parksonline.R.id.asset_value_tip, 11);
    }

    public AssetWarningListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 slots cover indices 0 to 11. Slots 9 to 11 come from sViewsWithIds, and the rest are
        // the views filled in executeBindings().
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // These three id-only views keep their tags. Only views written in executeBindings() have their tags
        // cleared.
        this.assetStateView = (TextView) bindings[10];
        this.assetTypeView = (TextView) bindings[9];
        this.assetValueTipView = (TextView) bindings[11];
        // The card is the root at slot 0; slots 1 to 8 run from the container to assetValueView in
        // the same order executeBindings() writes them.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.dueDaysView = (TextView) bindings[2];
        this.dueDaysView.setTag(null);
        this.dueDateView = (TextView) bindings[3];
        this.dueDateView.setTag(null);
        this.assetNameView = (TextView) bindings[4];
        this.assetNameView.setTag(null);
        this.assetNoView = (TextView) bindings[5];
        this.assetNoView.setTag(null);
        this.assetTypeValueView = (TextView) bindings[6];
        this.assetTypeValueView.setTag(null);
        this.assetStatusView = (TextView) bindings[7];
        this.assetStatusView.setTag(null);
        this.assetValueView = (TextView) bindings[8];
        this.assetValueView.setTag(null);
        setRootTag(root);
        // This runs after every field is assigned, so the first pass sees all views in place and
        // bit 0x2 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops any pending 0x1, which costs nothing because 0x2
            // already makes executeBindings() redraw every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending: the initial -1, 0x1, 0x2 or both.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 is handled; other ids return false. A wrong type for id 10 fails in
        // the cast, while null passes and clears the bean.
        if (variableId == 10) {
            setListBean((AssetWarningResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setListBean(@Nullable AssetWarningResponse.ListBean ListBean) {
        // The field is written outside the lock. The flag and the requestRebind() call after it make the next
        // executeBindings() read the new bean.
        this.mListBean = ListBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setter call during this pass
            // sets its bit again and triggers a later pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dueDaysViewListBeanDueDaysViewResourcesGetColorAssetWarningListAdapterGetWarningColorListBeanDueDays1 = 0;
        java.lang.String listBeanAssetNo = null;
        java.lang.String listBeanAssetTypeVal = null;
        java.lang.String listBeanDueDate = null;
        java.lang.String assetNameText = null;
        // One read of mListBean, so every view in this pass reflects the same bean.
        cn.renvetia.model.protocol.asset.AssetWarningResponse.ListBean listBean = mListBean;
        java.lang.String listBeanAssetStatus = null;
        java.lang.String listBeanAssetName = null;
        java.lang.String listBeanAssetValue = null;
        java.lang.String assetNoText = null;
        java.lang.String listBeanDueDays = null;
        java.lang.String listBeanIsFixed = null;

        // 0x3 joins the setter bit and the invalidateAll() bit; either one redoes the whole card
        // because only one variable exists.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean every string stays null, but the colour is still computed, from a
            // null dueDays.
            if (listBean != null) {
                // read listBean.assetName
                listBeanAssetName = listBean.getAssetName();
                // read listBean.assetNo
                listBeanAssetNo = listBean.getAssetNo();
                // read listBean.assetStatus
                listBeanAssetStatus = listBean.getAssetStatus();
                // read listBean.assetTypeVal
                listBeanAssetTypeVal = listBean.getAssetTypeVal();
                // read listBean.assetValue
                listBeanAssetValue = listBean.getAssetValue();
                // read listBean.dueDays
                listBeanDueDays = listBean.getDueDays();
                // read listBean.isFixed
                listBeanIsFixed = listBean.getIsFixed();
                // read listBean.dueDate
                listBeanDueDate = listBean.getDueDate();
            }


            // read ( assetNameView.getResources().getString( R.string.asset_name)) + " : " + ( listBean.assetName)
            assetNameText = ((assetNameView.getResources()).getString(com.renvetia.parksonline.R.string.asset_name)) + " : " + (listBeanAssetName);
            // read ( assetNoView.getResources().getString( R.string.asset_NO_tip)) + " : " + ( listBean.assetNo)
            assetNoText = ((assetNoView.getResources()).getString(com.renvetia.parksonline.R.string.asset_NO_tip)) + " : " + (listBeanAssetNo);
            // read AssetWarningListAdapter.getWarningColor( listBean.dueDays)
            dueDaysViewListBeanDueDaysViewResourcesGetColorAssetWarningListAdapterGetWarningColorListBeanDueDays1 = cn.renvetia.function.asset.adapter.AssetWarningListAdapter.getWarningColor(listBeanDueDays);
            // append " | " and listBean.isFixed to the asset number text
            assetNoText = assetNoText + " | " + (listBeanIsFixed);
        }
        // The container takes only the warning colour. dueDays, dueDate, type, status and value go
        // out as raw bean strings; their labels stand beside them in the layout.
        if ((dirtyFlags & 0x3L) != 0) {
            // The int from getWarningColor becomes a drawable through convertColorToDrawable
            // before it is set as the background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.container, android.databinding.adapters.Converters.convertColorToDrawable(dueDaysViewListBeanDueDaysViewResourcesGetColorAssetWarningListAdapterGetWarningColorListBeanDueDays1));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dueDaysView, listBeanDueDays);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dueDateView, listBeanDueDate);
            // The name text is the asset_name label, " : " and the name; with no bean it ends in
            // "null", because concatenation prints null that way.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assetNameView, assetNameText);
            // Worked example: assetNo "A01" and isFixed "1" give the asset_NO_tip label followed
            // by " : A01 | 1"; with no bean the text ends in " : null | null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assetNoView, assetNoText);
            // These last three are set straight from the bean, so a null bean passes null to
            // setText rather than the text "null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assetTypeValueView, listBeanAssetTypeVal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assetStatusView, listBeanAssetStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assetValueView, listBeanAssetValue);
        }
    }

    @NonNull
    public static AssetWarningListItemBinding bind(@NonNull View view
                                                   , @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals test and throws, so only a root inflated from
        // this layout is wrapped.
        if ("layout/yq_asset_warning_list_item_0".equals(view.getTag())) {
            return new AssetWarningListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
