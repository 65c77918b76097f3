/*
 * Shows the follow-up list in a BaseRecyclerViewFragment, using a request that takes no arguments
 * and is created once, then reused on each load. The base class calls createListRequest,
 * getListResponseClass, createAdapter and parseList. parseList keeps the reply and returns its
 * list as the rows.
 */
package cn.renvetia.function.business;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.business.adapter.FollowUpAdapter;
import cn.renvetia.model.protocol.business.EnterpriseFollowUpListRequest;
import cn.renvetia.model.protocol.business.EnterpriseFollowUpListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * @Description 跟进
 */
public class FollowUpListFragment extends BaseRecyclerViewFragment {

    /**
     * No Bundle is set, since nothing in this fragment reads arguments.
     */
    public static FollowUpListFragment newInstance() {
        return new FollowUpListFragment();
    }

    private EnterpriseFollowUpListRequest request;
    private EnterpriseFollowUpListResponse response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public RequestContent createListRequest() {
        // Created lazily with no fields set, so every load sends the same empty request.
        if (null == request) {
            request = new EnterpriseFollowUpListRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return EnterpriseFollowUpListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new FollowUpAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent response) {
        this.response = (EnterpriseFollowUpListResponse) response;
        return this.response.getList();
    }
}
