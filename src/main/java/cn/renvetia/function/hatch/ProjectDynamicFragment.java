/*
 * Loads the dynamics list for one incubation project whose id is passed through the fragment
 * arguments under ID_KEY. It supplies the shared recycler-list base fragment with a request, the
 * response class, a HatchDynamicRecyclerAdapter and the parsed rows. The request object is created
 * once, but the id is copied into it again each time a request is asked for. parseList keeps the
 * typed response in a field and returns its list.
 */
package cn.renvetia.function.hatch;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.hatch.adapter.HatchDynamicRecyclerAdapter;
import cn.renvetia.model.protocol.hatch.HatchProjectDynamicListRequest;
import cn.renvetia.model.protocol.hatch.HatchProjectDynamicListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 孵化-项目动态
 */

public class ProjectDynamicFragment extends BaseRecyclerViewFragment {
    private static String ID_KEY = "id";

    public static ProjectDynamicFragment newInstance(String id) {
        ProjectDynamicFragment fragment = new ProjectDynamicFragment();
        Bundle args = new Bundle();
        args.putString(ID_KEY, id);
        fragment.setArguments(args);
        return fragment;
    }

    private HatchProjectDynamicListRequest request;
    private HatchProjectDynamicListResponse response;

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new HatchProjectDynamicListRequest();
        }

        // Copying on every call keeps the reused request's master key in step with the arguments.
        request.setMasterKey(getArguments().getString(ID_KEY));

        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return HatchProjectDynamicListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new HatchDynamicRecyclerAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (HatchProjectDynamicListResponse) responseContent;
        return response.getList();
    }
}
