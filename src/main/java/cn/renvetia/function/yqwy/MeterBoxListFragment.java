/*
 * Lists meter boxes for the type and search_id it was created with, and passes MeterBoxAdapter
 * events to the host activity, which must implement MeterBoxAdapter.MeterListener. The base
 * fragment's load cycle gets one lazily built request from createListRequest. applyFilter changes
 * that same instance and refreshes, so later loads use the new filter.
 */
package cn.renvetia.function.yqwy;

import android.app.Activity;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.yqwy.adapter.MeterBoxAdapter;
import cn.renvetia.model.protocol.yqwy.YqwyMeterListRequest;
import cn.renvetia.model.protocol.yqwy.YqwyMeterListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class MeterBoxListFragment extends BaseRecyclerViewFragment {
    private MeterBoxAdapter adapter;
    private MeterBoxAdapter.MeterListener listener;

    private YqwyMeterListRequest request;
    private YqwyMeterListResponse response;

    public static MeterBoxListFragment newInstance(String type, String id) {
        MeterBoxListFragment fragment = new MeterBoxListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("search_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host without the listener interface makes attaching fail with a
            // ClassCastException.
            listener = (MeterBoxAdapter.MeterListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement YqMeterBoxListAdapter.OnItemClickListener");
        }
    }

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            // Created only once, so the filter set by applyFilter survives later refreshes.
            request = new YqwyMeterListRequest(getArguments().getString("type"), getArguments().getString("search_id"));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return YqwyMeterListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new MeterBoxAdapter(getActivity());
        adapter.setMeterListener(listener);
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (YqwyMeterListResponse) responseContent;
        // Returns the server list as it is, with no header rows added.
        return response.getList();
    }

    /**
     * Needs createListRequest to have run first, since request is only built there.
     */
    public void applyFilter(String choosetype, String typeid) {
        request.setChoosetype(choosetype);
        request.setTypeid(typeid);
        refresh();
    }
}
