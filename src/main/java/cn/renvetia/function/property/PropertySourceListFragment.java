/*
 * Shows a source list for one year. The year starts from the fragment arguments, is copied into a
 * request built once, and can later be changed with filterYear, which reloads the list.
 */
package cn.renvetia.function.property;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.SourceListAdapter;
import cn.renvetia.model.protocol.property.PropertySourceListRequest;
import cn.renvetia.model.protocol.property.PropertySourceListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class PropertySourceListFragment extends BaseRecyclerViewFragment {

    private String year;
    /**
     * This key is shared by newInstance and createListRequest to store and read the year. It is a
     * mutable public static, so changing it changes the key for both.
     */
    public static String yearArg = "year";
    private PropertySourceListRequest request;
    private PropertySourceListResponse response;

    public static PropertySourceListFragment newInstance(String year) {
        PropertySourceListFragment fragment = new PropertySourceListFragment();

        Bundle arg = new Bundle();
        arg.putString(yearArg, year);

        fragment.setArguments(arg);
        return fragment;
    }

    SourceListAdapter adapter;

    @Override
    public RequestContent createListRequest() {
        // The year is read from the arguments only on the first build. After that, the same
        // request is returned.
        if (request == null) {
            request = new PropertySourceListRequest();
            year = getArguments().getString(yearArg);
            request.setYear(year);
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return PropertySourceListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new SourceListAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (PropertySourceListResponse) responseContent;
        return response.getList();
    }

    /**
     * This changes only the request's year. The year field keeps its initial value. The request
     * must already exist before this is called.
     */
    public void filterYear(String yearStr) {
        request.setYear(yearStr);
        refresh();
    }
}
