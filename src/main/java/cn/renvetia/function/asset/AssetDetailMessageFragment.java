/*
 * Lists the messages returned for one asset, identified by the masterkey argument, in the shared
 * recycler-list fragment. The masterkey passes from newInstance's arguments into a request that
 * createListRequest builds once and reuses. Each response's list goes to AssetDetailMessageAdapter
 * without change, and the recycler view is given a white background when the view is ready.
 */
package cn.renvetia.function.asset;

import android.graphics.Color;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.asset.adapter.AssetDetailMessageAdapter;
import cn.renvetia.model.protocol.asset.AssetDetailMessageRequest;
import cn.renvetia.model.protocol.asset.AssetDetailMessageResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class AssetDetailMessageFragment extends BaseRecyclerViewFragment {
    private AssetDetailMessageResponse response;
    private AssetDetailMessageRequest request;

    /**
     * The "masterkey" key must match the one read in createListRequest.
     */
    public static AssetDetailMessageFragment newInstance(String masterkey) {
        AssetDetailMessageFragment fragment = new AssetDetailMessageFragment();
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
        // Lazily created once, so every load sends the same request object with the same
        // masterkey.
        if (request == null) {
            request = new AssetDetailMessageRequest();
            request.setMasterkey(getArguments().getString("masterkey"));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return AssetDetailMessageResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new AssetDetailMessageAdapter(getActivity());
    }

    /**
     * 将List从ResponseContent中解析出来
     *
     * @param responseContent 数据
     * @return 列表数据
     */
    @Override
    public List parseList(ResponseContent responseContent) {
        // Replaces the previously kept response; the list is passed through as it is.
        response = (AssetDetailMessageResponse) responseContent;
        return response.getList();
    }
}
