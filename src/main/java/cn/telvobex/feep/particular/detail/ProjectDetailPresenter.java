package cn.telvobex.feep.particular.detail;

import android.content.Context;

import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.particular.repository.CollaborationDetailResponse;

import com.renvetia.parksonline.R;

public class ProjectDetailPresenter extends ParticularPresenter {

    protected ProjectDetailPresenter(Builder builder) {
        super(builder);
        view.setTitle(context.getResources().getString(R.string.associate_collaboration_title));
    }

    @Override
    public void loadData() {
        view.showLoading();
        FEEnum.ListRequestType type = particularInfo.getListRequestType();
        model.loadCollaborationDetail(particularInfo.getId(), type == null ? null : String.valueOf(type.getValue()),
                particularInfo.getMessageId()).enqueue(new ContentCallback<CollaborationDetailResponse>(view) {
            @Override
            public void onCompleted(CollaborationDetailResponse response) {
                view.dismissLoading(null);
                if (!"0".equals(response.getErrorCode())) {
                    view.showError(response.getErrorMessage());
                    return;
                }
                setSenderInfo(response.getSendUserID(), response.getSendUser(), response.getSendTime(), response.getTitle());
                loadAddressBook(response.getSendUserID());
                view.showContent(response.getContent(), true, null);

                ViewState viewState = new ViewState();
                viewState.hasAttachments = bindAttachments(response.getAttachments());
                viewState.hasReplies = bindReplies(response.getReplies(), true);
                view.showViewState(viewState);

                ActionLabels actionLabels = new ActionLabels();
                actionLabels.replyLabel = context.getResources().getString(R.string.submit);
                view.showActionLabels(actionLabels);
            }

            @Override
            public void onFailure(RequestError error) {
                view.dismissLoading(null);
            }
        });
    }

    @Override
    protected FEEnum.ReplyType getReplyType() {
        return FEEnum.ReplyType.ReplyTypeCollaboration;
    }

    @Override
    public void onSubmitClick(android.view.View view) {
        this.view.showReplyBar(true, null, context.getString(R.string.submit));
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onAttach(int resultCode, Context context) {

    }
}
