/*
 * Shows the list of unrented items for one building id. The id is passed through the fragment
 * arguments and set on a request that is built once and reused for every load.
 */
package cn.renvetia.function.property;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.UnRentListAdapter;
import cn.renvetia.model.protocol.property.PropertyUnRentListRequest;
import cn.renvetia.model.protocol.property.PropertyUnRentListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class PropertyUnRentListFragment extends BaseRecyclerViewFragment {
    /**
     * The key under which newInstance stores the id and createListRequest reads it back.
     */
    private static String idArg = "id";

    private PropertyUnRentListRequest request;
    private PropertyUnRentListResponse response;

    public static PropertyUnRentListFragment newInstance(String id){
        PropertyUnRentListFragment fragment = new PropertyUnRentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(idArg, id);
        fragment.setArguments(bundle);
        return fragment;
    }


    UnRentListAdapter adapter;

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new PropertyUnRentListRequest();
            // The id argument is sent as the request's building value.
            request.setBuilding(getArguments().getString(idArg));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return PropertyUnRentListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new UnRentListAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (PropertyUnRentListResponse) responseContent;
        return response.getList();
    }
}
