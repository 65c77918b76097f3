/*
 * Lists contract warnings for one building. newInstance stores the id under ARG_ID,
 * createListRequest builds the request once with that building, and parseList returns the
 * response's list as the adapter's rows.
 */
package cn.renvetia.function.property;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.PropertyContractWarnAdapter;
import cn.renvetia.model.protocol.property.PropertyContractWarnListRequest;
import cn.renvetia.model.protocol.property.PropertyContractWarnListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class ContractWarnListFragment extends BaseRecyclerViewFragment {
    private PropertyContractWarnListRequest request;
    private PropertyContractWarnListResponse response;
    PropertyContractWarnAdapter adapter;


    /**
     * Bundle key used both when writing the id in newInstance and when reading it in
     * createListRequest.
     */
    private static String ARG_ID = "id";

    public static ContractWarnListFragment newInstance(String id) {
        ContractWarnListFragment fragment = new ContractWarnListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public RequestContent createListRequest() {
        // Built lazily and then reused; later calls return the same object, so the building set
        // here does not change.
        if (request == null) {
            request = new PropertyContractWarnListRequest();
            request.setBuilding(getArguments().getString(ARG_ID));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return PropertyContractWarnListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new PropertyContractWarnAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // The cast type matches the class given by getListResponseClass.
        response = (PropertyContractWarnListResponse) responseContent;
        return response.getList();
    }
}
