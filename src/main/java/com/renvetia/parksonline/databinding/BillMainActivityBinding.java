/*
 * Fills a billing summary screen from two inputs: an IndustryPayRequest, whose type selects the
 * label set and title decorations, and a HeadDatasBean, which supplies four figures. Each setter
 * sets its own dirty bit, so executeBindings can redo only the half that changed. If the request
 * type matches "MONTHLY", the monthly labels are shown and the title icon and line are visible;
 * any other type shows the alternate labels and removes the icon and line. The views without
 * bindings, such as the pay list and the three project rows, are exposed as fields for the caller
 * to fill.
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

import cn.renvetia.model.entity.industry.IndustryPayVO;
import cn.renvetia.model.protocol.industry.IndustryPayRequest;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.NoScrollListView;

import com.renvetia.parksonline.R;

public class BillMainActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These seven views have no binding expression, so they are located by id and take slots
        // 11 to 17 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.project_month_intent, 11);
        sViewsWithIds.put(R.id.month_intent_img, 12);
        sViewsWithIds.put(R.id.project_month_sign, 13);
        sViewsWithIds.put(R.id.month_sign_img, 14);
        sViewsWithIds.put(R.id.project_year_intent, 15);
        sViewsWithIds.put(R.id.year_intent_img, 16);
        sViewsWithIds.put(R.id.pay_list, 17);
    }

    /**
     * Bit 0x1 marks the request, 0x2 the head data and 0x4 a full refresh. The starting value -1
     * is replaced by 0x4 in the constructor.
     */
    private long dirtyFlags = -1;
    @Nullable
    private IndustryPayRequest request;
    @Nullable
    private IndustryPayVO.HeadDatasBean headDatas;
    @NonNull
    private final LinearLayout rootLayout;


    @NonNull
    private final TextView totalValue;

    @NonNull
    private final TextView twoLabel;

    @NonNull
    private final TextView oneLabel;

    @NonNull
    private final TextView threeLabel;
    @NonNull
    public final ImageView monthIntentImage;

    @NonNull
    public final TextView oneValue;
    @NonNull
    public final ImageView monthSignImage;

    @NonNull
    public final TextView twoValue;
    @NonNull
    public final NoScrollListView payList;

    @NonNull
    public final RelativeLayout projectMonthIntent;

    @NonNull
    public final RelativeLayout projectMonthSign;

    @NonNull
    public final RelativeLayout projectYearIntent;


    @NonNull
    public final ImageView monthTitleIcon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView monthTitleLine;


    @NonNull
    public final ImageView yearIntentImage;
    @NonNull
    public final TextView threeValue;

    public BillMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has eighteen slots, 0 to 10 for expression-bound views and 11 to 17 for the
        // views found by id. Each cast below must match its slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalValue = (TextView) bindings[1];
        this.totalValue.setTag(null);
        this.threeLabel = (TextView) bindings[10];
        this.threeLabel.setTag(null);
        this.oneLabel = (TextView) bindings[6];
        this.oneLabel.setTag(null);
        this.twoLabel = (TextView) bindings[8];
        this.twoLabel.setTag(null);
        // Views found by id keep their tags. Only views located by binding tag get setTag(null).
        this.monthIntentImage = (ImageView) bindings[12];
        this.oneValue = (TextView) bindings[5];
        this.oneValue.setTag(null);
        this.monthSignImage = (ImageView) bindings[14];
        this.twoValue = (TextView) bindings[7];
        this.twoValue.setTag(null);
        this.payList = (NoScrollListView) bindings[17];
        this.projectMonthIntent = (RelativeLayout) bindings[11];
        this.projectMonthSign = (RelativeLayout) bindings[13];
        this.projectYearIntent = (RelativeLayout) bindings[15];
        this.monthTitleIcon = (ImageView) bindings[4];
        this.monthTitleIcon.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.monthTitleLine = (ImageView) bindings[2];
        this.monthTitleLine.setTag(null);
        this.yearIntentImage = (ImageView) bindings[16];
        this.threeValue = (TextView) bindings[9];
        this.threeValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 0x4 falls inside both masks used later (0x5 and 0x6), so a full refresh
            // redraws the labels and the values together.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 12 routes to the request and id 15 to the head data. Any other id returns false.
        if (variableId == 12) {
            setRequest((IndustryPayRequest) variable);
        } else if (variableId == 15) {
            setHeadDatas((IndustryPayVO.HeadDatasBean) variable);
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
     * Sets only bit 0x1, so the next pass recomputes the labels, title and visibility but not the
     * four figures.
     */
    public void setRequest(@Nullable IndustryPayRequest Request) {
        this.request = Request;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Sets only bit 0x2, so the next pass rewrites only the four value texts.
     */
    public void setHeadDatas(@Nullable IndustryPayVO.HeadDatasBean HeadDatas) {
        this.headDatas = HeadDatas;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setter that runs during
        // binding keeps its bit for the following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String headDatasDataTotal = null;
        java.lang.String titleViewAndroidStringIndustryPayShowTitleTitleViewAndroidStringIndustryPayShowtitle = null;
        java.lang.String headDatasDataTwo = null;
        java.lang.String headDatasDataThree = null;
        int requestMonthlyViewVISIBLEViewGONE = 0;
        java.lang.String headDatasDataOne = null;
        boolean StringValueOfRequestRequestMONTHLY = false;
        java.lang.String requestType = null;
        IndustryPayRequest request = this.request;
        IndustryPayVO.HeadDatasBean headDatas = this.headDatas;
        java.lang.String twoLabelAndroidStringIndustryBillTwoTwoLabelAndroidStringIndustryBillProperty = null;
        java.lang.String threeLabelAndroidStringIndustryBillThreeThreeLabelAndroidStringIndustryBillOhter = null;
        java.lang.String oneLabelAndroidStringIndustryBillOneOneLabelAndroidStringIndustryBillAllpay = null;

        // The mask 0x5 covers the request bit and the full-refresh bit. Example: if only
        // setHeadDatas ran, the flags are 0x2 and 0x2 & 0x5 = 0, so this block is skipped and the
        // labels keep their previous text.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null request, requestType stays null and is still passed to
            // StringUtils.isSame below.
            if (request != null) {
                // read request.type
                requestType = request.getType();
            }


            // read request.type == "MONTHLY"
            StringValueOfRequestRequestMONTHLY = StringUtils.isSame(requestType, "MONTHLY");
            if ((dirtyFlags & 0x5L) != 0) {
                if (StringValueOfRequestRequestMONTHLY) {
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


            titleViewAndroidStringIndustryPayShowTitleTitleViewAndroidStringIndustryPayShowtitle
                    = StringValueOfRequestRequestMONTHLY ? titleView.getResources().getString(R.string.industry_pay_showtitle) : titleView.getResources().getString(R.string.industry_pay_showtitle);
            // View.GONE is used for any non-monthly type, so the title icon and line take no
            // layout space at all.
            requestMonthlyViewVISIBLEViewGONE = StringValueOfRequestRequestMONTHLY ? View.VISIBLE : View.GONE;
            // The three labels switch together. A monthly request uses industry_bill_one, two and
            // three; any other type uses industry_bill_allpay, property and ohter.
            twoLabelAndroidStringIndustryBillTwoTwoLabelAndroidStringIndustryBillProperty
                    = StringValueOfRequestRequestMONTHLY ? twoLabel.getResources().getString(R.string.industry_bill_two) : twoLabel.getResources().getString(R.string.industry_bill_property);
            threeLabelAndroidStringIndustryBillThreeThreeLabelAndroidStringIndustryBillOhter
                    = StringValueOfRequestRequestMONTHLY ? threeLabel.getResources().getString(R.string.industry_bill_three) : threeLabel.getResources().getString(R.string.industry_bill_ohter);
            oneLabelAndroidStringIndustryBillOneOneLabelAndroidStringIndustryBillAllpay = StringValueOfRequestRequestMONTHLY ? oneLabel.getResources().getString(R.string.industry_bill_one) : oneLabel.getResources().getString(R.string.industry_bill_allpay);
        }
        // The mask 0x6 covers the head-data bit and the full-refresh bit, so a request change
        // alone never rereads the figures.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null headDatas leaves all four strings null, and those nulls are written to the
            // value views below.
            if (headDatas != null) {
                // read headDatas.dataTotal
                headDatasDataTotal = headDatas.getDataTotal();
                // read headDatas.dataTwo
                headDatasDataTwo = headDatas.getDataTwo();
                // read headDatas.dataThree
                headDatasDataThree = headDatas.getDataThree();
                // read headDatas.dataOne
                headDatasDataOne = headDatas.getDataOne();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.totalValue, headDatasDataTotal);
            TextViewBindingAdapter.setText(this.oneValue, headDatasDataOne);
            TextViewBindingAdapter.setText(this.twoValue, headDatasDataTwo);
            TextViewBindingAdapter.setText(this.threeValue, headDatasDataThree);
        }
        // The same 0x5 test as the compute block, so labels, title and visibility are written only
        // when they were recomputed in this pass.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.threeLabel, threeLabelAndroidStringIndustryBillThreeThreeLabelAndroidStringIndustryBillOhter);
            TextViewBindingAdapter.setText(this.oneLabel, oneLabelAndroidStringIndustryBillOneOneLabelAndroidStringIndustryBillAllpay);
            TextViewBindingAdapter.setText(this.twoLabel, twoLabelAndroidStringIndustryBillTwoTwoLabelAndroidStringIndustryBillProperty);
            this.monthTitleIcon.setVisibility(requestMonthlyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.titleView, titleViewAndroidStringIndustryPayShowTitleTitleViewAndroidStringIndustryPayShowtitle);
            this.monthTitleLine.setVisibility(requestMonthlyViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static BillMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards the constructor's fixed slot casts by requiring the tag of the matching layout.
        if (!"layout/yq_industry_bill_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BillMainActivityBinding(bindingComponent, view);
    }
}
