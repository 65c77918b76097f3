/*
 * Binds one BusinessTrackVO to a list row: user name, avatar, content, milestone, a
 * method-and-date line, comment and attachment counts, and up to three attachment images. The
 * constructor pulls the row's views out of the layout with mapBindings and marks everything dirty.
 * setTrack, or setVariable with id 10, stores the object, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the dirty bits under the lock, derives every
 * string from the stored object and writes it to its view, so each pass that runs refreshes the
 * whole row.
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
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessTrackVO;
import cn.renvetia.support.binding.ImageBindings;

import com.renvetia.parksonline.R;

import java.util.ArrayList;

public class TrackInfoHomeListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id: reply_action goes to slot 11 and
     * imgVie_wrap to slot 12 of the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reply_action, 11);
        sViewsWithIds.put(R.id.imgVie_wrap, 12);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final LinearLayout imageWrap;
    @NonNull
    public final TextView dateText;
    @NonNull
    private final TextView commentCount;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView replyAction;
    @NonNull
    public final TextView content;
    @NonNull
    private final TextView milestone;
    @NonNull
    private final TextView attachmentCount;
    @Nullable
    private BusinessTrackVO track;

    // 0x1: track changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public TrackInfoHomeListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root's view tree and fills 13 slots: views tagged for binding land
        // in the slot their tag names, and the two ids above land in slots 11 and 12. The casts
        // below depend on those slot numbers matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the binding marker that mapBindings read, so only the tagged
        // views lose their tag; imageWrap and replyAction were found by id and keep theirs.
        this.rootLayout.setTag(null);
        this.firstImage = (ImageView) bindings[5];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[6];
        this.secondImage.setTag(null);
        this.thirdImage = (ImageView) bindings[7];
        this.thirdImage.setTag(null);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.imageWrap = (LinearLayout) bindings[12];
        this.commentCount = (TextView) bindings[10];
        this.commentCount.setTag(null);
        this.milestone = (TextView) bindings[8];
        this.milestone.setTag(null);
        this.attachmentCount = (TextView) bindings[9];
        this.attachmentCount.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.userName = (TextView) bindings[2];
        this.userName.setTag(null);
        this.replyAction = (TextView) bindings[11];
        this.content = (TextView) bindings[4];
        this.content.setTag(null);
        // setRootTag records this binding on the root view so the binding can be looked up from it
        // later; invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, so a pending 0x1 is dropped; bit 0x2 alone already makes
        // executeBindings redo every view.
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the bits, and again after any
            // setter call or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 10 is the only variable this row accepts; any other id returns false so the caller
        // knows nothing was applied. A value of another type fails the cast with
        // ClassCastException.
        if (variableId == 10) {
            setTrack((BusinessTrackVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTrack(@Nullable BusinessTrackVO Track) {
        // The object is stored before its bit is set, so the pass this call triggers reads the new
        // value; several calls before that pass collapse into one pass.
        this.track = Track;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a setter running meanwhile sets a fresh bit
        // that causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessTrackVO track = this.track;
        String trackUserFinal = null;
        String trackMilestone = null;
        String trackContent = null;
        String imageUrl2 = null;
        String attaCounts = null;
        String imageUrl3 = null;
        String trackUserImg = null;
        String imageUrl1 = null;
        String dateTrackMethod = null;
        String commentCountText = null;
        String attachmentCountText = null;
        // Bit 0x1 (new track) or 0x2 (full rebind) each leads to recomputing every value; with
        // neither set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            String commentCounts = null;
            String trackMethod = null;
            ArrayList<String> attaUrlList = null;
            String updateDate = null;
            // With a null track every value stays null, and the concatenations below then contain
            // the literal text null, such as null followed by the comment-count resource text.
            if (track != null) {
                trackUserFinal = track.getTrackUserFinal();
                trackMilestone = track.getMilestone();
                trackContent = track.getTrackContent();
                attaCounts = track.getAttaCounts();
                attaUrlList = track.getAttaUrlList();
                trackUserImg = track.getTrackUserImg();
                trackMethod = track.getTrackMethod();
                commentCounts = track.getCommentCounts();
                updateDate = track.getUpdateDate();
            }
            // Resource label first and count after it; the comment count below is the other way
            // round, number first and resource text after it.
            attachmentCountText = attachmentCount.getResources().getString(R.string.yq_attachment_account)
                    + attaCounts;

            // Two spaces sit between the tracking method and the update date in the final date
            // line.
            String trackMethodSpaced = trackMethod
                    + "  ";

            commentCountText = commentCounts
                    + commentCount.getResources().getString(R.string.business_comment_account);

            // Only the first three URLs are shown. getFromList gives null for a missing position,
            // so a list of two URLs loads the third image with null, and a null list leaves all
            // three null.
            if (attaUrlList != null) {
                imageUrl2 = getFromList(attaUrlList, 1);
                imageUrl3 = getFromList(attaUrlList, 2);
                imageUrl1 = getFromList(attaUrlList, 0);
            }

            dateTrackMethod = trackMethodSpaced
                    + updateDate;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindings.loadImage(this.firstImage, imageUrl1);
            ImageBindings.loadImage(this.secondImage, imageUrl2);
            ImageBindings.loadImage(this.thirdImage, imageUrl3);
            // The avatar uses its own loader, loadHeadImage, while the three attachment images
            // share loadImage.
            ImageBindings.loadHeadImage(this.avatar, trackUserImg);

            TextViewBindingAdapter.setText(this.commentCount, commentCountText);
            TextViewBindingAdapter.setText(this.milestone, trackMilestone);
            TextViewBindingAdapter.setText(this.attachmentCount, attachmentCountText);
            TextViewBindingAdapter.setText(this.dateText, dateTrackMethod);
            TextViewBindingAdapter.setText(this.userName, trackUserFinal);
            TextViewBindingAdapter.setText(this.content, trackContent);
        }
    }

    @NonNull
    public static TrackInfoHomeListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/yq_bus_track_info_home_list_item_0".equals(view.getTag())) {
            return new TrackInfoHomeListItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
