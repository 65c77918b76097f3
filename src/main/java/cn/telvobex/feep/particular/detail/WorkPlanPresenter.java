/*
 * Drives the work-plan detail screen. loadData fetches the plan, keeps it in workPlan, and shows
 * its sender, recipient lists, start and end times, content, attachments and replies. When the
 * module checked by isConsiderEnabled is registered, the receive, cc and notice users are joined
 * into one id string for the view state. A reply label is offered only when the current user is
 * not the sender. submitReply sends a text reply for the loaded plan as one request, and on
 * success broadcasts a list refresh and reloads.
 */
package cn.telvobex.feep.particular.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.android.protocol.entity.SendReplyRequest;
import cn.telvobex.android.protocol.entity.SendReplyResponse;
import cn.telvobex.android.protocol.entity.WorkPlanResponse;
import cn.telvobex.android.protocol.model.User;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.upload.AttachmentUploader;
import cn.telvobex.feep.core.network.request.ResponseContent;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WorkPlanPresenter extends ParticularPresenter {

    /**
     * Set on each successful load. submitReply reads its id, so a reply needs a loaded plan.
     */
    private WorkPlanResponse workPlan;

    protected WorkPlanPresenter(Builder builder) {
        super(builder);

        String title = context.getResources().getString(R.string.workplan_detail);
        view.setTitle(title);
    }

    @Override
    public void loadData() {
        view.showLoading();

        // The category from ParticularInfo is sent along with the id and user id.
        this.model.loadWorkPlanDetail(particularInfo.getId(), particularInfo.getUserId(), particularInfo.getCategory())
                .enqueue(new ContentCallback<ResponseContent>(view) {
                    @Override
                    public void onCompleted(ResponseContent content) {
                        handleWorkPlan((WorkPlanResponse) content);
                    }

                    void handleWorkPlan(WorkPlanResponse response) {
                        // Loading is dismissed before the error check, so it is cleared on both
                        // branches.
                        view.dismissLoading(null);
                        if ("-95".equals(response.getErrorCode())) {
                            view.showError(response.getErrorMessage());

                        } else {
                            workPlan = response;

                            // Fills DetailInfo directly instead of calling setSenderInfo, because
                            // it also carries the recipient lists and the plan's start and end
                            // times. sendTime is left null.
                            DetailInfo detailInfo = new DetailInfo();
                            detailInfo.title = response.getTitle();
                            detailInfo.senderId = response.getSendUserID();
                            detailInfo.sender = response.getSendUser();
                            detailInfo.receiveUsers = response.getReceiveUsers();
                            detailInfo.ccUsers = response.getCCUsers();
                            detailInfo.noticeUsers = response.getNoticeUsers();
                            detailInfo.startTime = response.getStartTime();
                            detailInfo.endTime = response.getEndTime();
                            view.showDetailInfo(detailInfo);

                            loadAddressBook(response.getSendUserID());

                            // Content arrives inline in the response and is shown with true. It is
                            // not fetched from a URL as on the meeting screen.
                            view.showContent(response.getContent(), true, null);

                            boolean hasAttachments = bindAttachments(response.getAttachments());
                            boolean hasReplies = bindReplies(response.getReplies(), true);

                            ViewState viewState = new ViewState();
                            viewState.hasAttachments = hasAttachments;
                            viewState.hasReplies = hasReplies;
                            viewState.canConsider = isConsiderEnabled();
                            if (viewState.canConsider) {
                                // Users are joined in receive, cc, notice order. The last id,
                                // which skips the current-user check, is therefore the last notice
                                // user's.
                                List<User> allUsers = new ArrayList<>();
                                allUsers.addAll(response.getReceiveUsers());
                                allUsers.addAll(response.getCCUsers());
                                allUsers.addAll(response.getNoticeUsers());
                                viewState.attendUserIds = joinUserIds(allUsers);
                            }
                            view.showViewState(viewState);

                            ActionLabels actionLabels = null;
                            // For the sender, null is passed and no reply label is built.
                            if (!TextUtils.equals(CoreConfig.getUserSession().getUserId(), response.getSendUserID())) {
                                actionLabels = new ActionLabels();
                                actionLabels.replyLabel = context.getResources().getString(com.hyphenate.chatui.R.string.reply);
                            }
                            view.showActionLabels(actionLabels);
                        }
                    }
                });
    }

    @Override
    public void showMessage(String message) {
        // Uses false as the first argument where the base class uses true.
        view.showReplyBar(false, message, null);
    }

    @Override
    protected FEEnum.ReplyType getReplyType() {
        return FEEnum.ReplyType.ReplyTypeWorkPlan;
    }

    @Override
    public void onSubmitClick(View view) {
        // Opens the reply bar with the submit label and no message.
        this.view.showReplyBar(false, null, context.getString(R.string.submit));
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onAttach(int resultCode, Context context) {

    }

    /**
     * Same rule as the meeting join: all but the last user are filtered for null and the current
     * user, and the last, when not null, is appended without the current-user check. Example:
     * [u1, me, u2] with current user me gives "u1,u2".
     */
    private String joinUserIds(List<User> users) {
        String userIdsResult;
        if (MiscUtils.isCollectionEmpty(users)) {
            userIdsResult = "";
        } else {
            StringBuilder builder = new StringBuilder();
            int size = users.size();
            // A one-user list skips the loop, and the last-entry branch returns that id even when
            // it is the current user.
            for (int i = 0; i < size - 1; i++) {
                User user = users.get(i);
                if (user != null && !TextUtils.equals(user.getId(), CoreConfig.getUserSession().getUserId())) {
                    builder.append(users.get(i).getId()).append(",");
                }
            }
            User lastUser = users.get(size - 1);
            if (lastUser != null) {
                builder.append(lastUser.getId());
            } else if (builder.length() > 0) {
                builder.setLength(builder.length() - 1);
            }
            userIdsResult = builder.toString();
        }
        return userIdsResult;
    }

    @Override
    public AttachmentUploader submitReply(List<String> filePaths, String replyInfo) {
        // A GUID is still generated and sent as the attachment GUID.
        String attachmentGuid = UUID.randomUUID().toString();

        SendReplyRequest replyRequest = new SendReplyRequest();
        replyRequest.setContent(replyInfo);
        replyRequest.setId(this.workPlan.getId());
        replyRequest.setAttachmentGUID(attachmentGuid);
        // An empty reply id and the fixed work-plan type are sent. The request goes straight
        // through NetworkManager rather than through an AttachmentUploader.
        replyRequest.setReplyID("");
        replyRequest.setReplyType(FEEnum.ReplyType.ReplyTypeWorkPlan);

        NetworkManager.getInstance().sendRequest(replyRequest, new ContentCallback() {
            @Override
            public void onCompleted(ResponseContent content) {
                handleSendReply((SendReplyResponse) content);
            }

            void handleSendReply(SendReplyResponse response) {
                if (!TextUtils.equals("0", response.getErrorCode())) {

                    view.dismissLoading(context.getResources().getString(R.string.message_operation_fail));
                } else {

                    view.onReplySubmitted();

                    // On success, a broadcast with action "refreshWorkPlanList" carries the plan
                    // id under "planID" before the detail is reloaded.
                    Intent intent = new Intent("refreshWorkPlanList");
                    intent.putExtra("planID", workPlan.getId());
                    context.sendBroadcast(intent);

                    loadData();
                }
            }

            @Override
            public void onFailure(RequestError error) {
                view.dismissLoading(context.getResources().getString(R.string.message_operation_fail));
            }
        });

        // Returns null, so the caller gets no uploader to hold for this request.
        return null;
    }
}
