/*
 * Lists part-time companies through the base list fragment and, when one is tapped, asks the
 * server to switch to that company. The base class drives loading: it takes the request from
 * createListRequest, reads the reply as the class from getListResponseClass, and hands parseList's
 * result to the adapter made in createAdapter. A row tap reaches onItemClick through the adapter's
 * listener, which sends an operation request. onResponse then checks the reply, posts a
 * CompanyChangeEvent with the chosen name and closes the hosting activity.
 */
package cn.renvetia.function.parttimer;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.parttimer.adapter.CompanyListAdapter;
import cn.renvetia.model.entity.eventbus.CompanyChangeEvent;
import cn.renvetia.model.protocol.parttimer.ParttimeCompanyListRequest;
import cn.renvetia.model.protocol.parttimer.ParttimeCompanyListResponse;
import cn.renvetia.model.protocol.parttimer.ParttimeOperationRequest;
import cn.renvetia.model.protocol.parttimer.ParttimeOperationResponse;
import cn.renvetia.support.util.ToastUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CompanyListFragment extends BaseRecyclerViewFragment implements CompanyListAdapter.OnItemClickListener {
    private ParttimeCompanyListRequest companyListRequest;
    private ParttimeCompanyListResponse companyListResponse;
    CompanyListAdapter adapter;
    ParttimeOperationRequest operationRequest;

    public static CompanyListFragment newInstance() {
        return new CompanyListFragment();
    }

    @Override
    public RequestContent createListRequest() {
        // Built once and reused for every reload, so any paging state the base class keeps on it
        // carries over.
        if (companyListRequest == null) {
            companyListRequest = new ParttimeCompanyListRequest();
        }
        return companyListRequest;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return ParttimeCompanyListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new CompanyListAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // Keeps the last list reply; only its list is handed back to the base class.
        companyListResponse = (ParttimeCompanyListResponse) responseContent;
        return companyListResponse.getList();
    }

    @Override
    public void onItemClick(ParttimeCompanyListResponse.ListBean item) {
        // One operation request is reused, and each tap overwrites its fields, so onResponse
        // always reads the name from the most recent tap.
        if (operationRequest == null) {
            operationRequest = new ParttimeOperationRequest();
        }
        operationRequest.setUnitName(item.getName());
        operationRequest.setChangeUnitcode(item.getUnitCode());
        sendRequest(operationRequest, ParttimeOperationResponse.class);
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        // Super runs first so the base class still handles list replies; only operation replies
        // get the extra handling below.
        super.onResponse(request, response);
        if (request instanceof ParttimeOperationRequest) {
            ParttimeOperationResponse operationResponse = (ParttimeOperationResponse) response;
            // Only the exact string "YES" counts as success; any other value, null included, shows
            // no toast and leaves the screen open.
            if ("YES".equals(operationResponse.getDetail().getChangeSuccess())) {
                ToastUtils.showToast(operationResponse.getDetail().getInformation());

                CompanyChangeEvent event = new CompanyChangeEvent();
                // The name comes from the request rather than the reply, so it is the name of the
                // last tapped item.
                event.setCompanyName(operationRequest.getUnitName());
                EventBus.getDefault().post(event);
                getActivity().finish();
            }
        }
    }
}
