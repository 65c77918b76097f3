/*
 * Fills a home-screen warning row from an AssetWarningResponse.ListBean: the asset name, a
 * countdown text whose background colour comes from AssetWarningAdapter.getWarningColor, and a
 * check-date text. setListBean stores the bean, sets a dirty bit and asks for a rebind.
 * executeBindings() later takes and clears the flags under the lock, reads the bean once and
 * writes all four outputs together. bind() checks the root view's layout tag before wrapping it.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.asset.AssetWarningResponse;

/**
 * Binds one AssetWarningResponse.ListBean to a four-view row. Bit 0x1 of mDirtyFlags marks a new
 * bean and bit 0x2 is set by invalidateAll(); executeBindings() redraws when either is set.
 */
public class AssetWarningHomeListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView assetName;
    @NonNull
    public final TextView countDown;
    @NonNull
    public final TextView checkDate;
    @NonNull
    public final RelativeLayout rootLayout;

    @Nullable
    private AssetWarningResponse.ListBean mListBean;
    /**
     * Starts at -1, so hasPendingBindings() reports pending work until the first executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    public AssetWarningHomeListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3, with sIncludes and sViewsWithIds both null, so no view here is found
        // by id and the casts below fix which slot holds which view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.assetName = (TextView) bindings[2];
        this.assetName.setTag(null);
        this.countDown = (TextView) bindings[1];
        this.countDown.setTag(null);
        this.checkDate = (TextView) bindings[3];
        this.checkDate.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() comes after every field is assigned, so the first executeBindings()
        // finds the views in place with bit 0x2 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them in. 0x2 alone still passes the 0x3
            // test in executeBindings().
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 is taken; any other id returns false so the caller knows it was not
        // handled. A wrong object type for id 10 fails in the cast with ClassCastException, while
        // null passes and clears the bean.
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
        // A null bean is allowed: executeBindings() then reads no getters and leaves every bean
        // value null.
        this.mListBean = ListBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told first, and requestRebind() then asks for a rebind instead of writing
        // views here.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setListBean that lands during this
            // pass sets its bit afresh and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int countDownColor = 0;
        java.lang.String countDownValue = null;
        java.lang.String assetNameValue = null;
        // The bean is read once into a local, so all four outputs come from the same bean even if
        // it is replaced mid-pass.
        cn.renvetia.model.protocol.asset.AssetWarningResponse.ListBean listBean = mListBean;
        java.lang.String listBeanDueDays = null;
        java.lang.String checkDateValue = null;
        java.lang.String listBeanDueDate = null;

        // 0x3 covers both the setter bit and the invalidateAll() bit; with a single variable,
        // either one recomputes everything.
        if ((dirtyFlags & 0x3L) != 0) {


            if (listBean != null) {
                // read listBean.assetName
                assetNameValue = listBean.getAssetName();
                // read listBean.dueDays
                listBeanDueDays = listBean.getDueDays();
                // read listBean.dueDate
                listBeanDueDate = listBean.getDueDate();
            }


            // read AssetWarningAdapter.getWarningColor( listBean.dueDays)
            countDownColor = cn.renvetia.function.asset.adapter.AssetWarningAdapter.getWarningColor(listBeanDueDays);
            // Concatenation prints a null dueDays as "null", so with no bean the text is the
            // label, " : " and "null"; dueDays "5" gives the label followed by " : 5".
            // getWarningColor is also called with that null value.
            countDownValue = ((countDown.getResources()).getString(com.renvetia.parksonline.R.string.asset_check_count_down)) + " : " + (listBeanDueDays);
            checkDateValue = ((checkDate.getResources()).getString(com.renvetia.parksonline.R.string.asset_check_date)) + " : " + (listBeanDueDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.assetName, assetNameValue);
            // convertColorToDrawable wraps the int colour from getWarningColor in a drawable so
            // setBackground can take it.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.countDown, android.databinding.adapters.Converters.convertColorToDrawable(countDownColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countDown, countDownValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkDate, checkDateValue);
        }
    }

    @NonNull
    public static AssetWarningHomeListItemBinding bind(@NonNull View view
                                                       , @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // equals on the literal copes with a null tag; any tag other than this exact string, null
        // included, ends in the RuntimeException below.
        if ("layout/yq_asset_warning_home_list_item_0".equals(view.getTag())) {
            return new AssetWarningHomeListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // No included layouts and no id-only views, so the constructor fills every slot without an
        // id lookup.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
