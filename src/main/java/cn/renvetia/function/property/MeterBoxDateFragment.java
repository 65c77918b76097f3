/*
 * Shows the list of meter-reading months without paging and tells the host activity which month to
 * treat as selected once data arrives. The preselected month comes from the "date" argument; when
 * that is present it wins over the list, and otherwise the first returned month is used. The
 * activity listener, cast in onAttach, is given to the adapter for taps and is also called
 * directly from parseList.
 */
package cn.renvetia.function.property;

import android.app.Activity;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.MeterBoxDateAdapter;
import cn.renvetia.model.protocol.property.PropertyMeterBoxDateRequest;
import cn.renvetia.model.protocol.property.PropertyMeterBoxDateResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 抄表月份列表
 */
public class MeterBoxDateFragment extends BaseRecyclerViewFragment {
    private PropertyMeterBoxDateRequest request;
    private PropertyMeterBoxDateResponse response;
    private MeterBoxDateAdapter adapter;
    private MeterBoxDateAdapter.OnDateSelectListener listener;


    public static MeterBoxDateFragment newInstance(String date) {
        MeterBoxDateFragment fragment = new MeterBoxDateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // Load-more is off, so the whole month list comes back in one request.
        setLoadMoreEnabled(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement the date select listener, or attaching throws.
            listener = (MeterBoxDateAdapter.OnDateSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MeterBoxDateAdapter.OnItemClickListener");
        }
    }

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new PropertyMeterBoxDateRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return PropertyMeterBoxDateResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new MeterBoxDateAdapter(getActivity());
        adapter.setDateSelectListener(listener);
        // The adapter marks the argument month as selected; this value may be null or empty when
        // no month was given.
        adapter.setSelectedDate(getArguments().getString("date"));
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (PropertyMeterBoxDateResponse) responseContent;
        if (listener != null) {
            // 有传入月份时：为当前月传 0，否则传 -1；没有时选中列表第一项
            if (StringUtils.isNotEmpty(getArguments().getString("date"))) {
                Date time = new Date();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                String currentMonth = simpleDateFormat.format(time);
                listener.onDateSelected(getArguments().getString("date"), getArguments().getString("date").equals(currentMonth) ? 0 : -1);
            } else if (!response.getList().isEmpty()) {
                listener.onDateSelected(response.getList().get(0), 0);
            }
        }
        return response.getList();
    }


}
