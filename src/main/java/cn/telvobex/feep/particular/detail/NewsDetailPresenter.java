/*
 * Drives the news or notice detail screen. The constructor picks the title from the particular
 * type, and loadData fetches the item and hands its sender, inline content, attachments and
 * related news to the view. It supplies no reply type and no action labels, and its lifecycle
 * hooks do nothing.
 */
package cn.telvobex.feep.particular.detail;

import android.content.Context;

import cn.telvobex.android.protocol.entity.NewsDetailsResponse;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.news.bean.RelatedNews;

import com.renvetia.parksonline.R;

import java.util.List;

public class NewsDetailPresenter extends ParticularPresenter {

    protected NewsDetailPresenter(Builder builder) {
        super(builder);

        // The Builder creates this presenter only for types 1 and 2, so type 1 gets the news title
        // and type 2 the notice title.
        String title = particularInfo.getParticularType() == 1 ?
                view.getContext().getResources().getString(R.string.news_detail_news_title) :
                view.getContext().getResources().getString(R.string.news_detail_notice_title);
        view.setTitle(title);
    }

    @Override
    public void loadData() {

        this.view.showLoading();

        // Unlike the meeting and work-plan loads, this request also sends the form id from
        // ParticularInfo.
        this.model.loadNewsDetail(particularInfo.getId(), particularInfo.getFormId(), particularInfo.getUserId()).enqueue(new ContentCallback<ResponseContent>(this.view) {

            @Override
            public void onCompleted(ResponseContent content) {
                handleNewsDetails((NewsDetailsResponse) content);
            }

            void handleNewsDetails(NewsDetailsResponse response) {
                // Loading is dismissed as soon as any response arrives, before the error-code
                // check, so it is cleared on both branches.
                view.dismissLoading(null);
                if ("-95".equals(response.getErrorCode())) {
                    view.showError(response.getErrorMessage());
                } else {
                    setSenderInfo(response.getSendUserID(), response.getSendUser(), response.getSendTime(), response.getTitle());
                    loadAddressBook(response.getSendUserID());

                    //解析详情
                    view.showContent(response.getContent(), true, null);

                    boolean hasAttachments = bindAttachments(response.getAttachments());
                    // Related news fills the hasReplies flag of the view state. canConsider stays
                    // false on this screen.
                    boolean hasRelatedNews = bindRelatedNews(response.getRelatedNews());

                    ViewState viewState = new ViewState();
                    viewState.hasAttachments = hasAttachments;
                    viewState.hasReplies = hasRelatedNews;
                    view.showViewState(viewState);

                    // No action labels are built for news or notices, so null is passed on every
                    // successful load.
                    view.showActionLabels(null);
                }
            }

            @Override
            public void onFailure(RequestError error) {
                view.dismissLoading(null);
            }
        });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onAttach(int resultCode, Context context) {

    }

    @Override
    protected FEEnum.ReplyType getReplyType() {
        // Returns null, so a sendReply issued from this screen sends a null reply type.
        return null;
    }

    /**
     * Returns false for a null or empty list without calling the view. Otherwise it shows the list
     * and returns true.
     */
    private boolean bindRelatedNews(List<RelatedNews> newsList) {
        boolean hasRelatedNews = true;
        if (MiscUtils.isCollectionEmpty(newsList)) {
            hasRelatedNews = false;
        } else {
            this.view.showRelatedNews(newsList);
        }
        return hasRelatedNews;
    }
}
