/*
 * Loads and lists the base information for one incubation item, picked by an id passed in through
 * the fragment arguments. The shared recycler-list base fragment asks it for a request, the
 * response class to parse into, an adapter and the rows. newInstance stores the id under ID_KEY,
 * and createListRequest reads it back each time it is called. parseList casts the parsed response
 * to HatchBaseInfoResponse, keeps it in a field and returns its list as the rows.
 */
package cn.renvetia.function.hatch;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.hatch.adapter.BaseInfoListAdapter;
import cn.renvetia.model.protocol.hatch.HatchBaseInfoRequest;
import cn.renvetia.model.protocol.hatch.HatchBaseInfoResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 孵化-基础信息详情
 */

public class BaseInfoFragment extends BaseRecyclerViewFragment {
    private static String ID_KEY = "id";

    public static BaseInfoFragment newInstance(String id) {
        BaseInfoFragment fragment = new BaseInfoFragment();
        Bundle args = new Bundle();
        args.putString(ID_KEY, id);
        fragment.setArguments(args);
        return fragment;
    }

    private HatchBaseInfoRequest request;
    private HatchBaseInfoResponse response;

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new HatchBaseInfoRequest();
        }

        // The id is copied again on every call, not only when the request is first built, so the
        // reused request always carries the current argument value.
        request.setMasterKey(getArguments().getString(ID_KEY));

        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return HatchBaseInfoResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new BaseInfoListAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (HatchBaseInfoResponse) responseContent;
        return response.getList();
    }
}
