/*
 * Shows the tutor question list through the BaseRecyclerViewFragment list hooks: one reused
 * request, its response class, a list adapter, and the step that takes the items out of a
 * response.
 */
package cn.renvetia.function.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.servicecenter.adapter.TutorAskListAdapter;
import cn.renvetia.model.protocol.servicecenter.ServiceTutorAskListRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceTutorAskListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class TutorAskListFragment extends BaseRecyclerViewFragment {
    private ServiceTutorAskListRequest request;
    private TutorAskListAdapter adapter;
    private ServiceTutorAskListResponse response;

    public static TutorAskListFragment newInstance() {
        return new TutorAskListFragment();
    }



    @Override
    public RequestContent createListRequest() {
        // Created on first use and reused for every later load.
        if(request == null){
            request = new ServiceTutorAskListRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return ServiceTutorAskListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new TutorAskListAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // Casts to the type named in getListResponseClass and keeps the latest response in a field
        // before returning its list.
        response = (ServiceTutorAskListResponse) responseContent;
        return response.getList();
    }
}
