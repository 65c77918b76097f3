/*
 * Fills one screen from two requests. An init request fetches chart data, which onInitResponse
 * passes to the adapter's header. A list request fetches the yearly rows, which parseList returns.
 * Both results go to the same EnterpriseYearAdapter, built in createAdapter. No arguments are
 * needed, so newInstance just calls the constructor.
 */
package cn.renvetia.function.industry;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.industry.adapter.EnterpriseYearAdapter;
import cn.renvetia.model.protocol.industry.IndustryEnterpriseYearChartRequest;
import cn.renvetia.model.protocol.industry.IndustryEnterpriseYearChartResponse;
import cn.renvetia.model.protocol.industry.IndustryEnterpriseYearListRequest;
import cn.renvetia.model.protocol.industry.IndustryEnterpriseYearListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 企业年度统计
 *
 */

public class EnterpriseYearFragment extends BaseRecyclerViewFragment {
    EnterpriseYearAdapter adapter;

    private IndustryEnterpriseYearChartResponse chartResponse;
    private IndustryEnterpriseYearListResponse response;
    private IndustryEnterpriseYearListRequest request;

    public static EnterpriseYearFragment newInstance() {
        return new EnterpriseYearFragment();
    }

    @Override
    protected RequestContent createInitRequest() {
        // A fresh chart request with no fields set is built on every call, unlike the cached list
        // request.
        IndustryEnterpriseYearChartRequest request = new IndustryEnterpriseYearChartRequest();




        return request;
    }

    @Override
    protected Class<? extends ResponseContent> getInitResponseClass() {
        return IndustryEnterpriseYearChartResponse.class;
    }

    @Override
    protected void onInitResponse(ResponseContent response) {
        chartResponse = (IndustryEnterpriseYearChartResponse) response;

        // Relies on createAdapter having run already, because adapter is assigned only there.
        adapter.updateHeader(chartResponse);


    }

    @Override
    public RequestContent createListRequest() {
        // The list request is created once with no parameters and reused for every later list
        // load.
        if (request == null) {
            request = new IndustryEnterpriseYearListRequest();

        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryEnterpriseYearListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new EnterpriseYearAdapter(getActivity());
        return adapter;

    }

    @Override
    public List parseList(ResponseContent response) {
        this.response = (IndustryEnterpriseYearListResponse) response;
        return this.response.getList();
    }

}
