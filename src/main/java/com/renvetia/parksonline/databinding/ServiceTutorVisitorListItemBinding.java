/*
 * Binds one visitor question row, which can also show a reply. Three setters store an AskListBean,
 * a ServiceTutorWrap and a ReplyListBean; each ORs its own dirty bit (0x1, 0x2, 0x4) and requests
 * a rebind. invalidateAll sets 0x8, meaning everything is stale. executeBindings then updates only
 * the view groups whose own bit or the 0x8 bit is set: the asker's image and texts, the visibility
 * of two layouts driven by the wrap's type, and the reply's author, content and time. replyImage,
 * replyActionText and userNameLayout are found by id and exposed, but this class never writes to
 * them.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.servicecenter.ServiceTutorWrap;
import cn.renvetia.model.protocol.servicecenter.ServiceTutorDetailResponse.DetailBean.AskListBean;
import cn.renvetia.model.protocol.servicecenter.ServiceTutorDetailResponse.DetailBean.AskListBean.ReplyListBean;
import cn.renvetia.support.binding.ImageBindings;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

/**
 * 导师访客列表项
 */
public class ServiceTutorVisitorListItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * The asker's avatar, loaded in executeBindings through ImageBindings.loadHeadImage.
     */
    @NonNull
    public final ImageView userImage;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 10 to 12 hold the views found by id. Slot 0 is the root and slots 1 to 9 are the
        // bound views, which is why mapBindings is given 13.
        viewsWithIds.put(R.id.reply_action, 10);
        viewsWithIds.put(R.id.img, 11);
        viewsWithIds.put(R.id.uname, 12);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView replyImage;
    @NonNull
    private final LinearLayout replyActionLayout;
    @NonNull
    private final TextView answerUserText;
    @NonNull
    private final TextView replyContentText;
    @NonNull
    public final TextView askTimeText;
    @NonNull
    public final TextView askUserText;
    @NonNull
    public final TextView replyActionText;
    @NonNull
    public final TextView replyTimeText;
    @NonNull
    public final TextView askContentText;
    @NonNull
    private final LinearLayout replyTypeLayout;
    @NonNull
    public final LinearLayout userNameLayout;

    @Nullable
    private AskListBean askListBean;

    @Nullable
    private ReplyListBean replyListBean;

    @Nullable
    private ServiceTutorWrap tutorWrap;

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x8.
     */
    private long dirtyFlags = -1L;

    public ServiceTutorVisitorListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userImage = (ImageView) bindings[2];
        this.userImage.setTag(null);
        this.replyImage = (ImageView) bindings[11];
        this.replyActionLayout = (LinearLayout) bindings[1];
        this.replyActionLayout.setTag(null);
        this.replyTypeLayout = (LinearLayout) bindings[6];
        this.replyTypeLayout.setTag(null);
        this.answerUserText = (TextView) bindings[7];
        this.answerUserText.setTag(null);
        this.replyContentText = (TextView) bindings[8];
        this.replyContentText.setTag(null);
        this.askTimeText = (TextView) bindings[4];
        this.askTimeText.setTag(null);
        this.askUserText = (TextView) bindings[3];
        this.askUserText.setTag(null);
        this.replyActionText = (TextView) bindings[10];
        this.replyTimeText = (TextView) bindings[9];
        this.replyTimeText.setTag(null);
        this.askContentText = (TextView) bindings[5];
        this.askContentText.setTag(null);
        this.userNameLayout = (LinearLayout) bindings[12];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids are 10 for the question, 19 for the wrap and 16 for the reply; any other id
        // returns false. Passing a different object type under a known id throws a
        // ClassCastException on the cast.
        if (variableId == 10) {
            setAskListBean((AskListBean) variable);
        } else if (variableId == 19) {
            setTutorWrap((ServiceTutorWrap) variable);
        } else if (variableId == 16) {
            setReplyListBean((ReplyListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setAskListBean(@Nullable AskListBean askListBean) {
        this.askListBean = askListBean;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setTutorWrap(@Nullable ServiceTutorWrap tutorWrap) {
        this.tutorWrap = tutorWrap;

        synchronized (this) {
            // Only the visibility group reads tutorWrap, so only bit 0x2 is raised here. It is
            // tested through mask 0xa.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setReplyListBean(@Nullable ReplyListBean replyListBean) {
        this.replyListBean = replyListBean;

        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and reset under the lock, so setters called during this pass
        // set bits for the next rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AskListBean askListBean = this.askListBean;
        ServiceTutorWrap tutorWrap = this.tutorWrap;
        ReplyListBean replyListBean = this.replyListBean;

        String askUser = null;
        String askImg = null;
        String askContent = null;
        String askTime = null;

        boolean isTypeTutor = false;
        boolean isTypeClient = false;
        String type = null;
        int typeTutorVisibility = 0;
        int typeClientVisibility = 0;

        String replyUser = null;
        String replyContent = null;
        String replyTime = null;

        // Mask 0x9 means the question bit 0x1 or the full refresh 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            if (askListBean != null) {
                askUser = askListBean.getAskUser();
                askImg = askListBean.getUserImg();
                askContent = askListBean.getContent();
                askTime = askListBean.getAskTime();
            }
        }

        // Mask 0xa means the wrap bit 0x2 or the full refresh 0x8. With a null wrap, type stays
        // null before both comparisons.
        if ((dirtyFlags & 0xaL) != 0) {
            if (tutorWrap != null) {
                type = tutorWrap.getType();
            }
            // When type matches "1", the row is treated as tutor type, and when it matches "0", as
            // client type. For example, type "1" makes replyTypeLayout VISIBLE and
            // replyActionLayout GONE, and "0" gives the reverse.
            isTypeTutor = StringUtils.isSameNonEmpty("1", type);
            isTypeClient = StringUtils.isSameNonEmpty("0", type);

            if ((dirtyFlags & 0xaL) != 0) {
                if (isTypeTutor) {
                    // These higher bits go only into the local copy; they are not written back to
                    // this.dirtyFlags.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if ((dirtyFlags & 0xaL) != 0) {
                if (isTypeClient) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // GONE rather than INVISIBLE, so a hidden layout takes no space in the row.
            if (isTypeTutor) {
                typeTutorVisibility = View.VISIBLE;
            } else {
                typeTutorVisibility = View.GONE;
            }

            if (isTypeClient) {
                typeClientVisibility = View.VISIBLE;
            } else {
                typeClientVisibility = View.GONE;
            }
        }

        // Mask 0xc means the reply bit 0x4 or the full refresh 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            if (replyListBean != null) {
                replyTime = replyListBean.getReplyTimeDesc();
                replyContent = replyListBean.getContent();
                replyUser = replyListBean.getAnswerUser();
            }

            // The author name gets " : " appended, so author "A" is shown as "A : ".
            replyUser += " : ";
        }

        if ((dirtyFlags & 0x9L) != 0) {
            ImageBindings.loadHeadImage(this.userImage, askImg);
            TextViewBindingAdapter.setText(this.askTimeText, askTime);
            TextViewBindingAdapter.setText(this.askUserText, askUser);
            TextViewBindingAdapter.setText(this.askContentText, askContent);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // The client flag controls the reply action layout, and the tutor flag controls the
            // reply type layout.
            this.replyActionLayout.setVisibility(typeClientVisibility);
            this.replyTypeLayout.setVisibility(typeTutorVisibility);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.answerUserText, replyUser);
            TextViewBindingAdapter.setText(this.replyContentText, replyContent);
            TextViewBindingAdapter.setText(this.replyTimeText, replyTime);
        }
    }

    @NonNull
    public static ServiceTutorVisitorListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws a
        // RuntimeException that shows the actual tag.
        if (!"layout/yq_service_tutor_vistor_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceTutorVisitorListItemBinding(bindingComponent, view);
    }
}
