/*
 * Shows one of two lists from a single type-counts response. newInstance stores a type, which is
 * sent to the server, and an up flag, which is used only on this side. On each load, parseList
 * returns LISTONE from the response detail when the flag is "UP" and LISTTWO otherwise. Rows are
 * drawn by IndustryRuleListAdapter.
 */
package cn.renvetia.function.industry;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.industry.adapter.IndustryRuleListAdapter;
import cn.renvetia.model.protocol.industry.IndustryTypeCountsListRequest;
import cn.renvetia.model.protocol.industry.IndustryTypeCountsListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class IndustryTypeCountsFragment extends BaseRecyclerViewFragment {
    /**
     * Keys for the two fragment arguments; only ARG_TYPE ever goes into the request.
     */
    private static String ARG_TYPE = "type";
    private static String ARG_UP = "up";
    private IndustryTypeCountsListRequest request;
    private IndustryTypeCountsListResponse response;

    IndustryRuleListAdapter adapter;

    public IndustryTypeCountsFragment() {

    }


    /**
     * Two fragments with the same type but different up values request the same data and show
     * different halves of it.
     */
    public static IndustryTypeCountsFragment newInstance(String type, String up) {
        IndustryTypeCountsFragment fm = new IndustryTypeCountsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_UP, up);
        fm.setArguments(args);
        return fm;
    }


    @Override
    public RequestContent createListRequest() {
        if(request == null){
            request = new IndustryTypeCountsListRequest();
            // The request carries only the type; the up flag decides nothing on the server side.
            request.setType(getArguments().getString(ARG_TYPE));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryTypeCountsListResponse.class;
    }


    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new IndustryRuleListAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (IndustryTypeCountsListResponse)responseContent;
        // This is an exact, case-sensitive match, so "up" or null falls through to LISTTWO.
        if("UP".equals(getArguments().getString(ARG_UP))) {
            return response.getDetail().getLISTONE();
        }else {
            return response.getDetail().getLISTTWO();
        }
    }
}
