/*
 * Fills the tutor profile screen from one DetailBean. It sets eleven text views and a head image
 * loaded through ImageBindings.loadHeadImage, and the work-unit line is prefixed by a string
 * resource. setDetail() or setVariable(18, …) stores the bean and sets bit 1, invalidateAll() sets
 * bit 2, and either requests a rebind. executeBindings() takes and clears the bits under the lock,
 * copies every getter into a local and then writes all twelve views in one block. getDetail()
 * returns the stored bean, and the public refresh, scroll, flow and list views are left to the
 * caller.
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
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renvetia.model.protocol.servicecenter.ServiceTutorDetailResponse;
import cn.renvetia.support.binding.ImageBindings;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

import com.renvetia.parksonline.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the tutor detail screen. Twelve views in slots 1–12 are filled from a DetailBean and have
 * their tags cleared. The refresh layout, scroll view, tag flow layout and ask-user list (13–16)
 * are found by id only and are never written by executeBindings().
 */
public class ServiceTutorDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Dirty bits: 1 = bound item changed, 2 = rebind everything.
    private long dirtyFlags = -1L;
    @Nullable
    private ServiceTutorDetailResponse.DetailBean detail;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView expertNameText;
    @NonNull
    private final TextView expertAgeText;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView officePhoneText;
    @NonNull
    private final TextView emailText;
    @NonNull
    private final TextView proYearText;
    @NonNull
    private final TextView askCountText;
    @NonNull
    private final ImageView headImage;
    @NonNull
    private final TextView maxDegreeText;
    @NonNull
    private final TextView replyRateText;
    @NonNull
    private final TextView workUnitText;
    @NonNull
    private final TextView personDescText;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final ScrollView wrapView;
    @NonNull
    public final TagFlowLayout tagLayout;
    @NonNull
    public final NoScrollListView askUserList;

    static {
        // The four ids take slots 13–16, after the root at 0 and the twelve tagged views at 1–12.
        // The constructor's array size of 17 must stay above the highest slot.
        sViewsWithIds.put(R.id.refresh_layout, 13);
        sViewsWithIds.put(R.id.wrap_view, 14);
        sViewsWithIds.put(R.id.id_flowlayout, 15);
        sViewsWithIds.put(R.id.list_askuser, 16);
    }

    public ServiceTutorDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Slots follow the views' binding tag indexes, not the field order here, so expertNameText
        // comes from slot 5 and phoneText from slot 10.
        Object[] bindings = mapBindings(bindingComponent, view, 17, includes, sViewsWithIds);
        this.expertNameText = (TextView) bindings[5];
        this.expertNameText.setTag(null);
        this.tagLayout = (TagFlowLayout) bindings[15];
        this.askUserList = (NoScrollListView) bindings[16];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.expertAgeText = (TextView) bindings[1];
        this.expertAgeText.setTag(null);
        this.phoneText = (TextView) bindings[10];
        this.phoneText.setTag(null);
        this.officePhoneText = (TextView) bindings[11];
        this.officePhoneText.setTag(null);
        this.emailText = (TextView) bindings[12];
        this.emailText.setTag(null);
        this.proYearText = (TextView) bindings[2];
        this.proYearText.setTag(null);
        this.askCountText = (TextView) bindings[3];
        this.askCountText.setTag(null);
        this.headImage = (ImageView) bindings[4];
        this.headImage.setTag(null);
        this.maxDegreeText = (TextView) bindings[6];
        this.maxDegreeText.setTag(null);
        this.replyRateText = (TextView) bindings[7];
        this.replyRateText.setTag(null);
        this.workUnitText = (TextView) bindings[8];
        this.workUnitText.setTag(null);
        this.personDescText = (TextView) bindings[9];
        this.personDescText.setTag(null);
        // Views found only by id are captured without their tags being cleared.
        this.refreshLayout = (VpSwipeRefreshLayout) bindings[13];
        this.wrapView = (ScrollView) bindings[14];
        setRootTag(view);
        // The first pass runs before any setDetail(), with a null bean. Every text gets null
        // except the work-unit line, which reads the tip resource followed by " : null".
        invalidateAll();
    }

    @NonNull
    public static ServiceTutorDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout string is accepted. Any other tag, null
        // included, reaches the throw with that tag in the message.
        if ("layout/yq_service_tutor_detail_activity_0".equals(view.getTag())) {
            return new ServiceTutorDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 outright. Because executeBindings() masks with 3, bits 1 and 2 rebind the same
            // fields.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 18 is handled, and a bean of another type fails the cast. Any other id returns
        // false.
        if (variableId == 18) {
            setDetail((ServiceTutorDetailResponse.DetailBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDetail(@Nullable ServiceTutorDetailResponse.DetailBean Detail) {
        // The field is set before bit 1 and before the rebind request, so the scheduled pass binds
        // this bean. If several calls come before that pass, only the last is shown, and
        // getDetail() returns it right away.
        this.detail = Detail;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot lets the rest of the pass work from a local copy of the bits, outside the
        // lock.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String DetailProYear = null;
        String DetailHeadImg = null;
        String DetailEmail = null;
        String DetailReplyRate = null;
        String DetailMaxDegree = null;
        String DetailPhone = null;
        String DetailExpert = null;
        String DetailExpertAge = null;
        String DetailAskCount = null;
        String androidStringTutorWorkunitTipReplace = null;
        String DetailPersonDesc = null;
        String DetailOfficePhone = null;
        String DetailWorkUnit = null;
        ServiceTutorDetailResponse.DetailBean Detail = this.detail;
        // Either bit opens this block. With a null bean every local stays null, and views are
        // still written below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Detail != null) {
                DetailProYear = Detail.getProYear();
                DetailHeadImg = Detail.getHeadImg();
                DetailEmail = Detail.getEmail();
                DetailReplyRate = Detail.getReplyRate();
                DetailMaxDegree = Detail.getMaxDegree();
                DetailPhone = Detail.getPhone();
                DetailWorkUnit = Detail.getWorkUnit();
                DetailOfficePhone = Detail.getOfficePhone();
                DetailPersonDesc = Detail.getPersonDesc();
                DetailAskCount = Detail.getAskCount();
                DetailExpertAge = Detail.getExpertAge();
                DetailExpert = Detail.getExpert();
            }
            // Example: tip resource "W" and work unit "X" give "W : X", and a null work unit gives
            // "W : null". The resource is read from workUnitText on every pass.
            androidStringTutorWorkunitTipReplace = workUnitText.getResources().getString(R.string.tutor_workunit_tip) + " : " + DetailWorkUnit;
        }
        // Values are all gathered before the first write, so every view is updated from the same
        // bean in one block.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.expertNameText, DetailExpert);
            TextViewBindingAdapter.setText(this.expertAgeText, DetailExpertAge);
            TextViewBindingAdapter.setText(this.phoneText, DetailPhone);
            TextViewBindingAdapter.setText(this.officePhoneText, DetailOfficePhone);
            TextViewBindingAdapter.setText(this.emailText, DetailEmail);
            TextViewBindingAdapter.setText(this.proYearText, DetailProYear);
            TextViewBindingAdapter.setText(this.askCountText, DetailAskCount);
            // Unlike the other images in this package, the head image goes through loadHeadImage
            // and not loadImage.
            ImageBindings.loadHeadImage(this.headImage, DetailHeadImg);
            TextViewBindingAdapter.setText(this.maxDegreeText, DetailMaxDegree);
            TextViewBindingAdapter.setText(this.replyRateText, DetailReplyRate);
            TextViewBindingAdapter.setText(this.workUnitText, androidStringTutorWorkunitTipReplace);
            TextViewBindingAdapter.setText(this.personDescText, DetailPersonDesc);
        }
    }

    /**
     * Returns the last value passed to setDetail, which may be null, whether or not executeBindings() has
     * applied it yet.
     */
    @Nullable
    public ServiceTutorDetailResponse.DetailBean getDetail() {
        return detail;
    }
}
