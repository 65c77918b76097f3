/*
 * Shows deals filtered by flow status and comment status, reading both starting values from the
 * arguments given to newInstance. The one request object is kept and changed in place by the
 * search and filter methods. Each of those then reloads through refresh, so every setting stays
 * until it is changed again.
 */
package cn.renvetia.function.servicecenter;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.servicecenter.adapter.ServiceDealListAdapter;
import cn.renvetia.model.protocol.servicecenter.ServiceDealListRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceDealListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class DealListFragment extends BaseRecyclerViewFragment {

    private ServiceDealListRequest request;
    private ServiceDealListAdapter adapter;
    private ServiceDealListResponse response;

    public static DealListFragment newInstance(String type,String sub) {
        DealListFragment fragment = new DealListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("sub",sub);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RequestContent createListRequest() {
        if(request == null){
            request = new ServiceDealListRequest();
            // Arguments are read only when the request is first built; later changes go through
            // the filter methods. A sub value of "全部" is sent as an empty comment status.
            request.setFlowStatus(getArguments().getString("type"));
            request.setCommentStatus("全部".equals(getArguments().getString("sub"))?"":getArguments().getString("sub"));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return ServiceDealListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new ServiceDealListAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (ServiceDealListResponse) responseContent;
        return response.getList();
    }

    public void search(String keyWord){
        request.setSearchKey(keyWord);
        refresh();
    }

    /**
     * Keeps whatever comment status is already set, while filterByFlowStatusResetComment also
     * clears it. These methods and search need createListRequest to have run first, since they
     * write straight to the request field.
     */
    public void filterByFlowStatus(String flowStatus){
        request.setFlowStatus(flowStatus);
        refresh();
    }

    public void filterByFlowStatusResetComment(String flowStatus) {
        request.setFlowStatus(flowStatus);
        request.setCommentStatus("");
        refresh();
    }

    public void filterByCommentStatus(String commentStatus){
        request.setCommentStatus(commentStatus);
        refresh();
    }
}
