package com.renvetia.parksonline.databinding;

import android.databinding.d;
import android.databinding.l;
import android.databinding.a.c;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renvetia.model.protocol.servicecenter.ServiceTutorAskListResponse;
import cn.renvetia.support.binding.adapter.ImageBindingAdapter;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

/**
 * Binds one ask list card: avatar, asker, time and reply status. contentText in slot 5 is found by
 * id only. It stays public and is not written by b(), and its tag is not cleared.
 */
public class ServiceTutorAskItemBinding extends l {
    @Nullable
    private static final b includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 5 is the last of the 6 slots requested in the constructor. Adding a higher id means
        // raising that count.
        viewsWithIds.put(R.id.aks_content, 5);
    }

    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView askUserText;
    @Nullable
    private ServiceTutorAskListResponse.ListBean item;
    @NonNull
    private final TextView askTimeText;
    @NonNull
    private final TextView replyStatusText;
    // Dirty bits: 1 = bound item changed, 2 = rebind everything.
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final CardView cardView;

    public ServiceTutorAskItemBinding(@NonNull d bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        Object[] bindings = a(bindingComponent, view, 6, includes, viewsWithIds);
        this.contentText = (TextView) bindings[5];
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.askUserText = (TextView) bindings[2];
        this.askUserText.setTag(null);
        this.askTimeText = (TextView) bindings[3];
        this.askTimeText.setTag(null);
        this.replyStatusText = (TextView) bindings[4];
        this.replyStatusText.setTag(null);
        a(view);
        c();
    }

    @NonNull
    public static ServiceTutorAskItemBinding bind(@NonNull View view, @Nullable d bindingComponent) {
        // Binding requires this exact layout tag on the root. Any other tag, or none, throws.
        if ("layout/yq_service_tutor_ask_list_item_0".equals(view.getTag())) {
            return new ServiceTutorAskItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void c() {
        synchronized (this) {
            // Bit 2 replaces any pending bit 1. Both take the same path in b().
            this.dirtyFlags = 0x2L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItem(@Nullable ServiceTutorAskListResponse.ListBean Item) {
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.a(10);
        super.f();
    }

    @Override
    protected void b() {
        // Both derived values start empty but are always assigned in the mask-3 block before use.
        Drawable replyStatusTextAndroidDrawableReplyStatusTextEqualsReplyStatus16415yesDrawableYqGreenUpBoundBgDrawableYqRedDownBoundBg = null;
        int replyStatusTextTextColorReplyStatusTextEqualsReplyStatus16415yesReplyStatus16415no = 0;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot then clear under the lock, so a setItem arriving mid-pass is kept for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemAskTime = null;
        String itemAskUserImg = null;
        String itemIsReply = null;
        String itemAskUser = null;
        ServiceTutorAskListResponse.ListBean item = this.item;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves all four strings null. The status then takes the red background
            // and red text, and the avatar gets a null URL.
            if (item != null) {
                itemAskUser = item.getAskUser();
                itemIsReply = item.getIsReply();
                itemAskTime = item.getAskTime();
                itemAskUserImg = item.getAskUserImg();
            }
            // A single comparison drives both the background drawable and the text color, so the
            // two always agree: green on an exact match, red otherwise.
            boolean ItemIsReplyReplyStatusTextEqualsReplyStatus16415yesItemIsReply = StringUtils.isEqual("已回复", itemIsReply);
            if ((dirtyFlags & 0x3L) != 0) {
                if (ItemIsReplyReplyStatusTextEqualsReplyStatus16415yesItemIsReply) {
                    dirtyFlags |= 0x8L | 0x20L;
                } else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
            if (ItemIsReplyReplyStatusTextEqualsReplyStatus16415yesItemIsReply) {
                replyStatusTextAndroidDrawableReplyStatusTextEqualsReplyStatus16415yesDrawableYqGreenUpBoundBgDrawableYqRedDownBoundBg = b(this.replyStatusText, R.drawable.yq_green_up_bound_bg);
            } else {
                replyStatusTextAndroidDrawableReplyStatusTextEqualsReplyStatus16415yesDrawableYqGreenUpBoundBgDrawableYqRedDownBoundBg = b(this.replyStatusText, R.drawable.yq_red_down_bound_bg);
            }
            if (ItemIsReplyReplyStatusTextEqualsReplyStatus16415yesItemIsReply) {
                replyStatusTextTextColorReplyStatusTextEqualsReplyStatus16415yesReplyStatus16415no = a(this.replyStatusText, R.color.yq_green_up_color);
            } else {
                replyStatusTextTextColorReplyStatusTextEqualsReplyStatus16415yesReplyStatus16415no = a(this.replyStatusText, R.color.yq_red_down_color);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapter.loadImage(this.avatarImage, itemAskUserImg);
            c.a(this.askUserText, itemAskUser);
            c.a(this.askTimeText, itemAskTime);
            android.databinding.a.d.a(this.replyStatusText, replyStatusTextAndroidDrawableReplyStatusTextEqualsReplyStatus16415yesDrawableYqGreenUpBoundBgDrawableYqRedDownBoundBg);
            // The raw isReply value is shown here without brackets, unlike the detail screen.
            c.a(this.replyStatusText, itemIsReply);
            this.replyStatusText.setTextColor(replyStatusTextTextColorReplyStatusTextEqualsReplyStatus16415yesReplyStatus16415no);
        }
    }
}
