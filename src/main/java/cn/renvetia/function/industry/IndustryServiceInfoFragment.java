/*
 * Lists service information for one item, identified by the id passed to newInstance and sent as
 * the request's eid. The base fragment asks createListRequest for a cached request and parses the
 * reply into the class from getListResponseClass. It passes the reply to parseList, whose list
 * feeds the IndustryServiceInfoAdapter built in createAdapter.
 */
package cn.renvetia.function.industry;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.industry.adapter.IndustryServiceInfoAdapter;
import cn.renvetia.model.protocol.industry.IndustryServiceInfoRequest;
import cn.renvetia.model.protocol.industry.IndustryServiceInfoResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class IndustryServiceInfoFragment extends BaseRecyclerViewFragment {
    /**
     * Bundle key shared by newInstance, which writes the id, and createListRequest, which reads
     * it.
     */
    private static String ARG_ID = "id";
    private IndustryServiceInfoRequest request;
    private IndustryServiceInfoResponse response;
    IndustryServiceInfoAdapter adapter;

    public IndustryServiceInfoFragment() {

    }

    /**
     * Stores the id in the arguments so that it survives fragment re-creation, and
     * createListRequest can find it later.
     */
    public static IndustryServiceInfoFragment newInstance(String id) {
        IndustryServiceInfoFragment fm = new IndustryServiceInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fm.setArguments(args);
        return fm;
    }


    @Override
    public RequestContent createListRequest() {
        // Built on the first call only, so the eid stays the one given at creation across
        // refreshes and page loads.
        if(request == null) {
            request = new IndustryServiceInfoRequest();
            request.setEid(getArguments().getString(ARG_ID));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryServiceInfoResponse.class;
    }


    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Keeps the adapter in a field as well as returning it to the base class.
        adapter = new IndustryServiceInfoAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // The cast depends on getListResponseClass returning IndustryServiceInfoResponse, so the
        // two must be changed together.
        response = (IndustryServiceInfoResponse) responseContent;
        return  response.getList();
    }


}
