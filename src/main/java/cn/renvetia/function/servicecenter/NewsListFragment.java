/*
 * Shows a news or announcement list chosen by a type argument, and lets the user send a read
 * reminder for an announcement. Type "1" gets an announcement adapter that reports item clicks
 * back to this fragment, and any other type gets a plain news adapter. A click sends a remind
 * request, and a successful reply shows a toast and reloads the list.
 */
package cn.renvetia.function.servicecenter;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.servicecenter.adapter.NewsListAdapter;
import cn.renvetia.function.servicecenter.adapter.ServiceAnnouncementListAdapter;
import cn.renvetia.model.protocol.servicecenter.ServiceNewsListRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceNewsListResponse;
import cn.renvetia.model.protocol.servicecenter.ServiceNoticeRemindRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceNoticeRemindResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.util.ToastUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class NewsListFragment extends BaseRecyclerViewFragment implements ServiceAnnouncementListAdapter.ItemClickListener {

    private ServiceNewsListRequest request;
    private ServiceNewsListResponse response;
    private ServiceNoticeRemindRequest remindRequest;

    public static NewsListFragment newInstance(String type) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new ServiceNewsListRequest();
            request.setType(getArguments().getString("type"));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return ServiceNewsListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The type argument picks the adapter, and only the announcement adapter is given this
        // fragment as its click listener.
        if ("1".equals(getArguments().getString("type"))) {
            ServiceAnnouncementListAdapter adapter = new ServiceAnnouncementListAdapter(getActivity());
            adapter.setItemClickListener(this);
            return adapter;
        } else {
            return new NewsListAdapter(getActivity());
        }

    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (ServiceNewsListResponse) responseContent;
        return response.getList();
    }

    @Override
    public void onItemClick(ServiceNewsListResponse.ListBean item) {
        // One remind request is kept, and only its notice key changes between clicks, taken from
        // the clicked item's master key.
        if (null == remindRequest) {
            remindRequest = new ServiceNoticeRemindRequest(item.getMasterKey());
        } else {
            remindRequest.setNoticeKey(item.getMasterKey());
        }
        sendRequest(remindRequest, ServiceNoticeRemindResponse.class);
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // Other responses go only to super; this branch handles the remind reply, and only a
        // result that StringUtils.isSameNonEmpty matches to "SUCCESS" shows the toast and calls
        // refresh.
        if (request instanceof ServiceNoticeRemindRequest) {
            ServiceNoticeRemindResponse res = (ServiceNoticeRemindResponse) response;
            if (StringUtils.isSameNonEmpty("SUCCESS", res.getDetail().getIsSuccess())) {
                ToastUtils.showToast("已催阅");
                refresh();
            }
        }
    }
}
