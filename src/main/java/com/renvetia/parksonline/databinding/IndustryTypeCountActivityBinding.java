/*
 * Binds a screen that switches between two color and text schemes based on the type of an
 * IndustryTypeCountsListRequest. When StringUtils.isSame matches the type against "ONE", two
 * swatch images get the rule colors and the labels get the rule texts; otherwise they get the
 * limit texts and the "two" colors. The chart, segment view, scroll view and two list views are
 * only captured for the caller and have no bound values. setRequest and invalidateAll set bits in
 * a lock-guarded flag word, and executeBindings takes and clears them before repainting the
 * swatches and labels.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renvetia.model.protocol.industry.IndustryTypeCountsListRequest;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.SegmentView;

import com.github.mikephil.charting.charts.PieChart;
import com.renvetia.parksonline.R;

public class IndustryTypeCountActivityBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These seven views are found by resource id, not by binding tag. They fill slots 5 to 11,
        // and mapBindings needs all twelve slots.
        sViewsWithIds.put(R.id.toolBarSegmentView, 5);
        sViewsWithIds.put(R.id.scroll_wrap, 6);
        sViewsWithIds.put(R.id.chart, 7);
        sViewsWithIds.put(R.id.one_wrap, 8);
        sViewsWithIds.put(R.id.up_list, 9);
        sViewsWithIds.put(R.id.two_wrap, 10);
        sViewsWithIds.put(R.id.dowm_list, 11);
    }

    @NonNull
    public final ScrollView scrollWrap;
    @NonNull
    public final SegmentView segmentView;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final ImageView imageUp;
    @NonNull
    private final TextView textUp;
    @NonNull
    private final ImageView imageDown;
    @NonNull
    private final TextView textDown;
    @NonNull
    public final LinearLayout oneWrap;
    @NonNull
    public final LinearLayout twoWrap;
    @Nullable
    private IndustryTypeCountsListRequest request;

    /**
     * Every bit is set at construction until invalidateAll leaves 0x2. 0x1 marks a new request and
     * 0x2 a full refresh.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final PieChart chart;
    @NonNull
    public final NoScrollListView dowmList;
    @NonNull
    public final NoScrollListView upList;

    public IndustryTypeCountActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and slots 1 to 4 are the two swatch-and-label pairs found by tag. The
        // higher slots come from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Views found by id keep their tags. Only the tagged slots 0 to 4 are cleared below.
        this.chart = (PieChart) bindings[7];
        this.dowmList = (NoScrollListView) bindings[11];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.imageUp = (ImageView) bindings[1];
        this.imageUp.setTag(null);
        this.textUp = (TextView) bindings[2];
        this.textUp.setTag(null);
        this.imageDown = (ImageView) bindings[3];
        this.imageDown.setTag(null);
        this.textDown = (TextView) bindings[4];
        this.textDown.setTag(null);
        this.oneWrap = (LinearLayout) bindings[8];
        this.scrollWrap = (ScrollView) bindings[6];
        this.segmentView = (SegmentView) bindings[5];
        this.twoWrap = (LinearLayout) bindings[10];
        this.upList = (NoScrollListView) bindings[9];
        setRootTag(root);
        // Forces one pass, so with no request set the screen shows the non-"ONE" scheme.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only id 13, which setRequest also passes to notifyPropertyChanged. Other ids
        // return false.
        if (variableId == 13) {
            setRequest((IndustryTypeCountsListRequest) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the request and schedules a rebind. The colors and texts are chosen only in
     * executeBindings.
     */
    public void setRequest(@Nullable IndustryTypeCountsListRequest Request) {
        this.request = Request;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock keeps a setRequest that lands mid-pass from
        // being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textUpAndroidResourcesGetStringTextUpExtension0AndroidXDatabindingEngineT = null;
        java.lang.String requestType = null;
        java.lang.String textDownAndroidResourcesGetStringTextDownExtension1AndroidXDatabindingEngineT = null;
        int textUpBinderImplGetColorFromResourceIdImageUpRYqRuleOneUpViewOneOne = 0;
        boolean javaLangStringEqualsRequestTypeFROMStatusOne = false;
        int textDownBinderImplGetColorFromResourceIdImageDownRYqRuleOneDowmViewOneZero = 0;
        cn.renvetia.model.protocol.industry.IndustryTypeCountsListRequest request = this.request;

        // With a null request, requestType stays null before it is compared with "ONE". The choice
        // then depends only on how isSame treats a null argument.
        if ((dirtyFlags & 0x3L) != 0) {

            if (request != null) {
                // read request.type
                requestType = request.getType();
            }
            // read request.type equals "ONE"
            javaLangStringEqualsRequestTypeFROMStatusOne = StringUtils.isSame(requestType, "ONE");
            // These bits only mark which scheme was picked, in the local copy of the flags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (javaLangStringEqualsRequestTypeFROMStatusOne) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                // One boolean drives all four choices, so the swatches and labels always switch
                // together. "ONE" picks the rule_one colors and the rule texts, and any other type
                // picks the rule_two colors and the limit texts.
                textDownBinderImplGetColorFromResourceIdImageDownRYqRuleOneDowmViewOneZero = (javaLangStringEqualsRequestTypeFROMStatusOne) ? getColorFromResource(imageDown, R.color.yq_rule_one_dowm) : getColorFromResource(imageDown, R.color.yq_rule_two_dowm);
                // Each text is read from its own view's resources, the same way each color is read
                // against its own swatch view.
                textDownAndroidResourcesGetStringTextDownExtension1AndroidXDatabindingEngineT = (javaLangStringEqualsRequestTypeFROMStatusOne) ? textDown.getResources().getString(R.string.industry_rule_dowm_enterprise) : textDown.getResources().getString(R.string.industry_limit_dowm_enterprise);
                textUpAndroidResourcesGetStringTextUpExtension0AndroidXDatabindingEngineT = (javaLangStringEqualsRequestTypeFROMStatusOne) ? textUp.getResources().getString(R.string.industry_rule_up_enterprise) : textUp.getResources().getString(R.string.industry_limit_up_enterprise);
                textUpBinderImplGetColorFromResourceIdImageUpRYqRuleOneUpViewOneOne = (javaLangStringEqualsRequestTypeFROMStatusOne) ? getColorFromResource(imageUp, R.color.yq_rule_one_up) : getColorFromResource(imageUp, R.color.yq_rule_two_up);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The colors become solid drawables set as the image views' backgrounds, not as their
            // image content.
            ViewBindingAdapter.setBackground(this.imageUp, Converters.convertColorToDrawable(textUpBinderImplGetColorFromResourceIdImageUpRYqRuleOneUpViewOneOne));
            TextViewBindingAdapter.setText(this.textUp, textUpAndroidResourcesGetStringTextUpExtension0AndroidXDatabindingEngineT);
            ViewBindingAdapter.setBackground(this.imageDown, Converters.convertColorToDrawable(textDownBinderImplGetColorFromResourceIdImageDownRYqRuleOneDowmViewOneZero));
            TextViewBindingAdapter.setText(this.textDown, textDownAndroidResourcesGetStringTextDownExtension1AndroidXDatabindingEngineT);
        }
    }

    @NonNull
    public static IndustryTypeCountActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails with a RuntimeException.
        if (!"layout/yq_industry_typecount_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryTypeCountActivityBinding(bindingComponent, view);
    }
    // flag mapping
    //   flag 0 (0x1L): request
    //   flag 1 (0x2L): null
}
