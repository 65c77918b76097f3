/*
 * Plugs the door list into the shared recycler-list fragment. It supplies the list request, the
 * response class to decode into, a DoorListAdapter, and the step that pulls rows out of a decoded
 * response.
 */
package cn.renvetia.function.watchdog;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.watchdog.adapter.DoorListAdapter;
import cn.renvetia.model.protocol.watchdog.WatchDogDoorListRequest;
import cn.renvetia.model.protocol.watchdog.WatchDogDoorListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 智能看门狗-开门列表
 */

public class WatchDogDoorListFragment extends BaseRecyclerViewFragment {
    DoorListAdapter listAdapter;

    private WatchDogDoorListRequest request;
    private WatchDogDoorListResponse response;

    public static WatchDogDoorListFragment newInstance() {
        return new WatchDogDoorListFragment();
    }

    @Override
    public RequestContent createListRequest() {
        // Built once and reused, so every call returns the same request object.
        if (request == null) {
            request = new WatchDogDoorListRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return WatchDogDoorListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Kept in a field as well as returned to the base class.
        listAdapter = new DoorListAdapter(getActivity());
        return listAdapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // The cast relies on the response being the class named by getListResponseClass; the
        // response is also kept in a field.
        response = (WatchDogDoorListResponse) responseContent;
        return response.getList();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);

    }

}
