/*
 * Shows the latest question list by filling in the list hooks of BaseRecyclerViewFragment with a
 * request, its response class, an adapter and a list extractor.
 */
package cn.renvetia.function.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.servicecenter.adapter.LatestAskAdapter;
import cn.renvetia.model.protocol.servicecenter.ServiceLatestAskListRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceLatestAskListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class LatestAskListFragment extends BaseRecyclerViewFragment {
    private ServiceLatestAskListRequest request;
    private LatestAskAdapter adapter;
    private ServiceLatestAskListResponse response;


    public static LatestAskListFragment newInstance() {
        return new LatestAskListFragment();
    }



    @Override
    public RequestContent createListRequest() {
        // Built on the first call and reused after that, so every reload sends the same request
        // object.
        if(request == null){
            request = new ServiceLatestAskListRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return ServiceLatestAskListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new LatestAskAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // The cast matches the class named in getListResponseClass, and the parsed response is
        // kept in a field.
        response = (ServiceLatestAskListResponse) responseContent;
        return response.getList();
    }
}
