/*
 * Lists trademark records for one item, whose id is passed to newInstance and sent as the
 * request's qid. The base fragment gets the cached request from createListRequest and parses the
 * reply as IndustryTradeMarkListResponse. It then shows the list from parseList through the
 * IndustryTradeMarkAdapter made in createAdapter.
 */
package cn.renvetia.function.industry;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.industry.adapter.IndustryTradeMarkAdapter;
import cn.renvetia.model.protocol.industry.IndustryTradeMarkListRequest;
import cn.renvetia.model.protocol.industry.IndustryTradeMarkListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class IndustryTradeMarkFragment extends BaseRecyclerViewFragment {

    /**
     * Argument key that newInstance writes and createListRequest reads.
     */
    private static String ARG_ID = "id";
    private IndustryTradeMarkListRequest request;
    private IndustryTradeMarkListResponse response;


    IndustryTradeMarkAdapter adapter;

    public IndustryTradeMarkFragment() {

    }

    /**
     * The id must be supplied this way; createListRequest reads it from getArguments() when it
     * first builds the request.
     */
    public static IndustryTradeMarkFragment newInstance(String id) {
        IndustryTradeMarkFragment fm = new IndustryTradeMarkFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fm.setArguments(args);
        return fm;
    }


    @Override
    public RequestContent createListRequest() {
        if(request == null) {
            request = new IndustryTradeMarkListRequest();
            // The id given at creation becomes the request's qid; since the request is cached, it
            // is fixed for the fragment's lifetime.
            request.setQid(getArguments().getString(ARG_ID));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryTradeMarkListResponse.class;
    }


    @Override
    public BaseRecyclerAdapter createAdapter() {
      // Keeps the adapter in a field in addition to returning it.
      adapter = new IndustryTradeMarkAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // Returns the response's list unchanged, so the rows are IndustryTradeMarkVO objects as
        // the adapter expects.
        response = (IndustryTradeMarkListResponse) responseContent;
        return response.getList();

    }


}
