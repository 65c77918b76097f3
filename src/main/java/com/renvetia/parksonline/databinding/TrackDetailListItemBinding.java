/*
 * Fills one track entry row from a BusinessProjectTrackVO. setTrack stores the entry and raises
 * bit 0x1. executeBindings takes and clears the flags under the lock, then writes the user, date,
 * content and a combined counts line into four text views. Bit 0x2 comes from invalidateAll and
 * forces the same full rewrite. The time text and content wrap are only located by id and are not
 * written here.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessProjectTrackVO;

import com.renvetia.parksonline.R;

public class TrackDetailListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 and 6 are found by id; slots 0 to 4 are found through binding tags.
        sViewsWithIds.put(R.id.item_time, 5);
        sViewsWithIds.put(R.id.content_wrap, 6);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;
    @Nullable
    private BusinessProjectTrackVO track;
    @NonNull
    private final TextView userText;
    @NonNull
    private final TextView dateText;
    @NonNull
    public final LinearLayout contentWrap;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView countsText;
    @NonNull
    public final TextView contentText;

    /**
     * Maps seven slots, clears the binding tags on the five bound views, stores this binding on
     * the root and schedules the first bind.
     */
    public TrackDetailListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.contentWrap = (LinearLayout) bindings[6];
        this.timeText = (TextView) bindings[5];
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.countsText = (TextView) bindings[4];
        this.countsText.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.userText = (TextView) bindings[1];
        this.userText.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops bit 0x1, but 0x2 still passes the 0x3 mask, so all four texts are
            // rewritten.
            dirtyFlags = 0x2L;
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
        // Only id 10 is handled. A value of another class fails the cast, and other ids return
        // false.
        if (variableId == 10) {
            setTrack((BusinessProjectTrackVO) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Assigned before the flag is raised so the scheduled pass sees the new entry; listeners of id
     * 10 are then notified and a rebind is requested.
     */
    public void setTrack(@Nullable BusinessProjectTrackVO newValue) {
        this.track = newValue;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means a setTrack call during the pass raises
        // a new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String trackImgCounts = null;
        java.lang.String trackImgCountsValImage = null;
        java.lang.String trackTrackContent = null;
        java.lang.String trackAttaCounts = null;
        java.lang.String trackCountsText = null;
        java.lang.String trackUpdateDate = null;
        @Nullable
        BusinessProjectTrackVO track = this.track;
        java.lang.String trackTrackUserFinal = null;

        // The counts line joins the image count, the literal 图片, five spaces, the attachment count
        // and the literal 附件. For example, counts "3" and "2" give "3图片     2附件", and a null track
        // gives "null图片     null附件".
        if ((dirtyFlags & 0x3) != 0) {


            // A null track leaves all five read values null.
            if (track != null) {
                // read track.imgCounts
                trackImgCounts = track.getImgCounts();
                // read track.trackContent
                trackTrackContent = track.getTrackContent();
                // read track.attaCounts
                trackAttaCounts = track.getAttaCounts();
                // read track.updateDate
                trackUpdateDate = track.getUpdateDate();
                // read track.trackUserFinal
                trackTrackUserFinal = track.getTrackUserFinal();
            }
            // read track.imgCounts + "图片" + "     "
            trackImgCountsValImage = ((trackImgCounts + "图片") + "     ");
            // read track.imgCounts + "图片" + "     " + track.attaCounts + "附件"
            trackCountsText = ((trackImgCountsValImage + trackAttaCounts) + "附件");
        }
        // Writes happen only after every value is built, all from the same entry snapshot.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.countsText, trackCountsText);
            TextViewBindingAdapter.setText(this.contentText, trackTrackContent);
            TextViewBindingAdapter.setText(this.userText, trackTrackUserFinal);
            TextViewBindingAdapter.setText(this.dateText, trackUpdateDate);
        }
    }

    @NonNull
    public static TrackDetailListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException with the found tag unless the root carries this layout's tag
        // string.
        if ("layout/yq_bus_track_detail_list_item_0".equals(view.getTag())) {
            return new TrackDetailListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
