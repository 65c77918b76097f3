/*
 * Shows the competitor list for one project in a recycler list driven by BaseRecyclerViewFragment.
 * The base class asks this fragment for a request, a response class, an adapter and a way to pull
 * rows from the reply. The request is built once from the type and id arguments given to
 * onInitError, then reused. The fragment listens on the default EventBus from onCreate to
 * onDestroy, and each CompetitorAddEvent reloads the list through refresh.
 */
package cn.renvetia.function.business;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.business.adapter.CompetitorRecyclerAdapter;
import cn.renvetia.model.entity.eventbus.CompetitorAddEvent;
import cn.renvetia.model.protocol.business.EnterpriseCompetitorListRequest;
import cn.renvetia.model.protocol.business.EnterpriseCompetitorListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 竞争对手
 */
public class CompetitorListFragment extends BaseRecyclerViewFragment {

    private static String KEY_TYPE = "type";
    private static String KEY_ID = "id";

    /**
     * Factory that stores type and id in the arguments Bundle. createListRequest reads them back,
     * so the fragment must come from here rather than from the bare constructor.
     */
    public static CompetitorListFragment onInitError(String type, String id) {
        CompetitorListFragment fragment = new CompetitorListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        bundle.putString(KEY_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private EnterpriseCompetitorListRequest request;
    private EnterpriseCompetitorListResponse response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the subscription spans the
        // whole fragment lifetime and does not outlive it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(CompetitorAddEvent event) {
        refresh();
    }

    @Override
    public RequestContent createListRequest() {
        // Built lazily on the first call and cached, so every refresh sends the same request
        // object with the same type and id.
        if (null == request) {
            request = new EnterpriseCompetitorListRequest();
            request.setProjectType(getArguments().getString(KEY_TYPE));
            request.setIntentionId(getArguments().getString(KEY_ID));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return EnterpriseCompetitorListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new CompetitorRecyclerAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent response) {
        // Keeps the reply in the field and hands its list to the base class as the rows. The cast
        // relies on getListResponseClass naming the same type.
        this.response = (EnterpriseCompetitorListResponse) response;
        return this.response.getList();
    }
}
