/*
 * Binds one BusinessTrackInfoVO to a list row showing the user, avatar, content, milestone, a
 * method-and-date line, comment and attachment counts, up to three attachment images and a project
 * tag. The tag shows the project name between # signs and is set GONE when StringUtils.isNotEmpty
 * rejects the name. The constructor maps the views and marks everything dirty. setTrackInfo, or
 * setVariable with id 10, stores the object, sets bit 0x1 and requests a rebind. executeBindings
 * takes and clears the bits under the lock, then derives every value and writes all of them,
 * visibility included, in one pass.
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

import cn.renvetia.model.entity.business.BusinessTrackInfoVO;
import cn.renvetia.support.binding.ImageBindings;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

import java.util.List;

public class TrackInfoListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views without a binding expression are located by id: reply_action goes to slot 12 and
     * imgVie_wrap to slot 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.reply_action, 12);
        sViewsWithIds.put(R.id.imgVie_wrap, 13);
    }


    @NonNull
    private final TextView projectTag;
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
    private final TextView attachmentCount;
    @NonNull
    private final TextView commentCount;
    @NonNull
    private final TextView milestone;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView replyAction;
    @NonNull
    public final TextView content;
    @Nullable
    private BusinessTrackInfoVO trackInfo;

    // 0x1: trackInfo changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public TrackInfoListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 14 slots: tagged views land in slots 1 to 11 by their tag, the root in slot 0, and
        // the two ids above in 12 and 13; each cast below relies on that layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing tags frees the binding markers on the tagged views; replyAction and imageWrap,
        // found by id, keep their own tags.
        this.rootLayout.setTag(null);
        this.firstImage = (ImageView) bindings[6];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[7];
        this.secondImage.setTag(null);
        this.thirdImage = (ImageView) bindings[8];
        this.thirdImage.setTag(null);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.imageWrap = (LinearLayout) bindings[13];
        this.attachmentCount = (TextView) bindings[10];
        this.attachmentCount.setTag(null);
        this.commentCount = (TextView) bindings[11];
        this.commentCount.setTag(null);
        this.projectTag = (TextView) bindings[3];
        this.projectTag.setTag(null);
        this.milestone = (TextView) bindings[9];
        this.milestone.setTag(null);
        this.dateText = (TextView) bindings[4];
        this.dateText.setTag(null);
        this.userName = (TextView) bindings[2];
        this.userName.setTag(null);
        this.replyAction = (TextView) bindings[12];
        this.content = (TextView) bindings[5];
        this.content.setTag(null);
        // Stores this binding on the root view for later lookup, then invalidateAll queues the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 discards any pending 0x1, which is fine because 0x2 alone forces every
            // view to be recomputed.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the starting value, counts as pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 10 is accepted; other ids return false. A value that is not a
        // BusinessTrackInfoVO throws ClassCastException at the cast.
        if (variableId == 10) {
            setTrackInfo((BusinessTrackInfoVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTrackInfo(@Nullable BusinessTrackInfoVO TrackInfo) {
        // Stored before the bit is set so the pass triggered here sees the new object; repeated
        // calls before the pass produce a single pass.
        this.trackInfo = TrackInfo;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies listeners of this binding for id 10, the same id setVariable accepts, before
        // the rebind is requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means a concurrent setter's bit survives for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BusinessTrackInfoVO trackInfo = this.trackInfo;
        String trackUserFinal = null;
        String trackMilestone = null;
        String trackContent = null;
        String attaCounts = null;
        String projectName = null;
        String trackUserImg = null;
        String commentCountText = null;
        int projectTagVisibility = 0;
        String imageUrl1 = null;
        String dateTrackMethod = null;
        String imageUrl3 = null;
        String projectTagText = null;
        String imageUrl2 = null;
        String attachmentCountText = null;
        // Bit 0x1 or 0x2 recomputes everything; with neither, the views keep their current values.
        if ((dirtyFlags & 0x3L) != 0) {
            String commentCounts = null;
            String trackMethod = null;
            List<String> attaUrlList = null;
            String updateDate = null;
            // With a null trackInfo all fields stay null and concatenated text shows null, for
            // example #null# as the tag text.
            if (trackInfo != null) {
                trackUserFinal = trackInfo.getTrackUserFinal();
                trackMilestone = trackInfo.getMilestone();
                trackContent = trackInfo.getTrackContent();
                attaCounts = trackInfo.getAttaCounts();
                projectName = trackInfo.getProjectName();
                attaUrlList = trackInfo.getAttaUrlList();
                trackUserImg = trackInfo.getTrackUserImg();
                trackMethod = trackInfo.getTrackMethod();
                commentCounts = trackInfo.getCommentCounts();
                updateDate = trackInfo.getUpdateDate();
            }
            // Attachment label text comes before the count, while the comment text below puts the
            // count first.
            attachmentCountText = attachmentCount.getResources().getString(R.string.yq_attachment_account)
                    + attaCounts;

            // hasProjectName controls only visibility; the tag text is built whatever the name is.
            boolean hasProjectName = StringUtils
                    .isNotEmpty(projectName);

            // Combined with the trailing # added later, a project named Alpha becomes #Alpha#.
            String projectTagPrefix = "#"
                    + projectName;

            // Two spaces separate method and update date in the date line.
            String trackMethodSpaced = trackMethod
                    + "  ";

            commentCountText = commentCounts
                    + commentCount.getResources().getString(R.string.business_comment_account);

            if ((dirtyFlags & 0x3L) != 0) {
                if (hasProjectName) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // getFromList returns null past the end, so fewer than three URLs leaves the remaining
            // images loaded with null; a null list leaves all three null.
            if (attaUrlList != null) {
                imageUrl2 = getFromList(attaUrlList, 1);
                imageUrl3 = getFromList(attaUrlList, 2);
                imageUrl1 = getFromList(attaUrlList, 0);
            }

            // GONE rather than INVISIBLE, so a hidden tag takes no space in the row.
            projectTagVisibility = hasProjectName ? View.VISIBLE
                    : View.GONE;

            projectTagText = projectTagPrefix
                    + "#";

            dateTrackMethod = trackMethodSpaced
                    + updateDate;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindings.loadImage(this.firstImage, imageUrl1);
            ImageBindings.loadImage(this.secondImage, imageUrl2);
            ImageBindings.loadImage(this.thirdImage, imageUrl3);
            ImageBindings.loadHeadImage(this.avatar, trackUserImg);

            TextViewBindingAdapter.setText(this.attachmentCount, attachmentCountText);
            TextViewBindingAdapter.setText(this.commentCount, commentCountText);
            TextViewBindingAdapter.setText(this.projectTag, projectTagText);
            // Text and visibility are both applied on every pass, so a reused row that showed a
            // tag hides it when the new item's name is rejected.
            this.projectTag.setVisibility(projectTagVisibility);
            TextViewBindingAdapter.setText(this.milestone, trackMilestone);
            TextViewBindingAdapter.setText(this.dateText, dateTrackMethod);
            TextViewBindingAdapter.setText(this.userName, trackUserFinal);
            TextViewBindingAdapter.setText(this.content, trackContent);
        }
    }

    @NonNull
    public static TrackInfoListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/yq_bus_track_info_list_item_0".equals(view.getTag())) {
            return new TrackInfoListItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
