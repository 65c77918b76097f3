package cn.renvetia.function.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.servicecenter.adapter.ServiceTutorListAdapter;
import cn.renvetia.model.protocol.servicecenter.ServiceTutorListRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceTutorListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * Recycler list of tutors. Loading and refresh come from BaseRecyclerViewFragment.
 */
public class TutorListFragment extends BaseRecyclerViewFragment {
    private ServiceTutorListRequest request;
    private ServiceTutorListAdapter adapter;
    private ServiceTutorListResponse response;

    public static TutorListFragment newInstance() {
        return new TutorListFragment();
    }



    @Override
    public RequestContent createListRequest() {
        // Built once and reused, so the base class gets the same request on every call.
        if(request == null){
            request = new ServiceTutorListRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return ServiceTutorListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new ServiceTutorListAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // The last response is kept in a field, and only its list is returned for display.
        response = (ServiceTutorListResponse) responseContent;
        return response.getList();
    }
}
