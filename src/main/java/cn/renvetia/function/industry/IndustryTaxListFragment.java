/*
 * Loads a paged tax list that takes no arguments, with a reused request, and shows it through
 * IndustryTaxListAdapter. parseList marks the first row of page one with view type 5, so that the
 * adapter inflates its separate first-item layout for it. All other rows keep the view type their
 * IndustryTaxVO already carries.
 */
package cn.renvetia.function.industry;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.industry.adapter.IndustryTaxListAdapter;
import cn.renvetia.model.entity.industry.IndustryTaxVO;
import cn.renvetia.model.protocol.industry.IndustryTaxListRequest;
import cn.renvetia.model.protocol.industry.IndustryTaxListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class IndustryTaxListFragment extends BaseRecyclerViewFragment {
    private IndustryTaxListRequest request;
    private IndustryTaxListResponse response;

    IndustryTaxListAdapter adapter;
    public IndustryTaxListFragment() {

    }

    /**
     * The request needs no arguments, so a plain constructor call is enough.
     */
    public static IndustryTaxListFragment newInstance() {
        return new IndustryTaxListFragment();
    }


    @Override
    public RequestContent createListRequest() {
        // Created once and reused, so the paging state held on the request carries across loads.
        if(request == null) {
            request = new IndustryTaxListRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryTaxListResponse.class;
    }


    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new IndustryTaxListAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (IndustryTaxListResponse) responseContent;
        // 第一页的首条使用单独的布局类型
        if(response.getList().size() != 0 && "1".equals(request.getPage())){
                IndustryTaxVO vo = response .getList().get(0);
                vo.setViewType(5);
        }
        return response.getList();
    }


}
