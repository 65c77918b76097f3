package cn.telvobex.feep.particular;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.android.protocol.model.Reply;
import cn.telvobex.feep.core.network.upload.AttachmentUploader;
import cn.telvobex.feep.news.bean.RelatedNews;
import cn.telvobex.feep.particular.detail.ParticularPresenter;

import java.util.List;

public interface ParticularContract {

    interface View2 {
        Context getContext();

        void setTitle(String title);

        void setDetailTitle(String title);

        void showLoading();

        void dismissLoading(String message);

        void setProgress(int progress);

        void showError(String message);

        void showDetailInfo(ParticularPresenter.DetailInfo info);

        void showAddress(AddressBookItem item);

        void showContent(String content, boolean inline, String baseUrl);

        void showAttachments(List attachments);

        void showReplies(List<Reply> replies, boolean needShowReply);

        void showReplyUsers(List<Reply> replies);

        void showRelatedNews(List<RelatedNews> relatedNews);

        void showViewState(ParticularPresenter.ViewState state);

        void showActionLabels(ParticularPresenter.ActionLabels labels);

        void showReplyBar(boolean show, String message, String label);

        void showStatistics(View anchor, ParticularPresenter.MeetingStats stats);

        void onReplySubmitted();

        void onSubmitPrepared();

        void finishWithResult(Intent intent);
    }

    interface Presenter {
        void loadData();

        void onDestroy();

        void onAttach(int resultCode, Context context);

        AttachmentUploader submitReply(List<String> filePaths, String content);

        AttachmentUploader sendReply(List<String> filePaths, String content, String replyId);

        void onAttendClick(View view);

        void onNotAttendClick(View view);

        void onUnknownClick(View view);

        void onSubmitClick(View view);

        void onStatisticsClick(View view);

        ParticularInfo getParticularInfo();

        void showMessage(String message);
    }
}
