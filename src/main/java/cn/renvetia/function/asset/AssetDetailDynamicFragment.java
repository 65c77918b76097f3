/*
 * Lists the records returned for one asset, identified by the masterkey argument, in the shared
 * recycler-list fragment. newInstance stores the masterkey, and createListRequest copies it into a
 * request that is built once and reused for every load. parseList hands the response's list to
 * AssetDetailDynamicAdapter unchanged, and the recycler view background is set to white once the
 * view is ready.
 */
package cn.renvetia.function.asset;

import android.graphics.Color;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.asset.adapter.AssetDetailDynamicAdapter;
import cn.renvetia.model.protocol.asset.AssetDetailDynamicRequest;
import cn.renvetia.model.protocol.asset.AssetDetailDynamicResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class AssetDetailDynamicFragment extends BaseRecyclerViewFragment {
    private AssetDetailDynamicResponse response;
    private AssetDetailDynamicRequest request;

    /**
     * The "masterkey" key must match the one read in createListRequest.
     */
    public static AssetDetailDynamicFragment newInstance(String masterkey) {
        AssetDetailDynamicFragment fragment = new AssetDetailDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("masterkey", masterkey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        getRecyclerView().setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public RequestContent createListRequest() {
        // Built on the first call only; later loads and refreshes reuse the same request and
        // masterkey.
        if (request == null) {
            request = new AssetDetailDynamicRequest();
            request.setMasterkey(getArguments().getString("masterkey"));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return AssetDetailDynamicResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new AssetDetailDynamicAdapter(getActivity());
    }

    /**
     * 将List从ResponseContent中解析出来
     *
     * @param responseContent 数据
     * @return 列表数据
     */
    @Override
    public List parseList(ResponseContent responseContent) {
        // Only the latest response is kept, and its list is returned as it is, including when it
        // is null.
        response = (AssetDetailDynamicResponse) responseContent;


        return response.getList();
    }
}
