/*
 * Binds the header of a track detail screen: the tracker's avatar and name, a type-and-time line,
 * a milestone and the track content, all taken from one response object. The root and three of the
 * text views are private, so callers reach only trackUserImage, trackUser and imgWrap directly.
 * setHeadInfo stores the response and schedules a pass. executeBindings takes and clears the flags
 * under the lock, reads six getters and writes five views, joining type and time into one string.
 * imgWrap is fetched by id and never written here.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.business.EnterpriseTrackDetailHeadResponse;
import cn.renvetia.support.binding.ImageBindings;

import com.renvetia.parksonline.R;

public class TrackDetailHeadBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // imgWrap has no bound expression, so it is fetched by id into slot 6, after the root and
        // the five bound views in slots 0 to 5.
        sViewsWithIds.put(R.id.imgVie_wrap, 6);
    }

    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView trackTime;
    @NonNull
    private final TextView milestone;
    @NonNull
    private final TextView trackContent;
    /**
     * Holds the last value given to setHeadInfo; null is allowed and blanks the header on the next
     * pass.
     */
    @Nullable
    private EnterpriseTrackDetailHeadResponse headInfo;
    @NonNull
    public final ImageView trackUserImage;
    @NonNull
    public final LinearLayout imgWrap;
    @NonNull
    public final TextView trackUser;
    // dirty flags: 0x1 = bound item changed, 0x2 = rebind everything
    private long mDirtyFlags = -1L;

    public TrackDetailHeadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 7 covers slots 0 through 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.trackUserImage = (ImageView) bindings[1];
        this.trackUserImage.setTag(null);
        // Views found by id keep their tags; only the tagged, bound views are cleared.
        this.imgWrap = (LinearLayout) bindings[6];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.trackTime = (TextView) bindings[3];
        this.trackTime.setTag(null);
        this.milestone = (TextView) bindings[4];
        this.milestone.setTag(null);
        this.trackContent = (TextView) bindings[5];
        this.trackContent.setTag(null);
        this.trackUser = (TextView) bindings[2];
        this.trackUser.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass fill the header even if setHeadInfo is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending bits, and 0x2 alone passes the 0x3 mask.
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
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 14 is accepted; any other id returns false, and a value of another
            // type throws ClassCastException.
            case 14:
                setHeadInfo((EnterpriseTrackDetailHeadResponse) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * After construction the flags are 0x2, and this makes them 0x3; the views change only when
     * the scheduled pass runs.
     */
    public void setHeadInfo(@Nullable EnterpriseTrackDetailHeadResponse headInfo) {
        this.headInfo = headInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing under one lock lets a setter called mid-pass set a fresh
            // bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headInfoTrackTypeHeadInfoTrackTimeString = null;
        java.lang.String headInfoMilestone = null;
        java.lang.String headInfoTrackContent = null;
        java.lang.String headInfoTrackUser = null;

        java.lang.String headInfoTrackUserImgObservable = null;
        // The local copy keeps the null check and all six reads on the same response object.
        cn.renvetia.model.protocol.business.EnterpriseTrackDetailHeadResponse headInfo = this.headInfo;
        java.lang.String headInfoTrackType = null;
        java.lang.String headInfoTrackTime = null;

        // The type-and-time string is built on every pass that gets here, even when the response
        // is null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (headInfo != null) {
                // read headInfo.milestone
                headInfoMilestone = headInfo.getMilestone();
                // read headInfo.trackContent
                headInfoTrackContent = headInfo.getTrackContent();
                // read headInfo.trackUser
                headInfoTrackUser = headInfo.getTrackUser();
                // read headInfo.trackUserImg
                headInfoTrackUserImgObservable = headInfo.getTrackUserImg();
                // read headInfo.trackType
                headInfoTrackType = headInfo.getTrackType();
                // read headInfo.trackTime
                headInfoTrackTime = headInfo.getTrackTime();
            }


            // read (headInfo.trackType) + (" ")
            headInfoTrackTypeHeadInfoTrackTimeString = (headInfoTrackType) + (" ");


            // read ((headInfo.trackType) + (" ")) + (headInfo.trackTime)
            headInfoTrackTypeHeadInfoTrackTimeString = (headInfoTrackTypeHeadInfoTrackTimeString) + (headInfoTrackTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar value is passed even when null; how that is shown is up to
            // ImageBindings.loadHeadImage.
            ImageBindings.loadHeadImage(this.trackUserImage, headInfoTrackUserImgObservable);
            // Example: type "A" and time "B" give "A B"; with a null response both parts
            // concatenate as null, giving "null null".
            TextViewBindingAdapter.setText(this.trackTime, headInfoTrackTypeHeadInfoTrackTimeString);
            TextViewBindingAdapter.setText(this.milestone, headInfoMilestone);
            TextViewBindingAdapter.setText(this.trackContent, headInfoTrackContent);
            TextViewBindingAdapter.setText(this.trackUser, headInfoTrackUser);
        }
    }

    /**
     * The root view's tag must equal the layout marker, otherwise RuntimeException is thrown
     * before any view is cast.
     */
    @NonNull
    public static TrackDetailHeadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is a read only value defined in yq_bus_trackdetail_head.xml
        if (!"layout/yq_bus_trackdetail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrackDetailHeadBinding(bindingComponent, view);
    }

}
