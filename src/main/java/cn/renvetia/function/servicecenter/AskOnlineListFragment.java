/*
 * Shows the online question list through the list hooks of BaseRecyclerViewFragment, and adds a
 * keyword search that edits the one reused request and then reloads.
 */
package cn.renvetia.function.servicecenter;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.servicecenter.adapter.ServiceAskOnlineListAdapter;
import cn.renvetia.model.protocol.servicecenter.ServiceAskOnlineListRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceAskOnlineListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class AskOnlineListFragment extends BaseRecyclerViewFragment {
    private ServiceAskOnlineListRequest request;
    private ServiceAskOnlineListAdapter adapter;
    private ServiceAskOnlineListResponse response;

    public static AskOnlineListFragment newInstance() {
        return new AskOnlineListFragment();
    }



    @Override
    public RequestContent createListRequest() {
        // Created once and reused, so the search key set by search stays in effect for every later
        // reload.
        if(request == null){
            request = new ServiceAskOnlineListRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return ServiceAskOnlineListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new ServiceAskOnlineListAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // The cast relies on getListResponseClass naming this response type.
        response = (ServiceAskOnlineListResponse) responseContent;
        return response.getList();
    }

    /**
     * Needs createListRequest to have run first, since it writes straight to the request field; it
     * then calls refresh to load again with the new key.
     */
    public void search(String keyWord){
        request.setSearchKey(keyWord);
        refresh();
    }
}
