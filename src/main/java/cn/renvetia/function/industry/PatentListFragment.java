/*
 * Shows a paged list of patents for one id given to newInstance. The id passes through the
 * fragment arguments into the request's qid on the first createListRequest call. parseList casts
 * each IndustryPatentListResponse, flags its final item as last, and returns the list for
 * IndustryPatentListAdapter.
 */
package cn.renvetia.function.industry;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.industry.adapter.IndustryPatentListAdapter;
import cn.renvetia.model.protocol.industry.IndustryPatentListRequest;
import cn.renvetia.model.protocol.industry.IndustryPatentListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 专利列表
 *
 */

public class PatentListFragment extends BaseRecyclerViewFragment {


    IndustryPatentListAdapter adapter;

    private static String argumentKey = "id";

    private IndustryPatentListRequest request;
    private IndustryPatentListResponse response;

    /**
     * Use this factory rather than the constructor, since createListRequest reads the id from the
     * arguments.
     */
    public static PatentListFragment newInstance(String id) {
        PatentListFragment fragment = new PatentListFragment();

        Bundle args = new Bundle();
        args.putString(argumentKey, id);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public RequestContent createListRequest() {
        // The request is built once and reused, so the id is read only the first time.
        if (request == null) {
            request = new IndustryPatentListRequest();
            request.setQid(getArguments().getString(argumentKey));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryPatentListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new IndustryPatentListAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        this.response = (IndustryPatentListResponse) response;

        // The flag is set per response, so when several pages load, the final item of each page
        // carries it. An empty page is left untouched.
        if (this.response.getList().size() != 0)
            this.response.getList().get(this.response.getList().size() - 1).setLast(true);

        return this.response.getList();
    }

}
