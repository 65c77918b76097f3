/*
 * Lists yearly output figures for the year that is current when the list request is first built.
 * The request is cached, so that year stays fixed for the fragment's lifetime. parseList gives the
 * first row of page "1" a different view type before returning the list to
 * IndustryOutputListAdapter.
 */
package cn.renvetia.function.industry;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.industry.adapter.IndustryOutputListAdapter;
import cn.renvetia.model.protocol.industry.IndustryOutputYearListRequest;
import cn.renvetia.model.protocol.industry.IndustryOutputYearListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.Calendar;
import java.util.List;

/**
 * 年度产值统计界面
 *
 */

public class OutputYearFragment extends BaseRecyclerViewFragment {
    IndustryOutputListAdapter adapter;
    private IndustryOutputYearListRequest request;
    private IndustryOutputYearListResponse response;

    public static OutputYearFragment newInstance() {
        return new OutputYearFragment();
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
    }


    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new IndustryOutputYearListRequest();

            // The calendar year is turned into a decimal string by concatenation with an empty
            // string.
            request.setYear(Calendar.getInstance().get(Calendar.YEAR) + "");

        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryOutputYearListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new IndustryOutputListAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        this.response = (IndustryOutputYearListResponse) response;
        // The page is compared as the string "1", so only the first row of the first page gets
        // view type 5, and the first rows of later pages keep theirs. This reads request, so
        // createListRequest must have run first.
        if (this.response.getList().size() != 0 && "1".equals(request.getPage()))
            this.response.getList().get(0).setViewType(5);

        return this.response.getList();
    }
}
