/*
 * Lists meter boxes for one type and month. Both values come from newInstance's arguments and are
 * written into the request only when it is first built, so an instance always queries the same
 * type and month. Taps on rows go straight from the adapter to the host activity, which must
 * implement the meter box click listener.
 */
package cn.renvetia.function.property;

import android.app.Activity;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.MeterBoxListAdapter;
import cn.renvetia.model.protocol.property.PropertyMeterBoxListRequest;
import cn.renvetia.model.protocol.property.PropertyMeterBoxListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 按类型和月份查询的表箱列表
 */
public class MeterBoxListFragment extends BaseRecyclerViewFragment {
    private PropertyMeterBoxListRequest request;
    private PropertyMeterBoxListResponse response;
    private MeterBoxListAdapter adapter;


    private MeterBoxListAdapter.OnMeterBoxClickListener listener;

    private int position;

    public static MeterBoxListFragment newInstance(String type, String date) {
        MeterBoxListFragment fragment = new MeterBoxListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (MeterBoxListAdapter.OnMeterBoxClickListener) activity;
        } catch (ClassCastException e) {
            // Because the cast happens here, a host without the click listener fails at attach
            // time rather than at the first tap.
            throw new ClassCastException(activity.toString() + " must implement MeterBoxDateAdapter.OnItemClickListener");
        }
    }

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new PropertyMeterBoxListRequest();
            request.setType(getArguments().getString("type"));
            // The date string is passed through exactly as the caller supplied it to newInstance.
            request.setDate(getArguments().getString("date"));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return PropertyMeterBoxListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new MeterBoxListAdapter(getActivity());
        // listener comes from onAttach, and handing it to the adapter lets row taps reach the host
        // without passing through this fragment.
        adapter.setMeterBoxClickListener(listener);
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // The returned list becomes the adapter's rows, with no filtering here.
        response = (PropertyMeterBoxListResponse) responseContent;
        return response.getList();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
    }


    public void setPosition(int position) {
        this.position = position;
    }
}
