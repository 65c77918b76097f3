/*
 * Loads one service activity's detail and flattens it into a single recycler list: an optional
 * head entry for appended text, one body entry for applicants, then each comment followed directly
 * by its replies. The base fragment drives the cycle by calling createListRequest,
 * getListResponseClass, createAdapter and parseList. Paging is off, so each load replaces the
 * whole detail. The activity id comes from the host's intent, and the host is cast to
 * ActivityDetailActivity to receive comment clicks and the append text.
 */
package cn.renvetia.function.servicecenter;

import android.graphics.Color;

import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.servicecenter.adapter.ServiceActivityDetailAdapter;
import cn.renvetia.model.entity.servicecenter.ServiceActivityWrap;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityDetailRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityDetailResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailFragment extends BaseRecyclerViewFragment {

    private ServiceActivityDetailAdapter detailAdapter;
    private String actId;
    private ServiceActivityDetailRequest detailRequest;

    @Override protected void onPreCreate() {
        super.onPreCreate();
        actId = getActivity().getIntent().getStringExtra("act_id");
        // The detail arrives as one response, so load-more is disabled.
        setLoadMoreEnabled(false);
    }

    @Override protected void onViewReady() {
        super.onViewReady();
        getRecyclerView().setBackgroundColor(Color.parseColor("#f1f1f1"));
    }

    /**
     * Built once with the id read in onPreCreate and reused on every refresh.
     */
    @Override public RequestContent createListRequest() {
        if (detailRequest == null) {
            detailRequest = new ServiceActivityDetailRequest(actId);
        }
        return detailRequest;
    }

    @Override public Class<? extends ResponseContent> getListResponseClass() {
        return ServiceActivityDetailResponse.class;
    }

    @Override public BaseRecyclerAdapter createAdapter() {
        detailAdapter = new ServiceActivityDetailAdapter(getActivity());
        detailAdapter.setCommentListener((ActivityDetailActivity) getActivity());
        // The adapter is given a page address built from the network host plus this activity id.
        detailAdapter.setUrl(NetworkManager.getInstance().getHost() + "/zhyq/mobile/servicecenter_activity_index.jsp?activityid=" + actId);
        return detailAdapter;
    }

    @Override public List parseList(ResponseContent responseContent) {
        ServiceActivityDetailResponse.DetailBean detailBean = ((ServiceActivityDetailResponse) responseContent).getDetail();
        List list = new ArrayList();

        // The head entry appears only when appends exist; the first append's description is also
        // handed to the activity for its edit button.
        if (detailBean.getActivityAppend().size() > 0) {
            ServiceActivityWrap headWrap = new ServiceActivityWrap(detailBean.getActivityAppend(), 11);
            ((ActivityDetailActivity) getActivity()).setAppendContent(detailBean.getActivityAppend().get(0).getAppendDesc());
            list.add(headWrap);
        }

        ServiceActivityWrap bodyWrap = new ServiceActivityWrap(8, detailBean.getApplyUser());
        list.add(bodyWrap);

        // Example: with appends and two comments having one and zero replies, the list is head,
        // body, comment1, reply, comment2; each kind is built with its own integer (11, 8, 9, 10).
        for (ServiceActivityDetailResponse.DetailBean.CommentBean commentBean : detailBean.getComments()) {
            ServiceActivityWrap commentWrap = new ServiceActivityWrap(9, commentBean);
            list.add(commentWrap);
            for (ServiceActivityDetailResponse.DetailBean.ReplyBean replyBean : commentBean.getReplyList()) {
                ServiceActivityWrap replyWrap = new ServiceActivityWrap(10, replyBean);
                list.add(replyWrap);
            }
        }
        return list;
    }
}
