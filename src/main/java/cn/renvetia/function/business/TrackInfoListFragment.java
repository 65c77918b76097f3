/*
 * Lists tracking records for one project and one track method, taking all three values from the
 * arguments set by newInstance. The request is created once and reused on reloads. Each response
 * is cast to the track-info list type and unwrapped into rows for a TrackInfoAdapter. The fragment
 * registers on the default EventBus in onCreate, unregisters in onDestroy, and reloads on every
 * TrackAddEvent in between.
 */
package cn.renvetia.function.business;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.business.adapter.TrackInfoAdapter;
import cn.renvetia.model.entity.eventbus.TrackAddEvent;
import cn.renvetia.model.protocol.business.EnterpriseTrackInfoListRequest;
import cn.renvetia.model.protocol.business.EnterpriseTrackInfoListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrackInfoListFragment extends BaseRecyclerViewFragment {

    private EnterpriseTrackInfoListRequest trackInfoRequest;
    private EnterpriseTrackInfoListResponse trackInfoResponse;
    private static String typeKey = "type";
    private static String idKey = "id";
    private static String methodIdKey = "methodId";

    /**
     * Takes the id first, then the type, then the method id; TrackMethodFragment passes them in
     * that order.
     */
    public static TrackInfoListFragment newInstance(String id, String type, String methodId) {
        TrackInfoListFragment fragment = new TrackInfoListFragment();
        Bundle b = new Bundle();
        b.putString(typeKey, type);
        b.putString(idKey, id);
        b.putString(methodIdKey, methodId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public RequestContent createListRequest() {
        // Built on the first call only, so all three filters stay fixed across reloads.
        if (trackInfoRequest == null) {
            trackInfoRequest = new EnterpriseTrackInfoListRequest();
            trackInfoRequest.setIntentionId(getArguments().getString(idKey));
            trackInfoRequest.setProjectType(getArguments().getString(typeKey));
            trackInfoRequest.setTrackMethod(getArguments().getString(methodIdKey));
        }
        return trackInfoRequest;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return EnterpriseTrackInfoListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new TrackInfoAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent response) {
        trackInfoResponse = (EnterpriseTrackInfoListResponse) response;
        return trackInfoResponse.getList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy so events stop arriving once the fragment
        // is destroyed.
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
