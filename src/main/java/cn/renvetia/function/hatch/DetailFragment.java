/*
 * Shows the detail list for one incubation item, with the id passed through the arguments under
 * the literal key "id". The shared recycler-list base fragment gets a request, response class,
 * adapter and rows from it. The request is built and given its master key only once, then reused
 * unchanged for later loads. onResponse additionally passes the full typed response to the adapter
 * kept in detailAdapter, so chart data can be shown besides the rows.
 */
package cn.renvetia.function.hatch;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.hatch.adapter.DetailListAdapter;
import cn.renvetia.model.protocol.hatch.HatchDetailRequest;
import cn.renvetia.model.protocol.hatch.HatchDetailResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 孵化-详情
 */

public class DetailFragment extends BaseRecyclerViewFragment {

    DetailListAdapter detailAdapter;

    public static DetailFragment newInstance(String id) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        // The key written here must match the literal read back in createListRequest.
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    private HatchDetailRequest request;
    private HatchDetailResponse response;

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new HatchDetailRequest();
            // Set only inside the null check, so the key is fixed by the first call and later
            // calls return the same request untouched.
            request.setMasterKey(getArguments().getString("id"));
        }

        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return HatchDetailResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        detailAdapter = new DetailListAdapter(getActivity());
        return detailAdapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (HatchDetailResponse) responseContent;
        return response.getList();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // detailAdapter is assigned in createAdapter, which therefore has to run before any
        // response arrives.
        detailAdapter.setChartData((HatchDetailResponse) response);
    }
}
