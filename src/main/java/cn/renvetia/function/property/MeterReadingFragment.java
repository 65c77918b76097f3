/*
 * Lists meter readings for one room, identified by the "roomid" argument. createListRequest reuses
 * the request object but rewrites its master key from the arguments on every call. Row clicks go
 * from the adapter to the host activity's reading click listener, which is obtained in onAttach.
 */
package cn.renvetia.function.property;

import android.app.Activity;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.MeterReadingAdapter;
import cn.renvetia.model.protocol.property.PropertyMeterReadingRequest;
import cn.renvetia.model.protocol.property.PropertyMeterReadingResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class MeterReadingFragment extends BaseRecyclerViewFragment {
    private PropertyMeterReadingRequest request;
    private PropertyMeterReadingResponse response;
    private MeterReadingAdapter adapter;
    private MeterReadingAdapter.OnMeterReadingClickListener listener;


    public static MeterReadingFragment newInstance(String id) {
        MeterReadingFragment fragment = new MeterReadingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomid", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement the reading click listener, or this cast fails.
            listener = (MeterReadingAdapter.OnMeterReadingClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MeterBoxDateAdapter.OnItemClickListener");
        }
    }

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new PropertyMeterReadingRequest();
        }
        // Re-applied on every call, so the request always carries the room from the arguments.
        request.setMasterkey(getArguments().getString("roomid"));
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return PropertyMeterReadingResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new MeterReadingAdapter(getActivity());
        // The adapter gets the listener from onAttach, so the host receives clicks directly.
        adapter.setReadingClickListener(listener);
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (PropertyMeterReadingResponse) responseContent;
        return response.getList();
    }


}
