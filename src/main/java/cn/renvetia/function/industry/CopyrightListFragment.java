package cn.renvetia.function.industry;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.industry.adapter.CopyrightAdapter;
import cn.renvetia.model.protocol.industry.IndustryProductCopyrightListRequest;
import cn.renvetia.model.protocol.industry.IndustryProductCopyrightListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 著作权列表
 *
 */

public class CopyrightListFragment extends BaseRecyclerViewFragment {
    CopyrightAdapter adapter;
    private static String argumentKey = "id";

    private IndustryProductCopyrightListRequest request;
    private IndustryProductCopyrightListResponse response;

    /**
     * Use this factory rather than the constructor, since createListRequest reads the id back from
     * the arguments and getArguments() is null if none were set.
     */
    public static CopyrightListFragment newInstance(String id) {
        CopyrightListFragment fragment = new CopyrightListFragment();

        Bundle args = new Bundle();
        args.putString(argumentKey, id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public RequestContent createListRequest() {
        // The request is created once and reused on every later call, so the id is read only the
        // first time.
        if (request == null) {
            request = new IndustryProductCopyrightListRequest();
            request.setQid(getArguments().getString(argumentKey));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryProductCopyrightListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new CopyrightAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        // Any response of another type makes this cast throw ClassCastException.
        this.response = (IndustryProductCopyrightListResponse) response;
        return this.response.getList();
    }

}
