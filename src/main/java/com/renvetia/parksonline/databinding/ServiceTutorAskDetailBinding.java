/*
 * Fills the ask detail screen from one DetailBean. That covers text for the asker, expert,
 * content, time and a combined tip line, two images loaded through ImageBindings.loadImage, and a
 * bracketed reply status whose color depends on the status. setDetail() or setVariable(18, …)
 * stores the bean and sets bit 1, and invalidateAll() sets bit 2; each then requests a rebind.
 * executeBindings() snapshots and clears the bits under the lock, reads the bean once and writes
 * all eight bound views in one block. The public views are left for callers to drive.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.servicecenter.ServiceTutorAskDetailResponse;
import cn.renvetia.support.binding.ImageBindings;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

import com.renvetia.parksonline.R;

/**
 * Binds the ask detail screen: asker, avatar, expert, expert image, content, tip, time and reply
 * status in slots 1–8. Slots 9–14 are found by id only and exposed as public fields. executeBindings() never
 * writes to them, and their tags are not cleared.
 */
public class ServiceTutorAskDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Dirty bits: 1 = bound item changed, 2 = rebind everything.
    private long dirtyFlags = -1L;
    @Nullable
    private ServiceTutorAskDetailResponse.DetailBean detail;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView askUserText;
    @NonNull
    private final ImageView askUserImage;
    @NonNull
    private final TextView expertNameText;
    @NonNull
    private final ImageView expertImage;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final TextView askUserTipText;
    @NonNull
    private final TextView askTimeText;
    @NonNull
    private final TextView replyStatusText;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final Button replyButton;
    @NonNull
    public final EditText replyEdit;
    @NonNull
    public final LinearLayout replyLayout;
    @NonNull
    public final NoScrollListView trackList;
    @Nullable
    public final View toolBar;

    static {
        // Six ids take slots 9–14, after the root at 0 and the tagged views at 1–8, so mapBindings
        // can place views that have an id but no binding tag. The array size of 15 in the
        // constructor must stay above the highest slot.
        sViewsWithIds.put(R.id.yq_toolBar, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.track_list, 11);
        sViewsWithIds.put(R.id.reply_lyt, 12);
        sViewsWithIds.put(R.id.reply_edt, 13);
        sViewsWithIds.put(R.id.reply_btn, 14);
    }

    public ServiceTutorAskDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.askUserText = (TextView) bindings[1];
        this.askUserText.setTag(null);
        this.askUserImage = (ImageView) bindings[2];
        this.askUserImage.setTag(null);
        this.expertNameText = (TextView) bindings[3];
        this.expertNameText.setTag(null);
        this.expertImage = (ImageView) bindings[4];
        this.expertImage.setTag(null);
        this.contentText = (TextView) bindings[5];
        this.contentText.setTag(null);
        this.askUserTipText = (TextView) bindings[6];
        this.askUserTipText.setTag(null);
        this.askTimeText = (TextView) bindings[7];
        this.askTimeText.setTag(null);
        this.replyStatusText = (TextView) bindings[8];
        this.replyStatusText.setTag(null);
        this.refreshLayout = (VpSwipeRefreshLayout) bindings[10];
        this.replyButton = (Button) bindings[14];
        this.replyEdit = (EditText) bindings[13];
        this.replyLayout = (LinearLayout) bindings[12];
        this.trackList = (NoScrollListView) bindings[11];
        // toolBar is only cast to View and is never dereferenced in this class, so a layout
        // without that view leaves it null instead of failing here.
        this.toolBar = (View) bindings[9];
        setRootTag(view);
        invalidateAll();
    }

    @NonNull
    public static ServiceTutorAskDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/yq_service_tutor_ask_detail_activity_0".equals(view.getTag())) {
            return new ServiceTutorAskDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is dropped. executeBindings() masks
            // with 3, so bit 2 alone still rebinds everything.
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
        // Only id 18 reaches setDetail(). A bean of another type fails the cast, and any other id
        // returns false.
        if (variableId == 18) {
            setDetail((ServiceTutorAskDetailResponse.DetailBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDetail(@Nullable ServiceTutorAskDetailResponse.DetailBean Detail) {
        // The bean is stored before bit 1 is set and before notifyPropertyChanged(18) and
        // requestRebind(), so the scheduled pass sees it. Only the last of several calls before
        // that pass is bound.
        this.detail = Detail;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int replyStatusTextTextColorReplyStatusTextEqualsReplyStatus16415yesReplyStatus16415no = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String askUserTipTextAndroidStringAskUserTipReplace = null;
        String replyStatusTextText = null;
        String DetailIsReply = null;
        String DetailAskUser = null;
        String DetailAskTime = null;
        String DetailAskUserImg = null;
        String DetailExpertImg = null;
        String DetailExpertName = null;
        String DetailContent = null;
        ServiceTutorAskDetailResponse.DetailBean Detail = this.detail;
        boolean ReplyStatusTextTextReplyStatusTextEqualsReplyStatus16415yesReplyStatus16415no = false;
        // Either bit passes the mask, so this one check covers both setDetail() and
        // invalidateAll().
        if ((dirtyFlags & 0x3L) != 0) {
            if (Detail != null) {
                DetailContent = Detail.getContent();
                DetailAskUserImg = Detail.getAskUserImg();
                DetailAskTime = Detail.getAskTime();
                DetailExpertImg = Detail.getExpertImg();
                DetailExpertName = Detail.getExpertName();
                DetailIsReply = Detail.getIsReply();
                DetailAskUser = Detail.getAskUser();
            }
            // One isSame check of the status against a fixed literal picks the status color. A
            // match gives yq_green_up_color and anything else gives yq_red_down_color.
            ReplyStatusTextTextReplyStatusTextEqualsReplyStatus16415yesReplyStatus16415no = StringUtils.isSame("已回复", DetailIsReply);
            // The status text is "[" + status + "]", and the closing bracket is added at the end
            // of this block. A status "abc" becomes "[abc]", and a null bean gives "[null]"
            // because string concatenation writes null as that word.
            String replyStatusTextPrefix = "[" + DetailIsReply;
            // The tip is the ask_user_tip resource, then " : ", then the asker. Resource text "T"
            // and asker "A" give "T : A", and with no asker the tail reads "null". The resource is
            // looked up again on every pass.
            askUserTipTextAndroidStringAskUserTipReplace = askUserTipText.getResources().getString(R.string.ask_user_tip) + " : " + DetailAskUser;
            if ((dirtyFlags & 0x3L) != 0) {
                if (ReplyStatusTextTextReplyStatusTextEqualsReplyStatus16415yesReplyStatus16415no) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (ReplyStatusTextTextReplyStatusTextEqualsReplyStatus16415yesReplyStatus16415no) {
                replyStatusTextTextColorReplyStatusTextEqualsReplyStatus16415yesReplyStatus16415no = getColorFromResource(this.replyStatusText, R.color.yq_green_up_color);
            } else {
                replyStatusTextTextColorReplyStatusTextEqualsReplyStatus16415yesReplyStatus16415no = getColorFromResource(this.replyStatusText, R.color.yq_red_down_color);
            }
            replyStatusTextText = replyStatusTextPrefix + "]";
        }
        // Every value is computed before any view is touched. The two images go through
        // ImageBindings.loadImage with their strings as given, and the status color is set after
        // its text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.askUserText, DetailAskUser);
            ImageBindings.loadImage(this.askUserImage, DetailAskUserImg);
            TextViewBindingAdapter.setText(this.expertNameText, DetailExpertName);
            ImageBindings.loadImage(this.expertImage, DetailExpertImg);
            TextViewBindingAdapter.setText(this.contentText, DetailContent);
            TextViewBindingAdapter.setText(this.askUserTipText, askUserTipTextAndroidStringAskUserTipReplace);
            TextViewBindingAdapter.setText(this.askTimeText, DetailAskTime);
            TextViewBindingAdapter.setText(this.replyStatusText, replyStatusTextText);
            this.replyStatusText.setTextColor(replyStatusTextTextColorReplyStatusTextEqualsReplyStatus16415yesReplyStatus16415no);
        }
    }
}
