/*
 * Loads the source list for a year into BaseRecyclerViewFragment and shows it through a
 * ChartAdapter. newInstance stores the year under YEAR_ARG. createListRequest copies it into a
 * request built once. updateYear changes that same request and reloads, and parseList returns the
 * reply's rows.
 */
package cn.renvetia.function.yqwy;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.yqwy.adapter.ChartAdapter;
import cn.renvetia.model.protocol.yqwy.YqwySourceListRequest;
import cn.renvetia.model.protocol.yqwy.YqwySourceListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class SourceListFragment extends BaseRecyclerViewFragment {

    private YqwySourceListRequest request;
    private YqwySourceListResponse response;

    /**
     * Public key for the year argument, written by newInstance and read in createListRequest.
     */
    public static String YEAR_ARG = "year";
    private String year;

    ChartAdapter sourceAdapter;

    public static SourceListFragment newInstance(String year) {
        SourceListFragment fragment = new SourceListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(YEAR_ARG, year);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public RequestContent createListRequest() {

        // Created and filled from the arguments only on the first call, so later calls keep any
        // year set through updateYear.
        if (request == null) {
            request = new YqwySourceListRequest();
            year = getArguments().getString(YEAR_ARG);
            request.setYear(year);
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return YqwySourceListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        sourceAdapter = new ChartAdapter(getActivity());
        return sourceAdapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        this.response = (YqwySourceListResponse) response;
        return this.response.getList();
    }

    /**
     * Reloads on every call, even when the year is unchanged, and needs createListRequest to have
     * run first so request is non-null.
     */
    public void updateYear(String year){
        request.setYear(year);
        refresh();
    }

}
