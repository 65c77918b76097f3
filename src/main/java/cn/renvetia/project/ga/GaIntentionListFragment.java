/*
 * Displays a recycler list loaded by a request with no parameters set here, and reloads it when a
 * CompetitorAddEvent arrives on the default EventBus. It overrides the base fragment's hooks to
 * supply the request, the response class, an IntentionListAdapter whose rows can open a form
 * screen, and the list taken from the parsed response. The fragment is subscribed from onCreate
 * until onDestroy.
 */
package cn.renvetia.project.ga;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.model.entity.eventbus.CompetitorAddEvent;
import cn.renvetia.model.protocol.ga.GaIntentionListRequest;
import cn.renvetia.model.protocol.ga.GaIntentionListResponse;
import cn.renvetia.project.ga.adapter.IntentionListAdapter;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GaIntentionListFragment extends BaseRecyclerViewFragment {

    private GaIntentionListRequest request;
    private GaIntentionListResponse response;

    /**
     * Sets an empty argument bundle, so getArguments returns a non-null bundle even though nothing
     * is read from it.
     */
    public static GaIntentionListFragment newInstance() {
        GaIntentionListFragment fragment = new GaIntentionListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay balanced with the unregister in onDestroy; greenrobot EventBus also throws if
        // the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Any CompetitorAddEvent posted while the fragment is registered triggers the inherited
     * refresh, on the posting thread.
     */
    @Subscribe
    public void onEvent(CompetitorAddEvent event) {
        refresh();
    }

    @Override
    public RequestContent createListRequest() {
        // Created on the first call and reused afterwards, so every load sends the same request
        // instance.
        if (request == null) {
            request = new GaIntentionListRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return GaIntentionListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new IntentionListAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // The cast depends on getListResponseClass naming GaIntentionListResponse as the parse
        // target.
        response = (GaIntentionListResponse) responseContent;
        return response.getList();
    }
}
