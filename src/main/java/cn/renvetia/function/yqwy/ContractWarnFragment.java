/*
 * Supplies the contract-warning list of one building to the BaseRecyclerViewFragment list
 * machinery. newInstance puts the building id into the arguments, createListRequest builds the
 * request from it on first use and reuses it afterwards, and parseList returns the rows of the
 * reply, which the base class parses as the type from getListResponseClass.
 */
package cn.renvetia.function.yqwy;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.yqwy.adapter.ContractWarnAdapter;
import cn.renvetia.model.protocol.yqwy.YqwyContractWarnListRequest;
import cn.renvetia.model.protocol.yqwy.YqwyContractWarnListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class ContractWarnFragment extends BaseRecyclerViewFragment {
    /**
     * Same key is written in newInstance and read in createListRequest.
     */
    private static String BUILDING_ARG = "id";
    ContractWarnAdapter contractAdapter ;
    private YqwyContractWarnListRequest request;
    private YqwyContractWarnListResponse response;

    public static ContractWarnFragment newInstance(String buildingId) {
        ContractWarnFragment fragment = new ContractWarnFragment();
        Bundle args = new Bundle();
        args.putString(BUILDING_ARG,buildingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RequestContent createListRequest() {
        // Cached after the first call; getArguments() is only non-null when the fragment came from
        // newInstance.
        if (request == null) {
            request = new YqwyContractWarnListRequest();
            request.setBuilding(getArguments().getString(BUILDING_ARG));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return YqwyContractWarnListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        contractAdapter = new ContractWarnAdapter(getActivity());
        return contractAdapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        // Safe to cast only because getListResponseClass tells the base to parse into this type.
        this.response = (YqwyContractWarnListResponse)response;
        return this.response.getList();
    }
}
