/*
 * Shows the repair list. Its request is configured from two arguments: a board flag and a type.
 * The request object is built once and then mutated by the search and filter methods, and each of
 * those calls the inherited refresh. Because the same object is reused, an earlier search or
 * filter stays in effect when another is applied.
 */
package cn.renvetia.function.property;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.RepairListAdapter;
import cn.renvetia.model.protocol.property.PropertyRepairRequest;
import cn.renvetia.model.protocol.property.PropertyRepairResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class PropertyRepairFragment extends BaseRecyclerViewFragment {

    private PropertyRepairRequest request;
    private PropertyRepairResponse response;

    /**
     * Despite its name, this is the factory. It stores isBoard under the key "isboadr", and
     * createListRequest and createAdapter read that exact key, so the spelling must match in all
     * three places.
     */
    public static PropertyRepairFragment onInitError(String isBoard,String type){
        PropertyRepairFragment fragment = new PropertyRepairFragment();
        Bundle bundle = new Bundle();
        bundle.putString("isboadr",isBoard);
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private RepairListAdapter adapter;

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new PropertyRepairRequest();
            request.setIstotal(getArguments().getString("isboadr"));
            // When the type argument is the literal "全部", an empty type is sent instead of that
            // label. Any other value is sent as given.
            request.setType("全部".equals(getArguments().getString("type")) ?
                    "":getArguments().getString("type"));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return PropertyRepairResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new RepairListAdapter(getActivity());
        // Nodes are shown only when the flag is exactly "yes". A null or any other value gives
        // false.
        adapter.setShowNodes("yes".equals(getArguments().getString("isboadr")) ? true : false);
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (PropertyRepairResponse) responseContent;
        return response.getList();
    }

    /**
     * These methods use the request built by createListRequest, so they must run only after it has
     * been created.
     */
    public void search(String str){
        request.setSearch(str);
        refresh();
    }

    public void filterType(String type) {
        request.setType(type);
        refresh();
    }

    public void filterSubtype(String subType){
        request.setSubtype(subType);
        refresh();
    }
}
