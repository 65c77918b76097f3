/*
 * Service hall screen split into a type list and a data list. onCreate places
 * DealCenterHeadFragment in the type area. When a type is picked, the head adapter calls
 * onDealTypeSelected, which expands that type's subtypes and either creates the DealListFragment
 * on the first pick or refilters the existing one. refreshDealList and filterDealList forward
 * comment-status and search filters to that list, so a type must have been picked before they are
 * called.
 */
package cn.renvetia.function.servicecenter;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.servicecenter.adapter.DealTypeHeadAdapter;
import cn.renvetia.model.protocol.servicecenter.ServiceDealTypeResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.toolbar.YQToolbar;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceDealCenterActivityBinding;

/**
 * Function : 通用列表外植类
 * 1.处理列表 2.类型列表
 */

public class DealCenterActivity extends BaseYqActivity implements DealTypeHeadAdapter.OnDealTypeSelectedListener {
    private ServiceDealCenterActivityBinding binding;
    DealCenterHeadFragment typeFragment;
    DealListFragment dataFragment;
    /**
     * Holds the most recently picked type.
     */
    ServiceDealTypeResponse.ListBean selectedType;

    public static Intent createIntent(Context context) {
        return new Intent(context, DealCenterActivity.class);
    }

    @Override protected void styleToolbar(YQToolbar toolbar) {
        super.styleToolbar(toolbar);
        // Uses the "app_title" extra when non-empty, otherwise the default hall name.
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.service_main_service_hall) : getIntent().getStringExtra("app_title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_service_deal_center_activity);
        typeFragment = DealCenterHeadFragment.newInstance();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.type_list, typeFragment);
        transaction.commit();
    }

    @Override
    public void onDealTypeSelected(ServiceDealTypeResponse.ListBean type) {
        typeFragment.showSubTypes(type);
        selectedType = type;
        if (dataFragment == null) {
            // The first pick builds the list with the type's flow status and an empty second
            // argument; the "全部" check used for later picks is not applied here.
            dataFragment = DealListFragment.newInstance(type.getFlowStatus(), "");
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.data_list, dataFragment);
            transaction.commit();
        } else {
            // On later picks, a type named "全部" filters with an empty flow status. Types without
            // subtypes go through filterByFlowStatusResetComment, and types with subtypes through
            // filterByFlowStatus.
            if (type.getSubTypeList() == null || type.getSubTypeList().size() == 0) {
                dataFragment.filterByFlowStatusResetComment("全部".equals(type.getName()) ? "" : type.getFlowStatus());
            } else {
                dataFragment.filterByFlowStatus("全部".equals(type.getName()) ? "" : type.getFlowStatus());
            }
        }
    }

    public void refreshDealList(String commentStatus) {
        dataFragment.filterByCommentStatus(commentStatus);
    }

    public void filterDealList(String searchKey) {
        dataFragment.search(searchKey);
    }
}
