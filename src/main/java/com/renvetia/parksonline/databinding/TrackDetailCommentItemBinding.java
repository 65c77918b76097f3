/*
 * Binds one comment record to a row of views: the avatar image, user name, date and comment text.
 * The constructor pulls the views out of the inflated layout with mapBindings, clears their
 * binding tags and marks everything dirty. setCommentInfo stores the record, sets the item bit and
 * asks for a rebind. The later executeBindings pass takes and clears mDirtyFlags under the object
 * lock, then pushes the record's four fields into the views. A null record leaves every bound view
 * receiving null. The commentAction view is located only by id and is never written here.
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

import cn.renvetia.model.entity.business.BusinessCommentVO;
import cn.renvetia.support.binding.ImageBindings;

import com.renvetia.parksonline.R;

public class TrackDetailCommentItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // commentAction has no bound expression, so it is looked up by id into slot 5; slots 1 to
        // 4 hold the views that bound expressions write and slot 0 the root.
        sViewsWithIds.put(R.id.comment_action, 5);
    }

    @NonNull
    public final TextView comment;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView commentAction;
    @Nullable
    private BusinessCommentVO commentInfo;
    @NonNull
    public final ImageView userImage;
    @NonNull
    public final TextView commentDate;
    @NonNull
    public final TextView commentUser;
    // dirty flags: 0x1 = bound item changed, 0x2 = rebind everything
    private long mDirtyFlags = -1L;

    public TrackDetailCommentItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 sizes the result array for slots 0 through 5; each cast below depends on the
        // view type found in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.commentAction = (TextView) bindings[5];
        this.root = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.root.setTag(null);
        this.comment = (TextView) bindings[4];
        this.comment.setTag(null);
        this.userImage = (ImageView) bindings[1];
        this.userImage.setTag(null);
        this.commentDate = (TextView) bindings[3];
        this.commentDate.setTag(null);
        this.commentUser = (TextView) bindings[2];
        this.commentUser.setTag(null);
        // setRootTag stores this binding on the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // Starts with the full-rebind bit so the first executeBindings pass fills the views even
        // if setCommentInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops a pending item bit, but 0x2 alone still passes the
            // 0x3 mask in executeBindings, so no update is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1L also counts as pending, so work is reported even before the
            // constructor's invalidateAll runs.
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
            // Only variable id 18 is accepted; any other id returns false and changes nothing, and
            // a value of another type throws ClassCastException at this cast.
            case 18:
                setCommentInfo((BusinessCommentVO) variable);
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
     * After construction the flags are 0x2, and this call makes them 0x2 | 0x1 = 0x3.
     * requestRebind schedules executeBindings rather than binding at once, and null is accepted
     * and blanks the views on the next pass.
     */
    public void setCommentInfo(@Nullable BusinessCommentVO commentInfo) {
        this.commentInfo = commentInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the same lock means a setter running during the pass sets a
        // fresh bit that triggers another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentCommentUser = null;
        java.lang.String commentCommentUserImgObservable = null;
        java.lang.String commentCommentDate = null;
        // The local copy lets the null check and all four reads see the same record even if
        // setCommentInfo runs meanwhile.
        cn.renvetia.model.entity.business.BusinessCommentVO commentInfo = this.commentInfo;
        java.lang.String commentTrim = null;

        // Either bit (0x1 item, 0x2 all) passes the mask 0x3; with no bits set the method returns
        // without touching any view.
        if ((dirtyFlags & 0x3L) != 0) {


            if (commentInfo != null) {
                // read commentInfo.commentUser
                commentCommentUser = commentInfo.getCommentUser();
                // read commentInfo.commUserImg
                commentCommentUserImgObservable = commentInfo.getCommUserImg();
                // read commentInfo.commentDate
                commentCommentDate = commentInfo.getCommentDate();
                // read commentInfo.comment
                commentTrim = commentInfo.getComment();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.comment, commentTrim);
            // The avatar value is passed even when null; how that is shown is up to
            // ImageBindings.loadHeadImage.
            ImageBindings.loadHeadImage(this.userImage, commentCommentUserImgObservable);
            TextViewBindingAdapter.setText(this.commentDate, commentCommentDate);
            TextViewBindingAdapter.setText(this.commentUser, commentCommentUser);
        }
    }

    /**
     * The root view's tag must equal the layout marker; a view from any other layout fails here
     * with RuntimeException instead of with a cast error inside mapBindings.
     */
    @NonNull
    public static TrackDetailCommentItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is a read only value defined in yq_bus_trackdetail_comment_item.xml
        if (!"layout/yq_bus_trackdetail_comment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrackDetailCommentItemBinding(bindingComponent, view);
    }

}
