/*
 * Shows yearly tax revenue as horizontal bars on a black background. createListRequest fixes the
 * year to the current calendar year when it first runs. parseList hands the raw rows to the
 * adapter's buildHistogramItems, which returns bar data and also fills in the scale header.
 * changeYear swaps the year on the cached request and reloads, so it must only be called after
 * createListRequest has run.
 */
package cn.renvetia.function.industry;

import android.graphics.Color;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.industry.adapter.IndustryTaxRevenueAdapter;
import cn.renvetia.model.protocol.industry.IndustryTaxRevenueRequest;
import cn.renvetia.model.protocol.industry.IndustryTaxRevenueResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.Calendar;
import java.util.List;

public class IndustryTaxRevenueFragment extends BaseRecyclerViewFragment {

    private IndustryTaxRevenueRequest request;
    private IndustryTaxRevenueResponse response;
    /**
     * The year currently requested; changeYear compares against it to skip needless reloads.
     */
    private String year;
    IndustryTaxRevenueAdapter adapter;
    public IndustryTaxRevenueFragment() {

    }

    public static IndustryTaxRevenueFragment newInstance() {
        return new IndustryTaxRevenueFragment();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // A black background behind the histogram rows, set once the RecyclerView exists.
        getRecyclerView().setBackgroundColor(Color.parseColor("#000000"));

    }

    @Override
    public RequestContent createListRequest() {
        if(request == null) {
            // Both year and request are assigned only here, on the first call, and changeYear
            // reads both of them.
            year = Calendar.getInstance().get(Calendar.YEAR) + "";
            request = new IndustryTaxRevenueRequest();
            request.setYear(year);
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryTaxRevenueResponse.class;
    }


    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new IndustryTaxRevenueAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (IndustryTaxRevenueResponse) responseContent;
        // This uses the adapter field, so createAdapter must already have run. Rows come back as
        // HorizontalHistogramData built from the response, not as the response's own objects.
        return adapter.buildHistogramItems(response.getList());
    }

    /**
     * A no-op when the same year is passed in again. Otherwise it updates the cached request in
     * place and calls refresh, so the next load asks for the new year.
     */
    public void changeYear(String year) {
        if(!this.year.equals(year)) {
            this.year = year;
            request.setYear(year);
            refresh();
        }
    }
}
