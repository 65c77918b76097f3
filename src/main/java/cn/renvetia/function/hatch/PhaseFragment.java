/*
 * Lists incubation phases through the shared recycler-list base fragment, using one lazily built
 * HatchPhaseRequest with no arguments. The adapter is kept in phaseAdapter so that, once the base
 * class has processed a response, onResponse can give the adapter the whole typed response through
 * setData besides the rows from parseList.
 */
package cn.renvetia.function.hatch;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.hatch.adapter.PhaseListAdapter;
import cn.renvetia.model.protocol.hatch.HatchPhaseRequest;
import cn.renvetia.model.protocol.hatch.HatchPhaseResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class PhaseFragment extends BaseRecyclerViewFragment {

    PhaseListAdapter phaseAdapter;

    private HatchPhaseRequest request;
    private HatchPhaseResponse response;

    public static PhaseFragment newInstance() {
        return new PhaseFragment();
    }

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new HatchPhaseRequest();
        }

        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return HatchPhaseResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        phaseAdapter = new PhaseListAdapter(getActivity());
        return phaseAdapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (HatchPhaseResponse) responseContent;
        return response.getList();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // Depends on createAdapter having set phaseAdapter first; the cast matches
        // getListResponseClass.
        phaseAdapter.setData((HatchPhaseResponse) response);
    }
}
