/*
 * Loads one track's detail with two requests and flattens the result into typed rows for
 * BusinessTrackDetailAdapter. The base fragment is driven by overrides: the init request's head
 * response goes to the adapter's bindHead, and the list request's body response goes through
 * parseList. Both requests use the trackId read from the host activity's intent in onPreCreate.
 * parseList builds the rows in this order: an attachment title, the attachment rows, a comment
 * title, then each comment followed by its replies. getDetailAdapter hands the adapter to the
 * activity so it can attach click listeners.
 */
package cn.renvetia.function.business;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.business.adapter.BusinessTrackDetailAdapter;
import cn.renvetia.model.entity.business.BusinessCommentVO;
import cn.renvetia.model.entity.business.BusinessFileVO;
import cn.renvetia.model.entity.business.BusinessReplyVO;
import cn.renvetia.model.entity.business.BusinessTrackWrapVO;
import cn.renvetia.model.protocol.business.EnterpriseTrackDetailBodyRequest;
import cn.renvetia.model.protocol.business.EnterpriseTrackDetailBodyResponse;
import cn.renvetia.model.protocol.business.EnterpriseTrackDetailHeadRequest;
import cn.renvetia.model.protocol.business.EnterpriseTrackDetailHeadResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟踪方式详情
 */
public class BusinessTrackDetailFragment extends BaseRecyclerViewFragment {

    /**
     * The host activity's "trackId" extra; both the head and the body request are built from it.
     */
    private String trackId;

    // 头部类
    private EnterpriseTrackDetailHeadResponse headResponse;
    //数据
    private BusinessTrackDetailAdapter detailAdapter;

    @Override
    protected void onPreCreate() {
        super.onPreCreate();

        // Read through getActivity, so it needs the fragment to be attached to its activity.
        trackId = getActivity().getIntent().getStringExtra("trackId");

        // Load-more is off; every row comes from the single body response.
        setLoadMoreEnabled(false);
    }

    @Override
    protected RequestContent createInitRequest() {
        return new EnterpriseTrackDetailHeadRequest(trackId);
    }

    @Override
    protected Class<? extends ResponseContent> getInitResponseClass() {
        return EnterpriseTrackDetailHeadResponse.class;
    }

    @Override
    protected void onInitResponse(ResponseContent response) {
        // The cast matches getInitResponseClass; keeping the head response in this field leaves it
        // available after binding.
        headResponse = (EnterpriseTrackDetailHeadResponse) response;
        // detailAdapter is the instance made in createAdapter.
        detailAdapter.bindHead(headResponse);
    }

    @Override
    public RequestContent createListRequest() {

        return new EnterpriseTrackDetailBodyRequest(trackId);
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return EnterpriseTrackDetailBodyResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The same instance is kept in detailAdapter; getDetailAdapter and onInitResponse return
        // null or fail until this has run.
        detailAdapter = new BusinessTrackDetailAdapter(getActivity());
        return detailAdapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        // Example: 2 attachments and 1 comment with 2 replies give 7 rows. These are the
        // attachment title, 2 attachment items, the comment title, the comment and its 2 replies.
        List<BusinessTrackWrapVO> listData = new ArrayList<>();
        EnterpriseTrackDetailBodyResponse bodyResponse = (EnterpriseTrackDetailBodyResponse) response;

        // 附件头
        BusinessTrackWrapVO wrapVO = new BusinessTrackWrapVO(BusinessTrackWrapVO.TYPE_ATTACHMENT_TITLE);
        // The title's count comes from getAttaCounts, not from the list size, and the title row is
        // added even when there are no attachments.
        wrapVO.setAccachement_count(bodyResponse.getAttaCounts());
        listData.add(wrapVO);

        // A null or empty attachment list adds no item rows, but the comment title still follows.
        if (bodyResponse.getAttaUrlList() != null && bodyResponse.getAttaUrlList().size() != 0) {
            // 附件
            List<BusinessFileVO> accachementList = bodyResponse.getAttaUrlList();
            BusinessTrackWrapVO fileWrapVO;
            for (BusinessFileVO file : accachementList) {
                fileWrapVO = new BusinessTrackWrapVO(BusinessTrackWrapVO.TYPE_ATTACHMENT_ITEM);
                fileWrapVO.setFileVO(file);
                listData.add(fileWrapVO);

            }
        }

        // 评论者评论title
        BusinessTrackWrapVO commentTitleWrapVO = new BusinessTrackWrapVO(BusinessTrackWrapVO.TYPE_COMMENT_TITLE);
        // The comment title is always added and shows getCommentCounts, whether or not any
        // comments are present.
        commentTitleWrapVO.setComnent_count(bodyResponse.getCommentCounts());
        listData.add(commentTitleWrapVO);

        // 评论者评论
        if (bodyResponse.getCommentList() != null && bodyResponse.getCommentList().size() != 0) {
            List<BusinessCommentVO> commentList = bodyResponse.getCommentList();
            BusinessTrackWrapVO commentWrapVO;
            for (BusinessCommentVO comment : commentList) {
                commentWrapVO = new BusinessTrackWrapVO(BusinessTrackWrapVO.TYPE_COMMENT_ITEM);
                commentWrapVO.setCommentVO(comment);
                listData.add(commentWrapVO);

                // 评论回复
                if (comment.getReplyList() != null && comment.getReplyList().size() != 0) {
                    List<BusinessReplyVO> replyList = comment.getReplyList();
                    BusinessTrackWrapVO replyWrapVO;
                    for (BusinessReplyVO replyVO : replyList) {
                        replyWrapVO = new BusinessTrackWrapVO(BusinessTrackWrapVO.TYPE_REPLY_ITEM);
                        replyWrapVO.setReplyVO(replyVO);
                        listData.add(replyWrapVO);

                    }
                }
            }
        }
        return listData;
    }

    /**
     * The activity's onCreate calls this, so it depends on createAdapter having already run.
     */
    public BusinessTrackDetailAdapter getDetailAdapter() {

        return detailAdapter;

    }

}
