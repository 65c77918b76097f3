/*
 * Tabbed progress screen for tracked projects: the base tab activity gets the request to send, the
 * response class and a way to pull the list from the result. Each entry of the list, a tracking
 * method, becomes one tab titled with its name and showing a MainTrackListFragment for its method
 * id. The toolbar title comes from an "app_title" extra when one is set, or else from a default
 * string.
 */
package cn.renvetia.function.business;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseTabActivity;
import cn.renvetia.model.entity.business.BusinessTrackTypeVO;
import cn.renvetia.model.protocol.business.EnterpriseTrackMethodListRequest;
import cn.renvetia.model.protocol.business.EnterpriseTrackMethodListResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

import java.util.List;

/**
 * 进展动态中心
 */
public class BusinessTrackCenterActivity extends BaseTabActivity {

    /**
     * Last list response, kept when parseList turns it into the tab entries.
     */
    private EnterpriseTrackMethodListResponse listResponse;

    /**
     * Sets no "app_title", so screens opened this way use the default title.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, BusinessTrackCenterActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.business_project_follow) : getIntent().getStringExtra("app_title"));
    }

    @Override
    public RequestContent createRequest() {
        return new EnterpriseTrackMethodListRequest();
    }

    @Override
    public Class<? extends ResponseContent> getResponseClass() {
        return EnterpriseTrackMethodListResponse.class;
    }

    @Override
    public List parseList(ResponseContent response) {
        listResponse = (EnterpriseTrackMethodListResponse) response;
        return listResponse.getList();
    }

    @Override
    public String getTabTitle(Object item, int position) {
        return ((BusinessTrackTypeVO) item).getMethodName();
    }

    @Override
    public Fragment createTabFragment(Object item, int position) {
        // Each tab's fragment is scoped to one tracking method by its id.
        return MainTrackListFragment.newInstance(((BusinessTrackTypeVO) item).getMethodId());
    }
}
