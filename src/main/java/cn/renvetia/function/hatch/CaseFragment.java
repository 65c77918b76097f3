/*
 * Lists incubation cases through the shared recycler-list base fragment, with no arguments and a
 * single lazily built HatchCaseRequest that is reused for every load. createAdapter keeps the
 * adapter in caseAdapter so that onResponse can hand it the whole typed response for chart data
 * after the base class has handled it.
 */
package cn.renvetia.function.hatch;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.hatch.adapter.CaseListAdapter;
import cn.renvetia.model.protocol.hatch.HatchCaseRequest;
import cn.renvetia.model.protocol.hatch.HatchCaseResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class CaseFragment extends BaseRecyclerViewFragment {

    CaseListAdapter caseAdapter;

    private HatchCaseRequest request;
    private HatchCaseResponse response;

    public static CaseFragment newInstance() {
        return new CaseFragment();
    }

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new HatchCaseRequest();
        }

        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return HatchCaseResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        caseAdapter = new CaseListAdapter(getActivity());
        return caseAdapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (HatchCaseResponse) responseContent;
        return response.getList();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // Needs createAdapter to have run before the first response, since caseAdapter is only set
        // there; the cast matches the class returned by getListResponseClass.
        caseAdapter.setChartData((HatchCaseResponse) response);
    }
}
