/*
 * Shows a paged list of enterprises for one type, which is passed in at creation and loaded
 * through the BaseRecyclerViewFragment request cycle. newInstance stores the type in the fragment
 * arguments. createListRequest turns that type and the current calendar year into a request once
 * and then reuses it. getListResponseClass tells the base class which response class to parse, and
 * parseList hands that response's list to an IndustryEnterpriseListAdapter for display.
 */
package cn.renvetia.function.industry;

import android.graphics.Color;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.industry.adapter.IndustryEnterpriseListAdapter;
import cn.renvetia.model.protocol.industry.IndustrytMainEnterpriseListRequest;
import cn.renvetia.model.protocol.industry.IndustrytMainEnterpriseListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.Calendar;
import java.util.List;

public class IndustryMainEnterpriseFragment extends BaseRecyclerViewFragment {

    private IndustrytMainEnterpriseListRequest request;
    private IndustrytMainEnterpriseListResponse response;


    /**
     * Use this instead of the bare constructor, because createListRequest reads the "type"
     * argument back from getArguments().
     */
    public static IndustryMainEnterpriseFragment newInstance(String type) {
        IndustryMainEnterpriseFragment fm = new IndustryMainEnterpriseFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fm.setArguments(args);
        return fm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Sets a white list background once the base class has the RecyclerView ready.
        getRecyclerView().setBackgroundColor(Color.parseColor("#FFFFFF"));
    }


    @Override
    public RequestContent createListRequest() {
        // The request is built lazily and cached, so refreshes and later pages reuse the same
        // object with the type and year fixed at first use.
        if (request == null) {
            request = new IndustrytMainEnterpriseListRequest();
            request.setType(getArguments().getString("type"));
            // The year is read once, when the request is first built, so a fragment that stays
            // alive into a new year keeps asking for the year it started in.
            request.setYear(Calendar.getInstance().get(Calendar.YEAR) + "");
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustrytMainEnterpriseListResponse.class;
    }


    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new IndustryEnterpriseListAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // Keeps the latest response in a field and returns its list as the rows for this load.
        response = (IndustrytMainEnterpriseListResponse) responseContent;
        return response.getList();
    }

}
