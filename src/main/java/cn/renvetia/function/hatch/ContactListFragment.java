/*
 * Loads the contact list for one incubation project whose id comes from the fragment arguments,
 * plugging a request, response class, adapter and row list into the shared recycler-list base
 * fragment. The request object is built once and kept, but createListRequest copies the id from
 * the arguments into it on every call. parseList keeps the typed response in a field and returns
 * its list as the rows.
 */
package cn.renvetia.function.hatch;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.hatch.adapter.ContactListAdapter;
import cn.renvetia.model.protocol.hatch.HatchContactListRequest;
import cn.renvetia.model.protocol.hatch.HatchContactListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 孵化-项目联系人列表
 */

public class ContactListFragment extends BaseRecyclerViewFragment {
    private static String ID_KEY = "id";

    public static ContactListFragment newInstance(String id) {
        ContactListFragment fragment = new ContactListFragment();
        Bundle args = new Bundle();
        args.putString(ID_KEY, id);
        fragment.setArguments(args);
        return fragment;
    }

    private HatchContactListRequest request;
    private HatchContactListResponse response;

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new HatchContactListRequest();
        }

        // Reads the same ID_KEY that newInstance wrote; if the fragment was built without
        // newInstance, getArguments() returns null here.
        request.setMasterKey(getArguments().getString(ID_KEY));

        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return HatchContactListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new ContactListAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (HatchContactListResponse) responseContent;
        return response.getList();
    }
}
