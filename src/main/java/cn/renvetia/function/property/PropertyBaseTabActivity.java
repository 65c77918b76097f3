/*
 * Tabbed screen with one tab per building plus a leading "all" tab, where each tab shows a
 * contract-warning, contract-management or unrent list chosen by the "type" extra. The tab base
 * class sends the request from createRequest, reads it as getResponseClass, takes tab items from
 * parseList, and then calls getTabTitle and createTabFragment for each item. The toolbar title
 * follows the same type and uses an optional "app_title" extra when it is non-empty.
 */
package cn.renvetia.function.property;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.base.BaseTabActivity;
import cn.renvetia.model.protocol.property.PropertyBuildingListRequest;
import cn.renvetia.model.protocol.property.PropertyBuildingListResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

import java.util.List;

public class PropertyBaseTabActivity extends BaseTabActivity {

    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context, PropertyBaseTabActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);

        // "type" must be present, since switching on a null String throws; an unknown type keeps
        // the default title.
        switch (getIntent().getStringExtra("type")) {
            case "contact_warn":
                toolbar.setTitle(getString(R.string.property_contract_warning2));
                break;
            case "contact_manager":
                // A missing or empty "app_title" falls back to the built-in string resource.
                toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title"))
                        ? getString(R.string.property_contract_manager)
                        : getIntent().getStringExtra("app_title"));
                break;
            case "unrent":
                toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title"))
                        ? getString(R.string.property_tuizu)
                        : getIntent().getStringExtra("app_title"));
                break;

        }
    }

    @Override
    public RequestContent createRequest() {
        return new PropertyBuildingListRequest();
    }

    @Override
    public Class<? extends ResponseContent> getResponseClass() {
        return PropertyBuildingListResponse.class;
    }

    /**
     * Last building reply; parseList changes its list in place.
     */
    private PropertyBuildingListResponse buildingList;

    @Override
    public List parseList(ResponseContent responseContent) {
        buildingList = (PropertyBuildingListResponse) responseContent;
        // Synthetic tab with an empty building id, so its list fragment gets "" as the building.
        // For example, a server list [A, B] becomes tabs [全部, A, B].
        PropertyBuildingListResponse.ListBean allTab = new PropertyBuildingListResponse.ListBean();
        allTab.setBuildingId("");
        allTab.setBuildingName("全部");
        // Inserting into the reply's own list requires getList() to return a non-null, modifiable
        // list.
        buildingList.getList().add(0,allTab);
        return buildingList.getList();
    }

    @Override
    public String getTabTitle(Object item, int position) {
        final PropertyBuildingListResponse.ListBean buildingItem = (PropertyBuildingListResponse.ListBean) item;
        return buildingItem.getBuildingName();
    }

    @Override
    public Fragment createTabFragment(Object item, int position) {
        PropertyBuildingListResponse.ListBean itemBean = (PropertyBuildingListResponse.ListBean) item;
        BaseRecyclerViewFragment fragment = null;
        // The same "type" picks the fragment class; an unknown type returns null for every tab.
        switch (getIntent().getStringExtra("type")){
            case "contact_warn":
                fragment = ContractWarnListFragment.newInstance(itemBean.getBuildingId());
                break;
            case "contact_manager":
                fragment = ContractManagerListFragment.newInstance(itemBean.getBuildingId());
                break;
            case "unrent":
                fragment = PropertyUnRentListFragment.newInstance(itemBean.getBuildingId());
                break;
        }
        return fragment;
    }
}
