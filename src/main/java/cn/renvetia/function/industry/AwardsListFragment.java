/*
 * Shows a paged list of awards for one id given at creation. newInstance stores the id in the
 * fragment arguments, and createListRequest copies it into the request's qid. parseList casts each
 * IndustryAwardsListResponse and returns its list, whose rows AwardsAdapter draws.
 */
package cn.renvetia.function.industry;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.industry.adapter.AwardsAdapter;
import cn.renvetia.model.protocol.industry.IndustryAwardsListRequest;
import cn.renvetia.model.protocol.industry.IndustryAwardsListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 奖项列表
 *
 */

public class AwardsListFragment extends BaseRecyclerViewFragment {

    AwardsAdapter adapter;

    private static String argumentKey = "id";

    private IndustryAwardsListRequest request;
    private IndustryAwardsListResponse response;

    /**
     * Use this factory rather than the constructor, because createListRequest reads the id back
     * from the arguments and getArguments() is null when none were set.
     */
    public static AwardsListFragment newInstance(String id) {
        AwardsListFragment fragment = new AwardsListFragment();

        Bundle args = new Bundle();
        args.putString(argumentKey, id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public RequestContent createListRequest() {
        // The request is built once and then reused, so the id is read from the arguments only on
        // the first call.
        if (request == null) {
            request = new IndustryAwardsListRequest();
            request.setQid(getArguments().getString(argumentKey));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryAwardsListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new AwardsAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        // Any response that is not an IndustryAwardsListResponse makes this cast throw
        // ClassCastException.
        this.response = (IndustryAwardsListResponse) response;
        return this.response.getList();
    }

}
