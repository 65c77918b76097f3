/*
 * Lists lease contracts for one building. newInstance stores the building id in the arguments, and
 * it is copied into the list request the first time the base list fragment asks for one. The
 * response is cast to its contract list type, and its list is handed back as the adapter's rows.
 */
package cn.renvetia.function.property;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.PropertyContractManagerAdapter;
import cn.renvetia.model.protocol.property.PropertyContractManagerListRequest;
import cn.renvetia.model.protocol.property.PropertyContractManagerListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 租赁合同租赁管理
 */
public class ContractManagerListFragment extends BaseRecyclerViewFragment {
    private PropertyContractManagerListRequest request;
    private PropertyContractManagerListResponse response;
    PropertyContractManagerAdapter adapter;

    /**
     * Arguments key for the building id, shared by newInstance and createListRequest.
     */
    private static String ARG_ID = "id";

    public static ContractManagerListFragment newInstance(String id) {
        ContractManagerListFragment fragment = new ContractManagerListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RequestContent createListRequest() {
        // The request is built once and then reused, so the building is read from the arguments
        // only on the first call and stays fixed for this instance.
        if (request == null) {
            request = new PropertyContractManagerListRequest();
            request.setBuilding(getArguments().getString(ARG_ID));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return PropertyContractManagerListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new PropertyContractManagerAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (PropertyContractManagerListResponse) responseContent;
        return response.getList();
    }
}
