/*
 * Feeds the recently renewed (relet) list into BaseRecyclerViewFragment. It takes no arguments.
 * The request is built once with no parameters, and parseList returns the reply's rows for the
 * adapter made in createAdapter.
 */
package cn.renvetia.function.yqwy;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.yqwy.adapter.RecentlyReletAdapter;
import cn.renvetia.model.protocol.yqwy.YqwyRecentlyReletListRequest;
import cn.renvetia.model.protocol.yqwy.YqwyRecentlyReletListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class RecentlyReletFragment extends BaseRecyclerViewFragment{
    RecentlyReletAdapter reletAdapter;
    private YqwyRecentlyReletListRequest request;
    private YqwyRecentlyReletListResponse response;

    public static RecentlyReletFragment newInstance() {
        return new RecentlyReletFragment();
    }

    @Override
    public RequestContent createListRequest() {
        // One request object is reused for every load and refresh.
        if (request == null) {
            request = new YqwyRecentlyReletListRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return YqwyRecentlyReletListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        reletAdapter = new RecentlyReletAdapter(getActivity());
        return reletAdapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        // Cast matches the class returned by getListResponseClass.
        this.response = (YqwyRecentlyReletListResponse) response;
        return this.response.getList();
    }

}
