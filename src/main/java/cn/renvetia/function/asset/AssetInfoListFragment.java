/*
 * Lists assets filtered by two arguments, isfixed and assettype, in the shared recycler-list
 * fragment. newInstance stores both strings, and createListRequest copies them into a request that
 * is built once and reused for every load. parseList passes each response's list straight to
 * AssetInfoAdapter, and the recycler view background is set to white when the view is ready.
 */
package cn.renvetia.function.asset;

import android.graphics.Color;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.asset.adapter.AssetInfoAdapter;
import cn.renvetia.model.protocol.asset.AssetInfoListRequest;
import cn.renvetia.model.protocol.asset.AssetInfoListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class AssetInfoListFragment extends BaseRecyclerViewFragment {
    private AssetInfoListResponse response;
    private AssetInfoListRequest request;

    /**
     * The "isfixed" and "assettype" keys must match those read in createListRequest; both values
     * go to the request as strings.
     */
    public static AssetInfoListFragment newInstance(String isFixed, String assetType) {
        AssetInfoListFragment fragment = new AssetInfoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("isfixed", isFixed);
        bundle.putString("assettype", assetType);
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
        // Built on the first call only, so the filters are fixed for the fragment's life and
        // reused on every load.
        if (request == null) {
            request = new AssetInfoListRequest();
            request.setIsfixed(getArguments().getString("isfixed"));
            request.setAssettype(getArguments().getString("assettype"));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return AssetInfoListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new AssetInfoAdapter(getActivity());
    }

    /**
     * 将List从ResponseContent中解析出来
     *
     * @param responseContent 数据
     * @return 列表数据
     */
    @Override
    public List parseList(ResponseContent responseContent) {
        // Keeps only the latest response; its list is returned unchanged.
        response = (AssetInfoListResponse) responseContent;
        return response.getList();
    }
}
