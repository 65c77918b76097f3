/*
 * Lists follow-up records through BaseRecyclerViewFragment, which drives the loading. The base
 * class asks this fragment for the request, the response class and the adapter, then uses
 * parseList to pull rows out of each response. A CompetitorAddEvent on the default EventBus
 * triggers a reload.
 */
package cn.renvetia.project.ga;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.model.entity.eventbus.CompetitorAddEvent;
import cn.renvetia.model.protocol.ga.GaFollowUpListRequest;
import cn.renvetia.model.protocol.ga.GaFollowUpListResponse;
import cn.renvetia.project.ga.adapter.FollowUpAdapter;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FollowUpFragment extends BaseRecyclerViewFragment {
    private GaFollowUpListRequest request;
    private GaFollowUpListResponse response;

    public static FollowUpFragment newInstance() {
        FollowUpFragment fragment = new FollowUpFragment();
        Bundle args = new Bundle();
        // An empty bundle is attached; no arguments are read.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so events only reach the fragment between
        // creation and destruction.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(CompetitorAddEvent event) {
        // Reloads on every CompetitorAddEvent, regardless of its content.
        refresh();
    }

    @Override
    public RequestContent createListRequest() {
        // Lazily created and then reused by every load and refresh.
        if (request == null) {
            request = new GaFollowUpListRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return GaFollowUpListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The adapter uses the host activity as its context.
        return new FollowUpAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // Safe to cast only because getListResponseClass returns this class. The last response
        // stays in the field.
        response = (GaFollowUpListResponse) responseContent;
        return response.getList();
    }
}
