/*
 * Lists tracking records filtered by a single track method id passed as an argument. The list
 * request is built once from that id and then reused. While the fragment exists it is registered
 * on the default EventBus and reloads the whole list on every TrackAddEvent.
 */
package cn.renvetia.function.business;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.business.adapter.TrackInfoAdapter;
import cn.renvetia.model.entity.eventbus.TrackAddEvent;
import cn.renvetia.model.protocol.business.EnterpriseMainTrackListRequest;
import cn.renvetia.model.protocol.business.EnterpriseMainTrackListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainTrackListFragment extends BaseRecyclerViewFragment {
    private EnterpriseMainTrackListRequest mainTrackRequest;
    private EnterpriseMainTrackListResponse mainTrackResponse;
    private static String typeKey = "type";
    private static String idKey = "id";
    private static String methodIdKey = "methodId";

    /**
     * Stores the id under methodIdKey, where createListRequest reads it back as the track method.
     */
    public static MainTrackListFragment newInstance(String methodId) {
        MainTrackListFragment fragment = new MainTrackListFragment();
        Bundle b = new Bundle();
        b.putString(methodIdKey, methodId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public RequestContent createListRequest() {
        // Built on the first call only, so every later reload uses the same method id.
        if (mainTrackRequest == null) {
            mainTrackRequest = new EnterpriseMainTrackListRequest();
            mainTrackRequest.setTrackMethod(getArguments().getString(methodIdKey));
        }
        return mainTrackRequest;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return EnterpriseMainTrackListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new TrackInfoAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent response) {
        mainTrackResponse = (EnterpriseMainTrackListResponse) response;
        return mainTrackResponse.getList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so the bus stops delivering events once
        // the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(TrackAddEvent event) {
        refresh();
    }
}
