/*
 * Lists the records returned for one asset, identified by the masterkey argument, in the shared
 * recycler-list fragment. The list request is built once from that argument and reused. If the
 * last record in a response has a dynamic type id other than "4", a placeholder record is appended
 * before the rows reach AssetDetailCycleAdapter. The recycler view background is set to white once
 * the view is ready.
 */
package cn.renvetia.function.asset;

import android.graphics.Color;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.asset.adapter.AssetDetailCycleAdapter;
import cn.renvetia.model.protocol.asset.AssetDetailCycleRequest;
import cn.renvetia.model.protocol.asset.AssetDetailCycleResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class AssetDetailCycleFragment extends BaseRecyclerViewFragment {
    private AssetDetailCycleResponse response;
    private AssetDetailCycleRequest request;

    public static AssetDetailCycleFragment newInstance(String masterkey) {
        AssetDetailCycleFragment fragment = new AssetDetailCycleFragment();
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
        // Created on the first call and returned on every later load, so the masterkey is read
        // from the arguments only once.
        if (request == null) {
            request = new AssetDetailCycleRequest();
            request.setMasterkey(getArguments().getString("masterkey"));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return AssetDetailCycleResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new AssetDetailCycleAdapter(getActivity());
    }

    /**
     * 将List从ResponseContent中解析出来
     *
     * @param responseContent 数据
     * @return 列表数据
     */
    @Override
    public List parseList(ResponseContent responseContent) {
        response = (AssetDetailCycleResponse) responseContent;
        List<AssetDetailCycleResponse.ListBean> list = response.getList();
        // A null or empty list skips the check and is returned unchanged.
        if (list != null && list.size() != 0) {
            if (!"4".equals(list.get(list.size() - 1).getDynamicTypeId())) {
                //最后一条的类型不是"4"时，在末尾补一条
                AssetDetailCycleResponse.ListBean bean = new AssetDetailCycleResponse.ListBean();
                bean.setCreateTime("time");
                bean.setDynamicType("叶子");
                response.getList().add(bean);
            }
        }
        return response.getList();
    }
}
