/*
 * Holds the shared state and helpers for the detail-screen presenters. The context, view and
 * ParticularInfo come from a Builder, and each instance gets its own ParticularService as the
 * model, replaceable through setModel. Subclasses implement loadData and call the helpers here to
 * fetch the sender's address-book entry, fetch remote content, and bind sender info, attachments
 * and replies to the view. sendReply uploads a reply with optional files and reloads through the
 * subclass's loadData on success. Builder.build picks the concrete presenter from the particular
 * type.
 */
package cn.telvobex.feep.particular.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.telvobex.android.protocol.entity.AddressBookResponse;
import cn.telvobex.android.protocol.entity.SendReplyRequest;
import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.android.protocol.model.AttachmentBean;
import cn.telvobex.android.protocol.model.MeetingAttendUser;
import cn.telvobex.android.protocol.model.Reply;
import cn.telvobex.android.protocol.model.User;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.callback.StringCallback;
import cn.telvobex.feep.core.network.listener.HandlerTransferListener;
import cn.telvobex.feep.core.network.upload.AttachmentUploader;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.particular.ParticularContract;
import cn.telvobex.feep.particular.ParticularInfo;
import cn.telvobex.feep.particular.repository.ParticularService;
import cn.telvobex.feep.utils.AttachmentUtils;
import cn.telvobex.feep.utils.ModuleRegister;

import com.renvetia.parksonline.R;

import java.util.List;
import java.util.UUID;

/**
 * This abstract class will provide some common logic processing for the subclass.
 */
public abstract class ParticularPresenter implements ParticularContract.Presenter {

    /**
     * Set once from the Builder. Subclasses read them directly.
     */
    protected final Context context;
    protected final ParticularContract.View2 view;
    protected final ParticularInfo particularInfo;

    /**
     * Not final, so setModel can swap in another service after construction. loadData and the
     * helpers read it at call time.
     */
    protected ParticularService model;

    protected ParticularPresenter(Builder builder) {
        this.context = builder.context;
        this.view = builder.view;
        this.particularInfo = builder.particularInfo;

        // Runs before the subclass constructor body, so the model already exists when subclasses
        // set their titles.
        setModel(new ParticularService());
    }

    public void setModel(ParticularService model) {
        this.model = model;
    }

    /**
     * The default does nothing and returns null. The meeting and work-plan presenters override it.
     */
    @Override
    public AttachmentUploader submitReply(List<String> filePaths, String content) {
        return null;
    }

    @Override
    public abstract void loadData();

    /**
     * Supplies the reply type that sendReply puts on its request. A subclass may return null, as
     * the news presenter does.
     */
    protected abstract FEEnum.ReplyType getReplyType();

    public void loadAddressBook(String uid) {

        this.model.getAddressBook(uid).enqueue(new ContentCallback<AddressBookResponse>(view) {

            @Override
            public void onCompleted(AddressBookResponse response) {
                // Only the first address-book entry is shown. An empty list or a failed request
                // leaves the view untouched.
                List<AddressBookItem> items = response.getItems();
                if (!MiscUtils.isCollectionEmpty(items)) {
                    view.showAddress(items.get(0));
                }
            }

            @Override
            public void onFailure(RequestError error) {

            }
        });
    }

    /**
     * The click handlers below are empty defaults. Subclasses override only the ones their screen
     * uses.
     */
    @Override
    public void onAttendClick(View view) {

    }

    @Override
    public void onNotAttendClick(View view) {

    }

    @Override
    public void onUnknownClick(View view) {

    }

    @Override
    public void onSubmitClick(View view) {

    }

    @Override
    public void onStatisticsClick(View view) {

    }

    @Override
    public ParticularInfo getParticularInfo() {
        return this.particularInfo;
    }

    /**
     * Opens the reply bar with true as the first argument and the message as the second. The
     * work-plan presenter overrides this with false.
     */
    @Override
    public void showMessage(String message) {
        view.showReplyBar(true, message, null);
    }

    /**
     * Fetches the content as a plain string and shows it with false as the second argument. A
     * failure only dismisses the loading indicator.
     */
    protected void loadContent(String contentUrl) {
        model.fetchContent(contentUrl).enqueue(new StringCallback(view) {
            @Override
            public void onCompleted(String response) {
                view.showContent(response, false, null);
            }

            @Override
            public void onFailure(RequestError error) {
                view.dismissLoading(null);
            }
        });
    }

    protected void setSenderInfo(String sendUserId, String sendUser,
                                 String sendTime, String title) {
        DetailInfo detailInfo = new DetailInfo();
        detailInfo.title = title;
        detailInfo.senderId = sendUserId;
        detailInfo.sender = sendUser;
        detailInfo.sendTime = sendTime;
        view.showDetailInfo(detailInfo);
    }

    /**
     * Builds the same DetailInfo as the four-argument overload, with the remark added.
     */
    protected void setSenderInfo(String sendUserId, String sendUser,
                                 String sendTime, String title, String remark) {
        DetailInfo detailInfo = new DetailInfo();
        detailInfo.title = title;
        detailInfo.senderId = sendUserId;
        detailInfo.sender = sendUser;
        detailInfo.sendTime = sendTime;
        detailInfo.remark = remark;
        view.showDetailInfo(detailInfo);
    }

    /**
     * Returns whether the list had entries. A null or empty list clears the view's attachments by
     * passing null; otherwise the list is formatted by AttachmentUtils first.
     */
    protected boolean bindAttachments(List<AttachmentBean> attachments) {
        boolean hasBind = true;
        if (MiscUtils.isCollectionEmpty(attachments)) {
            hasBind = false;
            view.showAttachments(null);
        } else {
            view.showAttachments(AttachmentUtils.formatAttachments(attachments));
        }
        return hasBind;
    }

    /**
     * Unlike bindAttachments, a null or empty list makes no view call and just returns false.
     * needShowReply is passed through to showReplies unchanged.
     */
    protected boolean bindReplies(List<Reply> replies, boolean needShowReply) {
        boolean hasBind = true;
        if (MiscUtils.isCollectionEmpty(replies)) {
            hasBind = false;
        } else {
            view.showReplies(replies, needShowReply);
        }
        return hasBind;
    }

    /**
     * Same contract as bindReplies, but the replies go to showReplyUsers.
     */
    protected boolean bindReplyUsers(List<Reply> replies) {
        boolean hasBind = true;
        if (MiscUtils.isCollectionEmpty(replies)) {
            hasBind = false;
        } else {
            view.showReplyUsers(replies);
        }
        return hasBind;
    }

    /**
     * True when ModuleRegister has the module whose value comes from ModuleItemTypedudu. The
     * meeting and work-plan presenters use it to decide whether attendUserIds is computed.
     */
    protected boolean isConsiderEnabled() {
        return ModuleRegister.getInstance().hasModule(FEEnum.ModuleItemType.ModuleItemTypedudu.getValue());
    }

    @Override
    public AttachmentUploader sendReply(List<String> filePaths, String content, String replyId) {
        // The GUID goes on the reply request even with no files, and on the file content when
        // there are files, so both carry the same id.
        String attachmentGuid = UUID.randomUUID().toString();

        FileRequest fileRequest = new FileRequest();
        if (filePaths != null && filePaths.size() > 0) {
            FileRequestContent fileContent = new FileRequestContent();
            fileContent.setAttachmentGUID(attachmentGuid);
            fileContent.setFiles(filePaths);
            fileRequest.setFileContent(fileContent);
        }

        SendReplyRequest replyRequest = new SendReplyRequest();
        replyRequest.setAttachmentGUID(attachmentGuid);
        replyRequest.setContent(content);
        replyRequest.setId(particularInfo.getId());
        replyRequest.setReplyID(replyId);
        // The reply type comes from the subclass's getReplyType, so this one upload path serves
        // every presenter that calls it.
        replyRequest.setReplyType(getReplyType());
        fileRequest.setRequestContent(replyRequest);

        AttachmentUploader uploader = new AttachmentUploader(context)
                .setFileRequest(fileRequest)
                .setTransferListener(new HandlerTransferListener() {
                    @Override
                    public void onStarted() {
                        view.showLoading();
                    }

                    @Override
                    public void updateProgress(long transferred, long total, boolean done) {
                        // Long division happens before the float multiply, so the percentage is
                        // truncated. For 512 of 2048 bytes: 51200 / 2048 = 25.
                        int progress = (int) (100L * transferred / total * 1.0F);
                        view.setProgress(progress);
                    }

                    @Override
                    public void onFailed(Throwable ex) {
                        view.dismissLoading(context.getResources().getString(R.string.reply_failure));
                    }
                })
                .setCallback(new ContentCallback<ResponseContent>(view) {
                    @Override
                    public void onCompleted(ResponseContent response) {
                        // Error code "0" is success. In that case onReplySubmitted is called and
                        // the subclass's loadData reloads the whole detail.
                        if (!"0".equals(response.getErrorCode())) {
                            view.dismissLoading(context.getResources().getString(R.string.reply_failure));
                        } else {
                            view.onReplySubmitted();
                            loadData();
                        }
                    }

                    @Override
                    public void onFailure(RequestError error) {
                        // A null error comes from the uploader: a size limit it has told the user,
                        // or the user's own cancel.
                        view.dismissLoading(error == null ? null : context.getResources().getString(R.string.reply_failure));
                    }
                });
        uploader.start();

        return uploader;
    }

    /**
     * Carries the header fields to showDetailInfo. These inner classes are non-static, so they can
     * only be created from within a presenter instance, as the presenters do.
     */
    public class DetailInfo {
        public String title;
        public String senderId;
        public String sender;

        public String sendTime;

        public String remark;

        // just for workplan
        public List<User> receiveUsers;
        public List<User> noticeUsers;
        public List<User> ccUsers;

        // just for workplan
        public String startTime;
        public String endTime;
    }

    /**
     * The meeting presenter fills the three attendance labels, and the work-plan presenter fills
     * only replyLabel.
     */
    public class ActionLabels {
        public String attendLabel;
        public String notAttendLabel;
        public String unknownLabel;

        public String replyLabel;
    }

    /**
     * Flags pushed through showViewState. attendUserIds is a comma-separated id list, filled only
     * when canConsider is true.
     */
    public class ViewState {
        public boolean hasAttachments;
        public boolean hasReplies;

        public boolean canConsider;
        public String attendUserIds;
    }

    /**
     * Snapshot of the meeting response for showStatistics. The counts are kept as the String
     * values the response returns.
     */
    public class MeetingStats {
        public String master;
        public String attendNumber;
        public String notAttendNumber;
        public String considerNumber;
        public String notDealNumber;
        public List<MeetingAttendUser> attendUsers;
    }

    /**
     * Call setView before setIntent, because setIntent reads the context from the view. build
     * needs setIntent to have run first.
     */
    public static class Builder {
        private Context context;
        private ParticularContract.View2 view;
        private ParticularInfo particularInfo;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(ParticularContract.View2 view) {
            this.view = view;
            return this;
        }

        public Builder setIntent(Intent intent) {
            this.particularInfo = new ParticularInfo(view.getContext(), intent);
            return this;
        }

        public ParticularPresenter build() {
            ParticularPresenter presenter = null;

            // A type of -1 is rejected with an exception instead of returning null.
            if (particularInfo.getParticularType() == -1) {
                throw new IllegalArgumentException(
                        "You must set the particular type before start this activity.");
            }

            // Types 1 and 2 share the news presenter. Any type outside 1 to 5 matches no case, and
            // build returns null.
            switch (particularInfo.getParticularType()) {
                case 1:
                case 2:
                    presenter = new NewsDetailPresenter(this);
                    break;

                case 3:
                    presenter = new MeetingDetailPresenter(this);
                    break;

                case 4:
                    presenter = new ProjectDetailPresenter(this);
                    break;

                case 5:
                    presenter = new WorkPlanPresenter(this);
                    break;
            }
            return presenter;
        }
    }

}
