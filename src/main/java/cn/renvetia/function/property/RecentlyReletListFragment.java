/*
 * Lists buildings that can be relet soon. The fragment takes no arguments: the request is created
 * empty on the first call and reused for every later load, and parseList returns the response's
 * list as the adapter's rows.
 */
package cn.renvetia.function.property;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.PropertyRecentlyReletAdapter;
import cn.renvetia.model.protocol.property.PropertyRecentlyReletListRequest;
import cn.renvetia.model.protocol.property.PropertyRecentlyReletListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 近期可转租楼宇列表
 */
public class RecentlyReletListFragment extends BaseRecyclerViewFragment {
    private PropertyRecentlyReletListRequest request;
    private PropertyRecentlyReletListResponse response;
    PropertyRecentlyReletAdapter adapter;

    public static RecentlyReletListFragment newInstance() {
        return new RecentlyReletListFragment();
    }



    @Override
    public RequestContent createListRequest() {
        // Built once; later calls return the same instance.
        if (request == null) {
            request = new PropertyRecentlyReletListRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return PropertyRecentlyReletListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new PropertyRecentlyReletAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // The cast type matches the class given by getListResponseClass.
        response = (PropertyRecentlyReletListResponse) responseContent;
        return response.getList();
    }


}
