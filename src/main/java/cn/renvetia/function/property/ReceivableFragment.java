/*
 * Shows receivables for one year as chart rows on a black background, without paging. The year
 * comes from the arguments into a request built once. parseList turns the response's chart list
 * into rows through the adapter's buildChartData, and showDate lets the host switch years, reusing
 * the same request and refreshing only when the year actually changes.
 */
package cn.renvetia.function.property;

import android.graphics.Color;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.ReceivableChartAdapter;
import cn.renvetia.model.protocol.property.PropertyReceivableRequest;
import cn.renvetia.model.protocol.property.PropertyReceivableResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class ReceivableFragment extends BaseRecyclerViewFragment {
    private PropertyReceivableRequest request;
    private PropertyReceivableResponse response;
    ReceivableChartAdapter adapter;

    /**
     * Year of the current request; it stays null until createListRequest first runs.
     */
    private String year;


    public static ReceivableFragment newInstance(String year) {
        ReceivableFragment fragment = new ReceivableFragment();
        Bundle bundle = new Bundle();
        bundle.putString("year", year);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        getRecyclerView().setBackgroundColor(Color.parseColor("#000000"));
        // One request returns the whole year, so load-more is turned off.
        setLoadMoreEnabled(false);
    }

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            year = getArguments().getString("year");
            request = new PropertyReceivableRequest();
            request.setYear(year);
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return PropertyReceivableResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new ReceivableChartAdapter(getActivity());
        // The host must be ReceivableActivity, which receives label events from the adapter.
        adapter.setLabelsListener((ReceivableActivity) getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (PropertyReceivableResponse) responseContent;
        // The rows come from the adapter's conversion of the chart list, not from the raw response
        // list.
        return adapter.buildChartData(response.getDetail().getChartsList());
    }

    public void showDate(String year) {
        // Requires createListRequest to have run, since that sets year and request. Example:
        // asking for year A while A is shown does nothing, and asking for year B updates the
        // request and refreshes.
        if (!this.year.equals(year)) {
            this.year = year;
            request.setYear(year);
            refresh();
        }
    }
}
