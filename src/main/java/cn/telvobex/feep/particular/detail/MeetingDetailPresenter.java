/*
 * Drives the meeting detail screen. loadData fetches the meeting, keeps the response in
 * meetingInfo, and pushes the sender, content, attachments, replies, a view state and action
 * labels to the view. Each of the three attendance click handlers records a status code in
 * attendStatus and opens the reply bar. submitReply then uploads the reply with that status and
 * any files, and on success finishes the screen with the status as its result. onStatisticsClick
 * and submitReply both read meetingInfo, so they depend on a successful load first.
 */
package cn.telvobex.feep.particular.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.android.protocol.entity.MeetingInfoResponse;
import cn.telvobex.android.protocol.entity.MeetingReplyRequest;
import cn.telvobex.android.protocol.model.MeetingAttendUser;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.listener.HandlerTransferListener;
import cn.telvobex.feep.core.network.upload.AttachmentUploader;
import cn.telvobex.feep.core.network.request.FileRequest;
import cn.telvobex.feep.core.network.request.FileRequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;

import com.renvetia.parksonline.R;

import java.util.List;
import java.util.UUID;

public class MeetingDetailPresenter extends ParticularPresenter {

    /**
     * Set only by a successful loadData. onStatisticsClick and submitReply read it.
     */
    private MeetingInfoResponse meetingInfo;
    /**
     * One of "1", "2" or "3", written by the attendance click handlers and read by submitReply. It
     * stays null until one of those handlers runs.
     */
    private String attendStatus;

    protected MeetingDetailPresenter(Builder builder) {
        super(builder);

        // Collaboration items reuse this presenter with a different screen title. The same flag
        // later decides the needShowReply argument of bindReplies.
        String titleText = particularInfo.isCollaboration() ?
                context.getResources().getString(R.string.associate_collaboration_title) :
                context.getResources().getString(R.string.meeting_detail);
        view.setTitle(titleText);
    }

    @Override
    public void loadData() {

        view.showLoading();

        // The response is cast to MeetingInfoResponse, so the model call must yield that type. On
        // a request failure only the loading indicator is dismissed, with no message.
        model.loadMeetingDetail(particularInfo.getId(), particularInfo.getUserId()).enqueue(new ContentCallback<ResponseContent>(view) {
            @Override
            public void onCompleted(ResponseContent content) {
                handleMeetingInfo((MeetingInfoResponse) content);
            }

            void handleMeetingInfo(MeetingInfoResponse response) {
                // An error code of "-95" shows the server's error message and leaves meetingInfo
                // at its previous value.
                if ("-95".equals(response.getErrorCode())) {
                    view.showError(response.getErrorMessage());
                } else {
                    view.setDetailTitle(context.getResources().getString(R.string.meeting_detail_title));
                    meetingInfo = response;

                    setSenderInfo(response.getSendUserID(), response.getSendUser(), response.getSendTime(), response.getTitle());
                    loadAddressBook(response.getSendUserID());

                    // The response content is joined to the network base URL. The body is fetched
                    // separately by loadContent and shown when that second request completes.
                    String contentUrl = NetworkManager.getInstance().getBaseUrl() + response.getContent();
                    loadContent(contentUrl);

                    boolean hasAttachment = bindAttachments(response.getAttachments());
                    // Replies are shown with needShowReply false for collaboration items. The two
                    // return values only feed the view state.
                    boolean hasReplies = bindReplies(response.getReplies(), !particularInfo.isCollaboration());

                    ViewState viewState = new ViewState();
                    viewState.hasReplies = hasReplies;
                    viewState.hasAttachments = hasAttachment;
                    // attendUserIds is computed only when the module checked by isConsiderEnabled
                    // is registered. Otherwise it stays null in the view state.
                    viewState.canConsider = isConsiderEnabled();
                    if (viewState.canConsider) {
                        viewState.attendUserIds = joinAttendUserIds(response.getMeetingAttendUsers());
                    }
                    view.showViewState(viewState);

                    ActionLabels actionLabels = null;
                    // Attendance labels are built only when the meeting status is "0". For any
                    // other status showActionLabels receives null.
                    if (TextUtils.equals(response.getMeetingStatus(), "0")) {
                        actionLabels = new ActionLabels();
                        actionLabels.attendLabel = context.getResources().getString(R.string.meeting_attend);
                        actionLabels.notAttendLabel = context.getResources().getString(R.string.meeting_not_attend);
                        actionLabels.unknownLabel = context.getResources().getString(R.string.meeting_unknown);
                    }
                    view.showActionLabels(actionLabels);
                }
            }

            @Override
            public void onFailure(RequestError error) {
                view.dismissLoading(null);
            }
        });
    }

    @Override
    public void onAttendClick(View view) {
        // "1" pairs with the attend label, "2" with not-attend and "3" with unknown. The value is
        // kept until submitReply sends it as the meeting status and returns it in the result
        // intent.
        attendStatus = "1";
        this.view.onSubmitPrepared();
        this.view.showReplyBar(true, null, context.getResources().getString(R.string.meeting_attend));
    }

    @Override
    public void onNotAttendClick(View view) {
        attendStatus = "2";
        this.view.onSubmitPrepared();
        this.view.showReplyBar(true, null, context.getResources().getString(R.string.meeting_not_attend));
    }

    @Override
    public void onUnknownClick(View view) {
        attendStatus = "3";
        this.view.onSubmitPrepared();
        this.view.showReplyBar(true, null, context.getResources().getString(R.string.meeting_unknown));
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onAttach(int resultCode, Context context) {

    }

    @Override
    public void onStatisticsClick(View view) {
        // Copies counts and users from the last loaded meetingInfo, so it needs a successful
        // loadData first. The clicked View is handed to showStatistics unchanged.
        MeetingStats meetingStats = new MeetingStats();
        meetingStats.master = meetingInfo.getMaster();
        meetingStats.attendNumber = meetingInfo.getMeetingAttendNumber();
        meetingStats.notAttendNumber = meetingInfo.getMeetingNotAttendNumber();
        meetingStats.considerNumber = meetingInfo.getMeetingConsiderNumber();
        meetingStats.notDealNumber = meetingInfo.getMeetingNotDealNumber();
        meetingStats.attendUsers = meetingInfo.getMeetingAttendUsers();

        this.view.showStatistics(view, meetingStats);
    }

    @Override
    protected FEEnum.ReplyType getReplyType() {
        return FEEnum.ReplyType.ReplyTypeMeeting;
    }

    /**
     * Builds a comma-separated id list, "" for a null or empty list. The loop drops nulls and the
     * current user among all but the last entry. The last entry, when not null, is appended without
     * the current-user check and ends the list without a trailing comma. Example: [a, me, b] with
     * current user me gives "a,b".
     */
    private String joinAttendUserIds(List<MeetingAttendUser> attendUsers) {
        String userIdsResult;
        if (MiscUtils.isCollectionEmpty(attendUsers)) {
            userIdsResult = "";
        } else {
            StringBuilder builder = new StringBuilder();
            int size = attendUsers.size();
            // With a single entry the loop does not run and only the last-entry branch applies, so
            // [me] gives "me".
            for (int i = 0; i < size - 1; i++) {
                MeetingAttendUser user = attendUsers.get(i);
                if (user != null && !TextUtils.equals(CoreConfig.getUserSession().getUserId(), user.getMeetingAttendUserID())) {
                    builder.append(attendUsers.get(i).getMeetingAttendUserID()).append(",");
                }
            }
            MeetingAttendUser lastUser = attendUsers.get(size - 1);
            if (lastUser != null) {
                builder.append(lastUser.getMeetingAttendUserID());
            } else if (builder.length() > 0) {
                builder.setLength(builder.length() - 1);
            }
            userIdsResult = builder.toString();
        }
        return userIdsResult;
    }

    @Override
    public AttachmentUploader submitReply(List<String> filePaths, String replyInfo) {
        // A fresh GUID is sent as the meeting annex even when no files are attached. When files
        // are attached, the same GUID labels them.
        String attachmentGuid = UUID.randomUUID().toString();

        FileRequest fileRequest = new FileRequest();
        // Files are packed only when paths exist. With null or empty paths the FileRequest carries
        // just the reply request.
        if (filePaths != null && filePaths.size() > 0) {
            FileRequestContent fileContent = new FileRequestContent();
            fileContent.setAttachmentGUID(attachmentGuid);
            fileContent.setFiles(filePaths);
            fileRequest.setFileContent(fileContent);
        }

        MeetingReplyRequest replyRequest = new MeetingReplyRequest();
        // Both ids come from meetingInfo and the status from attendStatus, so a load and one
        // attendance click must come before this call.
        replyRequest.setId(meetingInfo.getId());
        replyRequest.setMeetingId(meetingInfo.getMeeting_join_id());
        replyRequest.setMeetingStatus(this.attendStatus);
        replyRequest.setMeetingContent(replyInfo);
        replyRequest.setMeetingAnnex(attachmentGuid);
        replyRequest.setRequestType("10");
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
                        // The product is divided as longs before the float multiply, so the
                        // percentage is truncated. For 1023 of 2048 bytes: 102300 / 2048 = 49.
                        int progress = (int) (100L * transferred / total * 1.0F);
                        view.setProgress(progress);
                    }

                    @Override
                    public void onFailed(Throwable ex) {
                        view.dismissLoading(context.getResources().getString(R.string.message_operation_fail));
                    }
                })
                .setCallback(new ContentCallback<ResponseContent>() {
                    @Override
                    public void onCompleted(ResponseContent content) {
                        // Only error code "0" counts as success. Any other code dismisses loading
                        // with the generic failure message.
                        if (!TextUtils.equals("0", content.getErrorCode())) {

                            view.dismissLoading(context.getResources().getString(R.string.message_operation_fail));
                        } else {

                            view.onReplySubmitted();

                            // On success the chosen status travels back under the "status" extra,
                            // and the screen finishes with that intent as its result.
                            Intent intent = new Intent();
                            intent.putExtra("status", attendStatus);
                            view.finishWithResult(intent);
                        }
                    }

                    @Override
                    public void onFailure(RequestError error) {
                        // A null error comes from the uploader: a size limit it has told the user,
                        // or the user's own cancel.
                        view.dismissLoading(error == null ? null : context.getResources().getString(R.string.message_operation_fail));
                    }
                });
        uploader.start();

        return uploader;
    }
}
