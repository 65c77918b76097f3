/*
 * Fragment showing a recycler list built from a GaSignListRequest, reloaded on every
 * CompetitorAddEvent posted to the default EventBus. Its overrides hand the base fragment the
 * request, the class to parse the reply into, a SignListAdapter for the rows, and the list pulled
 * from the parsed reply. Subscription starts in onCreate and ends in onDestroy.
 */
package cn.renvetia.project.ga;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.model.entity.eventbus.CompetitorAddEvent;
import cn.renvetia.model.protocol.ga.GaSignListRequest;
import cn.renvetia.model.protocol.ga.GaSignListResponse;
import cn.renvetia.project.ga.adapter.SignListAdapter;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GaSignListFragment extends BaseRecyclerViewFragment {

    private GaSignListRequest request;
    private GaSignListResponse response;

    /**
     * Attaches an empty bundle, so getArguments returns a non-null bundle although nothing is
     * stored in it.
     */
    public static GaSignListFragment newInstance() {
        GaSignListFragment fragment = new GaSignListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Balanced by the unregister in onDestroy; the bus holds registered subscribers until they
        // are removed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reloads through the inherited refresh, on the thread that posted the event.
     */
    @Subscribe
    public void onEvent(CompetitorAddEvent event) {
        refresh();
    }

    @Override
    public RequestContent createListRequest() {
        // Lazily created once; every later call returns that same instance.
        if (request == null) {
            request = new GaSignListRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return GaSignListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new SignListAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // The cast is valid because getListResponseClass returns GaSignListResponse.
        response = (GaSignListResponse) responseContent;
        return response.getList();
    }
}
