/*
 * Shows a paged list of project approvals for one enterprise id passed to newInstance. The id
 * travels through the fragment arguments into the request's eid the first time the request is
 * built. parseList casts each IndustryProjectApplyListResponse and returns its list for
 * IndustryProjectListAdapter.
 */
package cn.renvetia.function.industry;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.industry.adapter.IndustryProjectListAdapter;
import cn.renvetia.model.protocol.industry.IndustryProjectApplyHomeRequest;
import cn.renvetia.model.protocol.industry.IndustryProjectApplyListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 项目立项列表
 *
 */

public class ProjectApplyFragment extends BaseRecyclerViewFragment {
    IndustryProjectListAdapter adapter;

    private static String argumentKey = "id";

    private IndustryProjectApplyHomeRequest request;
    private IndustryProjectApplyListResponse response;

    /**
     * Use this factory rather than the constructor, because createListRequest reads the id back
     * from the arguments and getArguments() is null without them.
     */
    public static ProjectApplyFragment newInstance(String id) {
        ProjectApplyFragment fragment = new ProjectApplyFragment();

        Bundle args = new Bundle();
        args.putString(argumentKey, id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public RequestContent createListRequest() {
        // The request is built once and cached, so the argument is read only on the first call.
        if (request == null) {
            request = new IndustryProjectApplyHomeRequest();
            request.setEid(getArguments().getString(argumentKey));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryProjectApplyListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new IndustryProjectListAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        // Any other response type makes this cast throw ClassCastException.
        this.response = (IndustryProjectApplyListResponse) response;
        return this.response.getList();
    }

}
