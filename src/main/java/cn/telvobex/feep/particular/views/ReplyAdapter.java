/*
 * Fills each reply row: sender name and avatar, time, tips, attachment count, content with line
 * breaks converted, an optional handwriting image and a reply action. A reply with sub-replies
 * inflates a nested layout bound by a new ReplyAdapter over them, so nesting repeats at each
 * level. Nested adapters hide the reply action and share only the attachment listener. Attachment
 * and reply clicks go to listeners set from outside, which are read at click time.
 */
package cn.telvobex.feep.particular.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.AttachmentBean;
import cn.telvobex.android.protocol.model.Reply;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.DateFormatter;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.utils.LogUtils;

import com.renvetia.parksonline.R;

import java.util.List;

public class ReplyAdapter extends ParticularAdapter<Reply> {
    private final String baseUrl;

    public ReplyAdapter(Context context, int layoutRes, List<Reply> items) {
        super(context, layoutRes, items);
        // The server address is read once per adapter and put in front of avatar image paths.
        this.baseUrl = CoreConfig.getUserSession().getServerAddress();
    }

    public void setReplyVisible(boolean replyVisible) {
        this.replyVisible = replyVisible;
    }

    public interface OnReplyClickListener {
        void onReplyClick(String replyId);
    }

    public interface OnAttachmentClickListener {
        void onAttachmentClick(View view, List<AttachmentBean> attaches);
    }
    /**
     * Controls whether each bound row shows its reply action. It must be set before populate
     * builds the rows, because bindView reads it then.
     */
    private boolean replyVisible;

    private OnAttachmentClickListener attachmentListener;
    public void setOnAttachmentClickListener(OnAttachmentClickListener attachmentListener) {
        this.attachmentListener = attachmentListener;
    }

    private OnReplyClickListener replyListener;
    public void setOnReplyClickListener(OnReplyClickListener replyListener) {
        this.replyListener = replyListener;
    }
    @Override
    public void bindView(View view, int position, final Reply reply) {
        final String userID = reply.getSendUserID();
        final String userName = reply.getSendUser();

        TextView tvUserName = (TextView) view.findViewById(R.id.tvUserName);

        // A reply with no sender name is shown under the admin label.
        tvUserName.setText(TextUtils.isEmpty(userName) ? context.getResources().getString(R.string.admin) : userName);
        ImageView ivAvatar = (ImageView) view.findViewById(R.id.ivAvatar);
        loadAvatar(ivAvatar, userID, userName, reply);

        ((TextView) view.findViewById(R.id.tvReplyTime)).setText(DateFormatter.formatDateTime(reply.getSendTime()));

        TextView tvReplyTips = (TextView) view.findViewById(R.id.tvReplyTips);
        tvReplyTips.setText(reply.getTips());
        tvReplyTips.setVisibility(TextUtils.isEmpty(reply.getTips()) ? View.GONE : View.VISIBLE);

        TextView tvReplyAttachment = (TextView) view.findViewById(R.id.tvReplyAttachment);
        final int numberOfAttachments = MiscUtils.isCollectionEmpty(reply.getAttachments()) ? 0 : reply.getAttachments().size();
        tvReplyAttachment.setVisibility(numberOfAttachments == 0 ? View.GONE : View.VISIBLE);
        // The label ends with the count, so three attachments show the attachment label followed
        // by "(3)". With no attachments the view is hidden.
        tvReplyAttachment.setText(context.getString(R.string.collaboration_attachment) + "(" + numberOfAttachments + ")");
        tvReplyAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attachmentListener != null) {
                    attachmentListener.onAttachmentClick(v, reply.getAttachments());
                }
            }
        });

        View layoutReply = view.findViewById(R.id.layoutReply);
        layoutReply.setVisibility(replyVisible ? View.VISIBLE : View.GONE);
        layoutReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyListener != null) {
                    replyListener.onReplyClick(reply.getId());
                }
            }
        });

        EditText etReplyContent = (EditText) view.findViewById(R.id.etReplyContent);
        etReplyContent.setText(formatContent(reply.getContent()));
        // Text becomes selectable on a long press. Returning false also lets the default
        // long-press handling run.
        etReplyContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((EditText) v).setTextIsSelectable(true);
                return false;
            }
        });

        ImageView handwritingView = (ImageView) view.findViewById(R.id.ivHandWritting);
        List<AttachmentBean> list = reply.getWrittenContentHref();
        // Only the first written-content entry is shown, loaded from the server address plus its
        // href.
        if(list.size() > 0){
            String imgUrl = list.get(0).getHref();
            if(!TextUtils.isEmpty(imgUrl)){
                handwritingView.setVisibility(View.VISIBLE);
                String baseurl = CoreConfig.getUserSession().getServerAddress();
                ImageLoader.loadUrl(context, handwritingView, baseurl +imgUrl);
            }
        }else{
            handwritingView.setVisibility(View.GONE);
        }
        List<Reply> subReplies = reply.getSubReplies();
        if (MiscUtils.isCollectionNotEmpty(subReplies)) {
            ViewStub subReplyStub = (ViewStub) view.findViewById(R.id.viewStubSubReply);

            // getView gives each row a new view, so this stub is inflated at most once per row.
            View subView = subReplyStub.inflate();
            View tvSubLabel = subView.findViewById(R.id.tvParticularLabel);
            tvSubLabel.setVisibility(View.GONE);

            RelativeElegantLayout subTreeView = (RelativeElegantLayout) subView.findViewById(R.id.relativeElegantLayout);

            ReplyAdapter subReplyAdapter = new ReplyAdapter(context, layoutRes, subReplies);
            subReplyAdapter.setReplyVisible(false);
            subReplyAdapter.setOnAttachmentClickListener(attachmentListener);
            subTreeView.setAdapter(subReplyAdapter);
        }

        LinearLayout layoutReplyItemBottom = (LinearLayout) view.findViewById(R.id.layoutReplyItemBottom);
        // The bottom strip holds the tips and attachments, so it is hidden when both are absent.
        if (TextUtils.isEmpty(reply.getTips()) && numberOfAttachments == 0) {
            layoutReplyItemBottom.setVisibility(View.GONE);
        }

        // Replies with no sender id use different colours for the name and the content.
        if (TextUtils.isEmpty(userID)) {
            tvUserName.setTextColor(context.getResources().getColor(com.hyphenate.chatui.R.color.text_menu_text_color));
            etReplyContent.setTextColor(context.getResources().getColor(com.hyphenate.chatui.R.color.text_bright_color));
        }
        if (TextUtils.isEmpty(reply.getContent())) {
            etReplyContent.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the avatar. An empty id hides it. Ids 0 and 1 get the administrator icon, and so
     * does any non-numeric id, because id stays 0. Otherwise an empty name or an unknown contact
     * also gets that icon, and a known contact's image is loaded from baseUrl plus its image path.
     */
    private void loadAvatar(ImageView avatarView, String sendUserID, String sendUser, Reply reply) {
        int id = 0;
        if (!TextUtils.isEmpty(sendUserID) && MiscUtils.isInteger(sendUserID)) {
            id = Integer.valueOf(sendUserID);
        }
        if (TextUtils.isEmpty(sendUserID)) {
            avatarView.setVisibility(View.GONE);
        } else if (id == 0 || id == 1) {
            avatarView.setImageResource(R.drawable.administrator_icon);
        } else {
            LogUtils.print(reply.getSendUser());
            if (TextUtils.isEmpty(sendUser))
                avatarView.setImageResource(R.drawable.administrator_icon);
            else {
                ContactInfo2 contact = CoreConfig.getAccountProvider().getContact(sendUserID);
                if (contact != null) {
                    ImageLoader.loadAvatar(context, avatarView, baseUrl + contact.imageHref, sendUserID, contact.name);
                } else {
                    avatarView.setImageResource(R.drawable.administrator_icon);
                }
            }
        }
    }


    /**
     *  处理回复内容格式，移动端适配新的换行标记
     */
    private String formatContent(String content) {

        // Replaces every "<br>" with a newline, so "a<br>b" becomes "a" and "b" on two lines.
        // Content without "<br>" leaves refactorText empty and is returned unchanged, and so are
        // null and empty content.
        if (!TextUtils.isEmpty(content)) {
            String refactorText = "";

            if (content.contains("<br>")) {
                refactorText = content.replaceAll("<br>", "\n");
            }

            if (!TextUtils.isEmpty(refactorText)) {
                return refactorText;
            }
        }

        return content;
    }

}
