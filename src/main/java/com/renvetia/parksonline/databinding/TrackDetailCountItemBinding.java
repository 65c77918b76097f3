/*
 * Renders a track summary record as four labelled counters, each a string resource followed by a
 * count in parentheses. setTrackWrap stores the record, sets the item bit and requests a rebind.
 * executeBindings takes and clears mDirtyFlags under the lock, reads the three count strings and
 * writes four TextViews, showing the comment count twice. The five views registered by id (the
 * download, center and comment containers, the line and centerCount) are exposed to callers but
 * never written. The labels are rebuilt on every pass, whether or not a record is set.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessTrackWrapVO;

import com.renvetia.parksonline.R;

public class TrackDetailCountItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These five views carry no bound expression, so they are fetched by id into slots 5 to 9;
        // slots 1 to 4 are the counter text views and slot 0 the root.
        sViewsWithIds.put(R.id.dowmload_count, 5);
        sViewsWithIds.put(R.id.center_count, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.center, 8);
        sViewsWithIds.put(R.id.comment_count, 9);
    }

    @NonNull
    public final LinearLayout center;
    @Nullable
    private BusinessTrackWrapVO trackWrap;
    @NonNull
    public final RelativeLayout centerCount;
    @NonNull
    public final LinearLayout commentCount;
    @NonNull
    public final LinearLayout root;
    /**
     * This counter and the three below are private, so callers change their text only through
     * setTrackWrap.
     */
    @NonNull
    private final TextView downloadText;
    @NonNull
    public final LinearLayout downloadCount;
    @NonNull
    public final View line;
    @NonNull
    private final TextView priseText;
    @NonNull
    private final TextView commentText;
    @NonNull
    private final TextView otherCommentText;
    // dirty flags: 0x1 = bound item changed, 0x2 = rebind everything
    private long mDirtyFlags = -1L;

    public TrackDetailCountItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 10 is the highest slot used, 9, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.center = (LinearLayout) bindings[8];
        this.centerCount = (RelativeLayout) bindings[6];
        this.commentCount = (LinearLayout) bindings[9];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.downloadText = (TextView) bindings[1];
        this.downloadText.setTag(null);
        // Views found by id are not tag-cleared; only the tagged views above and below are.
        this.downloadCount = (LinearLayout) bindings[5];
        this.line = (View) bindings[7];
        this.priseText = (TextView) bindings[2];
        this.priseText.setTag(null);
        this.commentText = (TextView) bindings[3];
        this.commentText.setTag(null);
        this.otherCommentText = (TextView) bindings[4];
        this.otherCommentText.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass write all four labels even if no record is ever
        // set.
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
            // Only variable id 10 is accepted; any other id returns false, and a value of another
            // type throws ClassCastException.
            case 10:
                setTrackWrap((BusinessTrackWrapVO) variable);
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
     * After construction the flags are 0x2, and this makes them 0x3; requestRebind schedules the
     * pass rather than running it.
     */
    public void setTrackWrap(@Nullable BusinessTrackWrapVO trackWrap) {
        this.trackWrap = trackWrap;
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
            // Snapshotting and zeroing under one lock lets a setter called mid-pass set a fresh
            // bit for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trackWrapComnentCount = null;
        java.lang.String trackWrapPriseCount = null;
        java.lang.String trackWrapAccachementCount = null;
        cn.renvetia.model.entity.business.BusinessTrackWrapVO trackWrap = this.trackWrap;
        // The text assembly sits in the same block as the reads, so it runs on any dirty bit
        // whether the record is null or not.
        if ((dirtyFlags & 0x3L) != 0) {
            if (trackWrap != null) {
                trackWrapComnentCount = trackWrap.getComnent_count();
                trackWrapPriseCount = trackWrap.getPrise_count();
                trackWrapAccachementCount = trackWrap.getAccachement_count();
            }

            // Example: if the label resource reads L and the attachment count is "3", the text is
            // L(3); with no record the count is null, and string concatenation inserts the word
            // null between the parentheses.
            TextViewBindingAdapter.setText(this.downloadText, this.downloadText.getResources().getString(R.string.yq_attachment_download) + "(" + trackWrapAccachementCount + ")");
            TextViewBindingAdapter.setText(this.priseText, this.priseText.getResources().getString(R.string.yq_prise) + "(" + trackWrapPriseCount + ")");
            // commentText and otherCommentText both take the comment count; only their label
            // resources differ.
            TextViewBindingAdapter.setText(this.commentText, this.commentText.getResources().getString(R.string.yq_comment) + "(" + trackWrapComnentCount + ")");
            TextViewBindingAdapter.setText(this.otherCommentText, this.otherCommentText.getResources().getString(R.string.business_other_comment) + "(" + trackWrapComnentCount + ")");
        }
    }

    /**
     * The root view's tag must equal the layout marker, otherwise RuntimeException is thrown
     * before any view is cast.
     */
    @NonNull
    public static TrackDetailCountItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is a read only value defined in yq_bus_trackdetail_count_item.xml
        if (!"layout/yq_bus_trackdetail_count_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrackDetailCountItemBinding(bindingComponent, view);
    }

}
