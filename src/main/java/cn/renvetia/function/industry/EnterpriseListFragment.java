/*
 * Lists enterprises filtered by a type, a park code and a search key, all given to newInstance.
 * createListRequest copies them into one cached IndustryEnterpriseRequest. updateSearchKey later
 * changes the key on that same request and reloads. Rows are drawn by
 * IndustryEnterpriseListAdapter on a white background.
 */
package cn.renvetia.function.industry;

import android.graphics.Color;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.industry.adapter.IndustryEnterpriseListAdapter;
import cn.renvetia.model.protocol.industry.IndustryEnterpriseRequest;
import cn.renvetia.model.protocol.industry.IndustryEnterpriseResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 企业列表界面
 *
 */

public class EnterpriseListFragment extends BaseRecyclerViewFragment {
    private IndustryEnterpriseRequest request;
    private IndustryEnterpriseResponse response;

    /**
     * The argument keys do not match the request fields: "id" becomes iType, "parkcode" becomes
     * isExitPark and "searchKey" becomes the search key.
     */
    public static EnterpriseListFragment newInstance(String type, String abroadCode, String searchKey) {
        EnterpriseListFragment fragment = new EnterpriseListFragment();

        Bundle args = new Bundle();
        args.putString("id", type);
        args.putString("parkcode", abroadCode);
        args.putString("searchKey", searchKey);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        getRecyclerView().setBackgroundColor(Color.parseColor("#FFFFFF"));
    }


    @Override
    public RequestContent createListRequest() {
        // The request is built only once and later calls return the same object, so a key set
        // through updateSearchKey stays in force for every later load.
        if (request == null) {
            request = new IndustryEnterpriseRequest();
            request.setiType(getArguments().getString("id"));
            request.setSearchKey(getArguments().getString("searchKey"));
            request.setIsExitPark(getArguments().getString("parkcode"));


        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryEnterpriseResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {

        return new IndustryEnterpriseListAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent response) {
        this.response = (IndustryEnterpriseResponse) response;
        return this.response.getList();
    }


    /**
     * Needs createListRequest to have run first, because request stays null until then. refresh()
     * then reloads the list with the new key.
     */
    public void updateSearchKey(String searchKey) {
        request.setSearchKey(searchKey);
        refresh();
    }
}
