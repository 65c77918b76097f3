/*
 * Binds one reply row, but only its date is written by this class: executeBindings sets replyDate
 * from the record and nothing else. The avatar and user name views are located by id and exposed
 * as public fields, but no code here fills them. setReplyInfo stores the record, sets the item bit
 * and requests a rebind. executeBindings takes and clears the flags under the lock before writing
 * the date.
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

import cn.renvetia.model.entity.business.BusinessReplyVO;

import com.renvetia.parksonline.R;

public class TrackDetailReplyItemBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // img and uname take slots 2 and 3 by id; slot 1 is replyDate, the one tagged view besides
        // the root.
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.uname, 3);
    }

    @NonNull
    public final LinearLayout root;
    @Nullable
    private BusinessReplyVO replyInfo;
    @NonNull
    public final ImageView userImage;
    @NonNull
    public final TextView replyDate;
    @NonNull
    public final TextView userName;
    // dirty flags: 0x1 = bound item changed, 0x2 = rebind everything
    private long mDirtyFlags = -1L;

    public TrackDetailReplyItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers slots 0 through 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Views found by id, like this one and userName, are not tag-cleared; only the tagged root
        // and replyDate are.
        this.userImage = (ImageView) bindings[2];
        this.replyDate = (TextView) bindings[1];
        this.replyDate.setTag(null);
        this.userName = (TextView) bindings[3];
        setRootTag(root);
        // The full-rebind bit makes the first pass write the date even if setReplyInfo is never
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
            // Only variable id 18 is accepted; any other id returns false, and a value of another
            // type throws ClassCastException.
            case 18:
                setReplyInfo((BusinessReplyVO) variable);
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
     * After construction the flags are 0x2, and this makes them 0x3; the date changes only when
     * the scheduled pass runs.
     */
    public void setReplyInfo(@Nullable BusinessReplyVO replyInfo) {
        this.replyInfo = replyInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
        java.lang.String replyInfoReplyDate = null;
        cn.renvetia.model.entity.business.BusinessReplyVO replyInfo = this.replyInfo;

        // Either bit triggers the read; with a null record the date stays null and the view is
        // given null.
        if ((dirtyFlags & 0x3L) != 0) {



            if (replyInfo != null) {
                // read replyInfo.replyDate
                replyInfoReplyDate = replyInfo.getReplyDate();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.replyDate, replyInfoReplyDate);
        }
    }

    /**
     * The root view's tag must equal the layout marker, otherwise RuntimeException is thrown
     * before any view is cast.
     */
    @NonNull
    public static TrackDetailReplyItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is a read only value defined in yq_bus_trackdetail_reply_item.xml
        if (!"layout/yq_bus_trackdetail_reply_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TrackDetailReplyItemBinding(bindingComponent, view);
    }

}
