/*
 * Shows one year of receivables as a histogram inside a BaseRecyclerViewFragment. The year comes
 * from the arguments and goes into a request built on first use. parseList turns the reply's chart
 * list into histogram rows through the adapter. showDate lets the host switch the year, which
 * changes the cached request and reloads. Labels report to the host activity, which must be a
 * YqReceivableActivity.
 */
package cn.renvetia.function.yqwy;

import android.graphics.Color;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.yqwy.adapter.HistogramAdapter;
import cn.renvetia.model.protocol.yqwy.YqwyReceivableRequest;
import cn.renvetia.model.protocol.yqwy.YqwyReceivableResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class ReceivableFragment extends BaseRecyclerViewFragment {


    HistogramAdapter receivableAdapter;
    private YqwyReceivableRequest request;
    private YqwyReceivableResponse response;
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
        // Load-more is switched off because every reply carries the whole chart for the year.
        getRecyclerView().setBackgroundColor(Color.parseColor("#000000"));
        setLoadMoreEnabled(false);
    }

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            // year and request are first set here, so showDate works only after the first
            // createListRequest.
            year = getArguments().getString("year");
            request = new YqwyReceivableRequest();
            request.setYear(year);
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return YqwyReceivableResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        receivableAdapter = new HistogramAdapter(getActivity());
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        receivableAdapter.setLabelListener((YqReceivableActivity) getActivity());
        return receivableAdapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        this.response = (YqwyReceivableResponse) response;
        // Uses receivableAdapter, so createAdapter must have run before the first reply arrives.
        return receivableAdapter.buildHistogramItems(this.response.getDetail().getChartsList());
    }

    public void showDate(String date) {
        // Reloads only on a change: with year "2019", showDate("2019") does nothing, while
        // showDate("2020") updates the field and the cached request, then refreshes.
        if (!year.equals(date)) {
            year = date;
            request.setYear(date);
            refresh();
        }
    }
}
