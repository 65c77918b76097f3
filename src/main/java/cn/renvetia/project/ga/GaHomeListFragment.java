/*
 * Shows one recycler list filtered by a type string given at creation, and reloads it whenever a
 * CompetitorAddEvent is posted on the default EventBus. It overrides the base fragment's hooks to
 * supply four things: a lazily built request carrying that type, the response class to parse into,
 * a HomeListAdapter whose rows open a project panorama screen, and the list taken from the parsed
 * response. Event registration lasts from onCreate to onDestroy.
 */
package cn.renvetia.project.ga;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.model.entity.eventbus.CompetitorAddEvent;
import cn.renvetia.model.protocol.ga.GaHomeListRequest;
import cn.renvetia.model.protocol.ga.GaHomeListResponse;
import cn.renvetia.project.ga.adapter.HomeListAdapter;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GaHomeListFragment extends BaseRecyclerViewFragment {

    /**
     * Built on the first call to createListRequest and reused afterwards, so its view type stays
     * the one read from the arguments then.
     */
    private GaHomeListRequest request;
    private GaHomeListResponse response;
    /**
     * Bundle key under which newInstance stores the type and createListRequest reads it back.
     */
    private static String TYPE_KEY = "type";

    /**
     * Create the fragment through this factory rather than the constructor, because
     * createListRequest reads the type from the arguments set here, and fragment arguments are
     * kept when the framework recreates the fragment.
     */
    public static GaHomeListFragment newInstance(String type) {
        GaHomeListFragment fragment = new GaHomeListFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; the bus keeps a reference to each registered
        // subscriber, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Uses the default thread mode, so the inherited refresh runs on whichever thread posted the
     * event.
     */
    @Subscribe
    public void onEvent(CompetitorAddEvent event) {
        refresh();
    }

    @Override
    public RequestContent createListRequest() {
        // Only the first call reads the arguments; later calls return the same object unchanged.
        if(request == null){
            request = new GaHomeListRequest();
            request.setView_type(getArguments().getString(TYPE_KEY));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return GaHomeListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new HomeListAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // The cast relies on getListResponseClass naming GaHomeListResponse as the class to parse
        // into.
        response = (GaHomeListResponse) responseContent;
        return response.getList();
    }
}
