/*
 * Plugs the asset warning list into the shared recycler-list base: a lazily built request, the
 * response class the base parses into, a row adapter, and extraction of the row list from the
 * parsed response.
 */
package cn.renvetia.function.asset;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.asset.adapter.AssetWarningListAdapter;
import cn.renvetia.model.protocol.asset.AssetWarningRequest;
import cn.renvetia.model.protocol.asset.AssetWarningResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class AssetWarningFragment extends BaseRecyclerViewFragment {
    private AssetWarningRequest request;
    private AssetWarningResponse response;

    public static AssetWarningFragment newInstance() {
        return new AssetWarningFragment();
    }

    @Override
    public RequestContent createListRequest() {
        // Kept after the first call so that refreshes reuse one request object.
        if (request == null) {
            request = new AssetWarningRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return AssetWarningResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new AssetWarningListAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // The cast relies on getListResponseClass naming this same type; the parsed response is
        // kept in a field.
        response = (AssetWarningResponse) responseContent;
        return response.getList();
    }
}
