/*
 * Supplies the contract list of one building to the BaseRecyclerViewFragment list machinery, which
 * drives the calls. The building id is stored in the fragment arguments by newInstance and read
 * back once when createListRequest first builds the request. getListResponseClass names the type
 * the base should parse the reply into, createAdapter makes the row adapter, and parseList hands
 * the reply's rows back to be shown.
 */
package cn.renvetia.function.yqwy;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.yqwy.adapter.ContractManagerAdapter;
import cn.renvetia.model.protocol.yqwy.YqwyContractManagerListRequest;
import cn.renvetia.model.protocol.yqwy.YqwyContractManagerListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class ContractManagerFragment extends BaseRecyclerViewFragment {
    /**
     * Argument key shared by newInstance and createListRequest; both must use the same key or the
     * request goes out with a null building.
     */
    private static String BUILDING_ARG = "id";
    ContractManagerAdapter contractAdapter ;
    private YqwyContractManagerListRequest request;
    private YqwyContractManagerListResponse response;

    public static ContractManagerFragment newInstance(String buildingId) {
        ContractManagerFragment fragment = new ContractManagerFragment();
        Bundle args = new Bundle();
        args.putString(BUILDING_ARG,buildingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RequestContent createListRequest() {
        // Built once and cached, so later loads reuse the same request and the arguments are read
        // only once; the fragment must be created through newInstance or getArguments() returns
        // null here.
        if (request == null) {
            request = new YqwyContractManagerListRequest();
            request.setBuilding(getArguments().getString(BUILDING_ARG));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return YqwyContractManagerListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        contractAdapter = new ContractManagerAdapter(getActivity());
        return contractAdapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        // The cast relies on the base having parsed the reply into the class returned by
        // getListResponseClass.
        this.response = (YqwyContractManagerListResponse)response;
        return this.response.getList();
    }

}
