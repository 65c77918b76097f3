/*
 * Loads one consultation and turns it into a list for ServiceAskDetailAdapter: a body entry copied
 * field by field from the detail, followed by one entry per reply. The base fragment calls
 * createListRequest, getListResponseClass, createAdapter and parseList in its load cycle. The
 * consultation key comes from the host activity's "key" extra, read once when the request is first
 * built.
 */
package cn.renvetia.function.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.servicecenter.adapter.ServiceAskDetailAdapter;
import cn.renvetia.model.entity.servicecenter.ServiceAskWrap;
import cn.renvetia.model.protocol.servicecenter.ServiceAskOnlineDetailRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceAskOnlineDetailResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AskOnlineDetailFragment extends BaseRecyclerViewFragment {

    private ServiceAskDetailAdapter detailAdapter;
    private ServiceAskOnlineDetailRequest request;
    /**
     * Replaced by each parse with the latest response.
     */
    private ServiceAskOnlineDetailResponse response;

    @Override public RequestContent createListRequest() {
        if (request == null) {
            request = new ServiceAskOnlineDetailRequest();
            request.setAskKey(getActivity().getIntent().getStringExtra("key"));
        }
        return request;
    }

    @Override public Class<? extends ResponseContent> getListResponseClass() {
        return ServiceAskOnlineDetailResponse.class;
    }

    @Override public BaseRecyclerAdapter createAdapter() {
        detailAdapter = new ServiceAskDetailAdapter(getActivity());
        return detailAdapter;
    }

    @Override public List parseList(ResponseContent responseContent) {
        response = (ServiceAskOnlineDetailResponse) responseContent;
        ServiceAskOnlineDetailResponse.DetailBean bean = response.getDetail();
        List list = new ArrayList();
        // The body entry gets type 8 and each reply type 9, so the two kinds can be told apart.
        ServiceAskWrap bodyWrap = new ServiceAskWrap();
        bodyWrap.setMasterKey(bean.getMasterKey());
        bodyWrap.setUserName(bean.getUserName());
        bodyWrap.setContent(bean.getContent());
        bodyWrap.setHaveDatas(bean.getHaveDatas());
        bodyWrap.setTitle(bean.getTitle());
        bodyWrap.setIsReply(bean.getIsReply());
        bodyWrap.setCreatTime(bean.getCreatTime());
        bodyWrap.setType(8);
        list.add(bodyWrap);
        // A null or empty reply list yields a list holding only the body entry.
        if (bean.getReplyList() == null || bean.getReplyList().size() == 0) {
            return list;
        } else {
            // Example: three replies give body, reply1, reply2, reply3, and only reply3 is then
            // marked as the last one; this branch runs only with at least one reply, so the final
            // element is always a reply entry.
            for (ServiceAskOnlineDetailResponse.DetailBean.ReplyListBean replyListBean : bean.getReplyList()) {
                ServiceAskWrap replyWrap = new ServiceAskWrap(replyListBean);
                replyWrap.setType(9);
                list.add(replyWrap);
            }
            ((ServiceAskWrap) list.get(list.size() - 1)).getReplyBean().setLastOne(true);
        }
        return list;
    }
}
