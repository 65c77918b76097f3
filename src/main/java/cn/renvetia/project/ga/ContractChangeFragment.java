/*
 * Lists contract change records through BaseRecyclerViewFragment, which drives the loading. The
 * base class asks this fragment for the request, the response class and the adapter, then passes
 * each response to parseList to get the rows. The fragment also listens on the default EventBus
 * and reloads the list when a CompetitorAddEvent is posted.
 */
package cn.renvetia.project.ga;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.model.entity.eventbus.CompetitorAddEvent;
import cn.renvetia.model.protocol.ga.GaContractChangeListRequest;
import cn.renvetia.model.protocol.ga.GaContractChangeListResponse;
import cn.renvetia.project.ga.adapter.ContractChangeAdapter;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ContractChangeFragment extends BaseRecyclerViewFragment {
    private GaContractChangeListRequest request;
    private GaContractChangeListResponse response;

    public static ContractChangeFragment newInstance() {
        ContractChangeFragment fragment = new ContractChangeFragment();
        Bundle args = new Bundle();
        // The arguments bundle is empty; the fragment takes no parameters.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime. This is paired with the unregister call in
        // onDestroy so the bus stops calling a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(CompetitorAddEvent event) {
        // Any CompetitorAddEvent reloads the list, whatever the event carries.
        refresh();
    }

    @Override
    public RequestContent createListRequest() {
        // Created once and reused for every load, so any field set on it persists across
        // refreshes.
        if (request == null) {
            request = new GaContractChangeListRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return GaContractChangeListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Built with the host activity as its context.
        return new ContractChangeAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // The cast relies on getListResponseClass naming this type. The latest response is kept in
        // a field.
        response = (GaContractChangeListResponse) responseContent;
        return response.getList();
    }
}
