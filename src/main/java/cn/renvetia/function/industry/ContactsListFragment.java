/*
 * Shows a paged list of contacts for one enterprise id passed to newInstance. The id travels
 * through the fragment arguments into the request's eid on the first createListRequest call.
 * parseList casts each IndustryContactsResponse and returns its list for IndustryContactAdapter to
 * draw.
 */
package cn.renvetia.function.industry;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.industry.adapter.IndustryContactAdapter;
import cn.renvetia.model.protocol.industry.IndustryContactListRequest;
import cn.renvetia.model.protocol.industry.IndustryContactsResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 联系人列表
 *
 */

public class ContactsListFragment extends BaseRecyclerViewFragment {
    IndustryContactAdapter adapter;

    private static String argumentKey = "id";

    private IndustryContactListRequest request;
    private IndustryContactsResponse response;

    /**
     * Use this factory rather than the constructor, because createListRequest reads the id from
     * the arguments and getArguments() is null without them.
     */
    public static ContactsListFragment newInstance(String id) {
        ContactsListFragment fragment = new ContactsListFragment();

        Bundle args = new Bundle();
        args.putString(argumentKey, id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public RequestContent createListRequest() {
        // The request is built once and cached, so later calls return the same object and the
        // argument is not read again.
        if (request == null) {
            request = new IndustryContactListRequest();
            request.setEid(getArguments().getString(argumentKey));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryContactsResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new IndustryContactAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        // Any other response type makes this cast throw ClassCastException.
        this.response = (IndustryContactsResponse) response;
        return this.response.getList();
    }
}
