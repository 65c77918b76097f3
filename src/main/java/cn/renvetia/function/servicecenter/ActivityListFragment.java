/*
 * Shows the service activity list by filling in the list hooks of BaseRecyclerViewFragment. It
 * supplies one reused request, the response class to parse into, an adapter, and the step that
 * pulls the item list out of a parsed response.
 */
package cn.renvetia.function.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.servicecenter.adapter.ServiceActivityListAdapter;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityListRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceActivityListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class ActivityListFragment extends BaseRecyclerViewFragment {
    private ServiceActivityListRequest request;
    private ServiceActivityListAdapter adapter;
    private ServiceActivityListResponse response;

    public static ActivityListFragment newInstance() {
        return new ActivityListFragment();
    }


    @Override
    public RequestContent createListRequest() {
        // The request is built once and then returned on every later call, so anything set on it
        // stays in effect for later loads.
        if(request == null){
            request = new ServiceActivityListRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return ServiceActivityListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new ServiceActivityListAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // The cast holds because getListResponseClass names this same type; the last response is
        // kept in a field.
        response = (ServiceActivityListResponse) responseContent;
        return response.getList();
    }
}
