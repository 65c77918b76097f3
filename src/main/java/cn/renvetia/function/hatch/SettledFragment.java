/*
 * Lists yearly settlement data for the year passed in as datestr, inside HatchSettledActivity. The
 * request is created once with that year; reloadByDate later overwrites the year on the same
 * request and refreshes. After each response, the fragment tells the host activity whether the
 * list has any rows, so it can show either the list or an empty hint, then hands the full response
 * to the adapter kept in settledAdapter.
 */
package cn.renvetia.function.hatch;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.hatch.adapter.HatchSettledAdapter;
import cn.renvetia.model.protocol.hatch.HatchSettledRequest;
import cn.renvetia.model.protocol.hatch.HatchSettledResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 按年度入孵情况
 */

public class SettledFragment extends BaseRecyclerViewFragment {
    HatchSettledAdapter settledAdapter;
    private HatchSettledRequest request;
    private HatchSettledResponse response;

    public static SettledFragment newInstance(String dateStr) {
        SettledFragment fragment = new SettledFragment();
        Bundle args = new Bundle();
        args.putString("datestr", dateStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new HatchSettledRequest();
            // Only set when the request is first built; later year changes come through
            // reloadByDate instead.
            request.setDatestr(getArguments().getString("datestr"));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return HatchSettledResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        settledAdapter = new HatchSettledAdapter(getActivity());
        return settledAdapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (HatchSettledResponse) responseContent;
        return response.getList();
    }

    /**
     * Needs createListRequest to have run first, since it edits the cached request instead of
     * building a new one; for a picked year such as "2020" the next load asks for that year.
     */
    public void reloadByDate(String year) {
        request.setDatestr(year);
        refresh();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        HatchSettledResponse settledResponse = (HatchSettledResponse) response;
        ((HatchSettledActivity) getActivity()).setListVisible(settledResponse.getList().size() != 0);
        // Runs after the base class handling, passing the whole typed response, not just the
        // parsed list.
        settledAdapter.updateList((HatchSettledResponse) response);
    }
}
