/*
 * Supplies the repair-list screen to the shared recycler-list base. It gives the base a request
 * object, the response class to parse into, an adapter for the rows, and a way to pull the row
 * list out of a parsed response. The base calls these hooks, and this class keeps only the request
 * and the last response.
 */
package cn.renvetia.function.asset;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.asset.adapter.AssetRepairAdapter;
import cn.renvetia.model.protocol.asset.AssetRepairListRequest;
import cn.renvetia.model.protocol.asset.AssetRepairListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 维修列表
 */

public class AssetRepairListFragment extends BaseRecyclerViewFragment {
    private AssetRepairListRequest request;
    private AssetRepairListResponse response;

    public static AssetRepairListFragment newInstance() {
        return new AssetRepairListFragment();
    }

    @Override
    public RequestContent createListRequest() {
        // Created on the first call and reused afterwards, so every later list load sends the same
        // request object.
        if (request == null) {
            request = new AssetRepairListRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return AssetRepairListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new AssetRepairAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (AssetRepairListResponse) responseContent;
        return response.getList();
    }
}
