/*
 * Shows an asset check list in the shared recycler-list fragment, with a header filled from a
 * separate head request. The base class receives an init request (AssetCheckHeadRequest), and its
 * response goes to onInitResponse. It also receives a list request, a response class and an
 * adapter for the rows. The adapter made in createAdapter is kept in checkAdapter so the head
 * response can be bound into its header, while parseList pulls the rows out of each list response.
 */
package cn.renvetia.function.asset;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.asset.adapter.AssetCheckAdapter;
import cn.renvetia.model.protocol.asset.AssetCheckHeadRequest;
import cn.renvetia.model.protocol.asset.AssetCheckHeadResponse;
import cn.renvetia.model.protocol.asset.AssetCheckListRequest;
import cn.renvetia.model.protocol.asset.AssetCheckListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class AssetCheckListFragment extends BaseRecyclerViewFragment {
    /**
     * Built on the first call and returned for every later list load, so any state set on it
     * carries over between loads.
     */
    private AssetCheckListRequest listRequest;
    private AssetCheckListResponse listResponse;
    private AssetCheckHeadResponse headResponse;

    AssetCheckAdapter checkAdapter;

    public static AssetCheckListFragment newInstance() {
        return new AssetCheckListFragment();
    }

    @Override
    protected RequestContent createInitRequest() {
        return new AssetCheckHeadRequest();
    }

    @Override
    protected Class<? extends ResponseContent> getInitResponseClass() {
        return AssetCheckHeadResponse.class;
    }

    @Override
    protected void onInitResponse(ResponseContent responseContent) {
        // Kept in a field as well as handed to the adapter header.
        headResponse = (AssetCheckHeadResponse) responseContent;
        // checkAdapter is assigned only in createAdapter, so that method must have run before this
        // one.
        checkAdapter.bindHeader(headResponse);
    }

    @Override
    public RequestContent createListRequest() {
        if (listRequest == null) {
            listRequest = new AssetCheckListRequest();
        }
        return listRequest;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return AssetCheckListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        checkAdapter = new AssetCheckAdapter(getActivity());
        return checkAdapter;
    }

    /**
     * 将List从ResponseContent中解析出来
     *
     * @param responseContent 数据
     * @return 列表数据
     */
    @Override
    public List parseList(ResponseContent responseContent) {
        // Only the latest list response is kept; each call replaces the previous one.
        listResponse = (AssetCheckListResponse) responseContent;
        return listResponse.getList();
    }
}
