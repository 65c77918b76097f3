/*
 * Lists incubation projects filtered by a status string passed to newInstance and stored in the
 * arguments under TYPE_KEY. It gives the shared recycler-list base fragment a request, the
 * response class, a ProjectListAdapter and the parsed rows. The request is built lazily and
 * reused, with its state type refreshed from the arguments on every call. parseList keeps the
 * typed response and returns its list.
 */
package cn.renvetia.function.hatch;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.hatch.adapter.ProjectListAdapter;
import cn.renvetia.model.protocol.hatch.HatchProjectListRequest;
import cn.renvetia.model.protocol.hatch.HatchProjectListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 孵化-项目列表
 */
public class ProjectListFragment extends BaseRecyclerViewFragment {
    private static String TYPE_KEY = "type";

    public static ProjectListFragment newInstance(String status) {
        ProjectListFragment fragment = new ProjectListFragment();
        Bundle args = new Bundle();
        // The argument is named status here but is stored under the "type" key and read back as
        // the request's state type.
        args.putString(TYPE_KEY, status);
        fragment.setArguments(args);
        return fragment;
    }

    private HatchProjectListRequest request;
    private HatchProjectListResponse response;

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new HatchProjectListRequest();
        }

        // Set on every call, so the reused request always carries the status from the arguments.
        request.setStateType(getArguments().getString(TYPE_KEY));

        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return HatchProjectListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new ProjectListAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (HatchProjectListResponse) responseContent;
        return response.getList();
    }
}
