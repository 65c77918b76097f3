/*
 * Tab screen for one of three list kinds, chosen by the type extra: unrent, contact_manager or
 * contact_warn. createRequest and getResponseClass name the building list request and its reply.
 * parseList turns the reply into tab items, and getTabTitle and createTabFragment give each tab
 * its title and fragment. The first tab is a 全部 entry ahead of the buildings, and each fragment is
 * the list kind for the type, filtered by that tab's building id.
 */
package cn.renvetia.function.yqwy;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.base.BaseTabActivity;
import cn.renvetia.function.property.PropertyUnRentListFragment;
import cn.renvetia.model.protocol.yqwy.YqwyBuildingListRequest;
import cn.renvetia.model.protocol.yqwy.YqwyBuildingListResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

import java.util.List;

/**
 * 园区物业的通用跳转tab页,包括: 退租列表, 合同预警 and so on.
 *
 */
public class YqwyBaseTabActivity extends BaseTabActivity {
    /**
     * The route is stored as the type extra, which toolBar and createTabFragment both switch on;
     * it must be non-null, since a switch on a null String throws NullPointerException.
     */
    public static Intent newIntent(Context context, String route) {
        Intent intent = new Intent(context, YqwyBaseTabActivity.class);
        intent.putExtra("type", route);
        return intent;
    }

    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);

        switch (getIntent().getStringExtra("type")) {
            case "unrent":
                toolbar.setTitle(getString(R.string.property_tuizu));
                break;
            case "contact_manager":
                // For the contract types a non-empty app_title extra replaces the default title;
                // unrent uses its fixed title.
                toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.property_contract_manager) : getIntent().getStringExtra("app_title"));
                break;
            case "contact_warn":
                toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.property_contract_warning2) : getIntent().getStringExtra("app_title"));
                break;
        }

    }

    private YqwyBuildingListResponse buildingResponse;


    @Override
    public RequestContent createRequest() {
        return new YqwyBuildingListRequest();
    }

    @Override
    public Class<? extends ResponseContent> getResponseClass() {
        return YqwyBuildingListResponse.class;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // Inserts an entry named 全部 with an empty building id at index 0 of the reply's own list,
        // so the first tab comes before all real buildings and passes an empty id to its fragment.
        buildingResponse = (YqwyBuildingListResponse) responseContent;
        YqwyBuildingListResponse.ListBean listBean = new YqwyBuildingListResponse.ListBean();
        listBean.setBuildingId("");
        listBean.setBuildingName("全部");
        buildingResponse.getList().add(0, listBean);
        return buildingResponse.getList();
    }


    @Override
    public String getTabTitle(Object obj, int position) {
        return ((YqwyBuildingListResponse.ListBean) obj).getBuildingName();
    }

    @Override
    public Fragment createTabFragment(Object obj, int position) {
        BaseRecyclerViewFragment fragment = null;
        // A type that matches no case leaves fragment null, and that null is returned.
        switch (getIntent().getStringExtra("type")) {
            case "unrent":
                fragment = PropertyUnRentListFragment.newInstance(((YqwyBuildingListResponse.ListBean) obj).getBuildingId());
                break;
            case "contact_manager":
                fragment = ContractManagerFragment.newInstance(((YqwyBuildingListResponse.ListBean) obj).getBuildingId());
                break;
            case "contact_warn":
                fragment = ContractWarnFragment.newInstance(((YqwyBuildingListResponse.ListBean) obj).getBuildingId());
                break;
        }
        return fragment;
    }
}
