/*
 * Binds the hatch bill screen from two inputs, a cost request and a head-data bean, which arrive
 * through the setters or through setVariable. Each setter raises a dirty bit and schedules a
 * rebind. executeBindings later reads a snapshot of those bits to decide which views to refresh.
 * The request's type picks one of two sets of label strings and shows or hides both side icons,
 * while the head-data bean fills four figure texts. The setters, invalidateAll, hasPendingBindings
 * and executeBindings touch the dirty bits only inside synchronized blocks; the list and the month
 * and year rows are exposed as public fields and never written here.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.hatch.HatchCostRequest;
import cn.renvetia.model.protocol.hatch.HatchCostResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.NoScrollListView;

import com.renvetia.parksonline.R;

public class HatchBillActivityBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry no binding tag; slots 11
     * to 17 are filled this way, while slots 0 to 10 come from the tags the layout puts on bound
     * views.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 means the request changed, 0x2 that headDatas changed, and 0x4 a full invalidation;
     * starting at -1 sets every bit, so a binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView dataOneText;
    @NonNull
    public final NoScrollListView payList;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView dataThreeText;
    @NonNull
    public final TextView titleText;

    @NonNull
    private final TextView dataTotalText;

    @NonNull
    private final TextView billThreeText;
    // variables;
    @Nullable
    private HatchCostRequest request;

    @NonNull
    private final TextView billOneText;
    @Nullable
    private HatchCostResponse.DetailBean.HeadDatasBean headDatas;
    @NonNull
    public final RelativeLayout projectMonthIntent;
    @NonNull
    public final RelativeLayout projectYearIntent;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView yearIntentImg;
    @NonNull
    public final ImageView monthIntentImg;
    @NonNull
    private final TextView billTwoText;
    @NonNull
    public final TextView dataTwoText;
    @NonNull
    public final RelativeLayout projectMonthSign;
    @NonNull
    public final ImageView monthSignImg;

    static {
        viewsWithIds.put(R.id.project_month_intent, 11);
        viewsWithIds.put(R.id.month_intent_img, 12);
        viewsWithIds.put(R.id.project_month_sign, 13);
        viewsWithIds.put(R.id.month_sign_img, 14);
        viewsWithIds.put(R.id.project_year_intent, 15);
        viewsWithIds.put(R.id.year_intent_img, 16);
        viewsWithIds.put(R.id.pay_list, 17);
    }

    public HatchBillActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 18 slots: index 0 is the root, tagged bound views
        // land at their tag number, and ids listed in viewsWithIds land at their mapped index.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Bound views drop the layout's binding tag once mapped; views found through viewsWithIds,
        // such as payList and the month and year rows, carry none and are left alone.
        this.rootLayout.setTag(null);
        this.dataOneText = (TextView) bindings[5];
        this.dataOneText.setTag(null);
        this.payList = (NoScrollListView) bindings[17];
        this.rightIcon = (ImageView) bindings[2];
        this.rightIcon.setTag(null);
        this.dataThreeText = (TextView) bindings[9];
        this.dataThreeText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);

        this.dataTotalText = (TextView) bindings[1];
        this.dataTotalText.setTag(null);

        this.billThreeText = (TextView) bindings[10];
        this.billThreeText.setTag(null);

        this.billOneText = (TextView) bindings[6];
        this.billOneText.setTag(null);

        this.projectMonthIntent = (RelativeLayout) bindings[11];
        this.projectYearIntent = (RelativeLayout) bindings[15];
        this.leftIcon = (ImageView) bindings[4];
        this.leftIcon.setTag(null);
        this.yearIntentImg = (ImageView) bindings[16];
        this.monthIntentImg = (ImageView) bindings[12];

        this.billTwoText = (TextView) bindings[8];
        this.billTwoText.setTag(null);

        this.dataTwoText = (TextView) bindings[7];
        this.dataTwoText.setTag(null);
        this.projectMonthSign = (RelativeLayout) bindings[13];
        this.monthSignImg = (ImageView) bindings[14];
        // Stores this binding on the root so library lookups from the view can find it;
        // invalidateAll then schedules the first full bind even though no variable has been set
        // yet.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 标记所有绑定待刷新
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than ORing them in, because 0x4 overlaps both masks used in
            // executeBindings (0x5 and 0x6), so every bound view is recomputed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setter or invalidateAll until the next executeBindings takes the bits.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 12 and 15 route to the two typed setters; any other id returns false so the caller
        // can tell this layout has no such variable, and a value of the wrong type fails in the
        // cast.
        if (variableId == 12) {
            setRequest((HatchCostRequest) variable);
        } else if (variableId == 15) {
            setHeadDatas((HatchCostResponse.DetailBean.HeadDatasBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    /**
     * 设置 request
     * @param Request
     */
    public void setRequest(@Nullable HatchCostRequest Request) {

        // Bit 0x1 drives only the request-dependent views: labels, title and icon visibility are
        // recomputed, but the four figure texts are not.
        this.request = Request;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding that variable 12 changed, then
        // requestRebind defers the view work to a later frame.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * 设置 headDatas
     * @param HeadDatas
     */
    public void setHeadDatas(@Nullable HatchCostResponse.DetailBean.HeadDatasBean HeadDatas) {

        // Bit 0x2 refreshes only the four figure texts; labels and icons keep their current state.
        this.headDatas = HeadDatas;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * 修改数据
     */
    @Override
    protected void executeBindings() {
        // Copies and clears the field under the lock, so a setter that runs while views are being
        // written raises its bit again and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HatchCostRequest request = this.request;
        int iconVisibility = 0;
        String billThreeTextImplBillOhterJavaLangStringResourcesGetString = null;
        HatchCostResponse.DetailBean.HeadDatasBean headDatas = this.headDatas;
        String titleTextImplPaySigntitleJavaLangStringResourcesGetString = null;
        String billTwoTextImplBillTwoJavaLangStringResourcesGetString = null;
        String billOneTextImplBillOneJavaLangStringResourcesGetString = null;

        // Mask 0x5 means the request changed or a full invalidation occurred; for example, after
        // only setHeadDatas the snapshot is 0x2, 0x2 & 0x5 is 0, and both this block and the
        // matching view writes are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            String type = null;
            // With a null request, type stays null and isMonthly is computed from that null.
            if (request != null) type = request.getType();

            // A MONTHLY match selects the industry_bill_one, two and three strings and shows both
            // side icons; otherwise the allpay, property and ohter strings are used and the icons
            // are set to GONE, so they take no layout space.
            boolean isMonthly = StringUtils.isSame(type, "MONTHLY");

            // These branch bits are ORed into the local copy only, after the field was cleared, so
            // they never affect hasPendingBindings.
            if ((dirtyFlags & 0x5L) != 0) {
                if (isMonthly) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }

            //iconVisibility
            iconVisibility = isMonthly ? View.VISIBLE : View.GONE;

            //billTwoText
            billTwoTextImplBillTwoJavaLangStringResourcesGetString = isMonthly ? billTwoText.getResources().getString(R.string.industry_bill_two) : billTwoText.getResources().getString(R.string.industry_bill_property);

            //titleText
            titleTextImplPaySigntitleJavaLangStringResourcesGetString = isMonthly ? titleText.getResources().getString(R.string.industry_pay_showtitle) : titleText.getResources().getString(R.string.industry_pay_showtitle);

            //billOneText
            billOneTextImplBillOneJavaLangStringResourcesGetString = isMonthly ? billOneText.getResources().getString(R.string.industry_bill_one) : billOneText.getResources().getString(R.string.industry_bill_allpay);

            //billThreeText
            billThreeTextImplBillOhterJavaLangStringResourcesGetString = isMonthly ? billThreeText.getResources().getString(R.string.industry_bill_three) : billThreeText.getResources().getString(R.string.industry_bill_ohter);
        }

        // These four start null and stay null unless headDatas is set, so a null bean clears the
        // figure texts on the next bind.
        String dataTotjavaLangString = null;
        String dataOnejavaLangString = null;
        String dataTwojavaLangString = null;
        String dataThreejavaLangString = null;

        // Mask 0x6 means headDatas changed or a full invalidation occurred.
        if ((dirtyFlags & 0x6L) != 0) {
            if (headDatas != null) {
                dataTotjavaLangString = headDatas.getDataTotal();
                dataOnejavaLangString = headDatas.getDataOne();
                dataTwojavaLangString = headDatas.getDataTwo();
                dataThreejavaLangString = headDatas.getDataThree();
            }
        }

        // Uses the same mask as the read above, so texts are written only in passes that
        // recomputed their values.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.dataTotalText, dataTotjavaLangString);
            TextViewBindingAdapter.setText(this.dataOneText, dataOnejavaLangString);

            TextViewBindingAdapter.setText(this.dataTwoText, dataTwojavaLangString);
            TextViewBindingAdapter.setText(this.dataThreeText, dataThreejavaLangString);
        }

        // Uses the same 0x5 test as the computation block, so the locals written here are the ones
        // computed there; leftIcon and rightIcon always receive the same visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.billThreeText, billThreeTextImplBillOhterJavaLangStringResourcesGetString);
            TextViewBindingAdapter.setText(this.billOneText, billOneTextImplBillOneJavaLangStringResourcesGetString);

            TextViewBindingAdapter.setText(this.billTwoText, billTwoTextImplBillTwoJavaLangStringResourcesGetString);


            this.leftIcon.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleTextImplPaySigntitleJavaLangStringResourcesGetString);

            this.rightIcon.setVisibility(iconVisibility);

        }
    }

    @NonNull
    public static HatchBillActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view tag checks;
        if (!"layout/yq_hatch_bill_activity_0".equals(view.getTag())) {
            // The inflater tags the layout root with layout/yq_hatch_bill_activity_0; any other
            // tag means the view did not come from that layout, so binding is refused with the
            // offending tag in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HatchBillActivityBinding(component, view);
    }
}
