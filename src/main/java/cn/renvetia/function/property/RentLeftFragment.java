/*
 * Lists lease contracts by remaining rental time and reports an area to the host activity. The
 * host, cast in onAttach to the area select listener, gets taps through the adapter and is also
 * called from parseList, which announces the first row's area when the first page loads. The
 * request carries no filters of its own.
 */
package cn.renvetia.function.property;

import android.app.Activity;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.RentLeftAdapter;
import cn.renvetia.model.protocol.property.PropertyRentLeftRequest;
import cn.renvetia.model.protocol.property.PropertyRentLeftResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 租赁合同剩余租赁时间
 */
public class RentLeftFragment extends BaseRecyclerViewFragment {
    private PropertyRentLeftRequest request;
    private PropertyRentLeftResponse response;
    private RentLeftAdapter adapter;
    private RentLeftAdapter.AreaSelectListener listener;


    public static RentLeftFragment newInstance() {
        RentLeftFragment fragment = new RentLeftFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Attaching fails with a ClassCastException if the host lacks the area select
            // listener.
            listener = (RentLeftAdapter.AreaSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement DocTypeAdapter.OnItemClickListener");
        }
    }

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new PropertyRentLeftRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return PropertyRentLeftResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new RentLeftAdapter(getActivity());
        // The same listener serves both row taps and the first-page notice in parseList.
        adapter.setAreaListener(listener);
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (PropertyRentLeftResponse) responseContent;
        // 加载第一页时通知第一项的区域
        if(listener != null && "1".equals(request.getPage()) && !response.getList().isEmpty()){
            listener.onAreaSelected(response.getList().get(0).getAreaId());
        }
        return response.getList();
    }


}
