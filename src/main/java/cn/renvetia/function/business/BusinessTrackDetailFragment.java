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

    private String trackId;

    // 头部类
    private EnterpriseTrackDetailHeadResponse headResponse;
    //数据
    private BusinessTrackDetailAdapter detailAdapter;

    @Override
    protected void onPreCreate() {
        super.onPreCreate();

        // Both the head and body requests use this id from the host activity's intent.
        trackId = getActivity().getIntent().getStringExtra("trackId");

        // The whole detail arrives in one body response, so there is no paging.
        setLoadMoreEnabled(false);
    }

    @Override
    protected RequestContent createInitRequest() {
        // The init request loads the head; the list request loads attachments and comments.
        return new EnterpriseTrackDetailHeadRequest(trackId);
    }

    @Override
    protected Class<? extends ResponseContent> getInitResponseClass() {
        return EnterpriseTrackDetailHeadResponse.class;
    }

    @Override
    protected void onInitResponse(ResponseContent response) {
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
        detailAdapter = new BusinessTrackDetailAdapter(getActivity());
        return detailAdapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        List<BusinessTrackWrapVO> listData = new ArrayList<>();
        EnterpriseTrackDetailBodyResponse bodyResponse = (EnterpriseTrackDetailBodyResponse) response;

        // 附件头
        BusinessTrackWrapVO wrapVO = new BusinessTrackWrapVO(BusinessTrackWrapVO.TYPE_ATTACHMENT_TITLE);
        wrapVO.setAccachement_count(bodyResponse.getAttaCounts());
        listData.add(wrapVO);

        // A null or empty list adds no rows, but its header row stays.
        if (bodyResponse.getAttaUrlList() != null && bodyResponse.getAttaUrlList().size() != 0) {
            // 附件
            List<BusinessFileVO> accachementList = bodyResponse.getAttaUrlList();
            BusinessTrackWrapVO wrapVO2;
            for (BusinessFileVO file : accachementList) {
                wrapVO2 = new BusinessTrackWrapVO(BusinessTrackWrapVO.TYPE_ATTACHMENT_ITEM);
                wrapVO2.setFileVO(file);
                listData.add(wrapVO2);

            }
        }

        // 评论者评论title
        BusinessTrackWrapVO wrapVO3 = new BusinessTrackWrapVO(BusinessTrackWrapVO.TYPE_COMMENT_TITLE);
        wrapVO3.setComnent_count(bodyResponse.getCommentCounts());
        listData.add(wrapVO3);

        // 评论者评论
        if (bodyResponse.getCommentList() != null && bodyResponse.getCommentList().size() != 0) {
            List<BusinessCommentVO> list2 = bodyResponse.getCommentList();
            BusinessTrackWrapVO wrapVO4;
            for (BusinessCommentVO comment : list2) {
                wrapVO4 = new BusinessTrackWrapVO(BusinessTrackWrapVO.TYPE_COMMENT_ITEM);
                wrapVO4.setCommentVO(comment);
                listData.add(wrapVO4);

                // 评论回复
                if (comment.getReplyList() != null && comment.getReplyList().size() != 0) {
                    List<BusinessReplyVO> list3 = comment.getReplyList();
                    BusinessTrackWrapVO wrapVO5;
                    for (BusinessReplyVO replyVO : list3) {
                        wrapVO5 = new BusinessTrackWrapVO(BusinessTrackWrapVO.TYPE_REPLY_ITEM);
                        wrapVO5.setReplyVO(replyVO);
                        listData.add(wrapVO5);

                    }
                }
            }
        }
        return listData;
    }

    /**
     * Returns the list adapter; the activity uses it to register listeners. It is null until
     * createAdapter has run.
     */
    public BusinessTrackDetailAdapter getDetailAdapter() {

        return detailAdapter;

    }

}
