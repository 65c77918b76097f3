/*
 * Builds a tabbed project list from a list of project statuses: the hooks here give
 * BaseTabActivity the request, its response class, how to pull the item list out of the reply, and
 * for each item a tab title and a ProjectListFragment for that status id. The parsed reply is also
 * kept in headResponse.
 */
package cn.renvetia.function.hatch;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseTabActivity;
import cn.renvetia.model.protocol.hatch.HatchProjectTypeRequest;
import cn.renvetia.model.protocol.hatch.HatchProjectTypeResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

import java.util.List;

public class HatchProjectCenterActivity extends BaseTabActivity {

    HatchProjectTypeResponse headResponse;

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title"))?getString(R.string.hatch_main_project_center):getIntent().getStringExtra("app_title"));

    }

    public static Intent newIntent(Context context) {
        return new Intent(context, HatchProjectCenterActivity.class);
    }

    @Override
    public RequestContent createRequest() {
        return new HatchProjectTypeRequest();
    }

    @Override
    public Class<? extends ResponseContent> getResponseClass() {
        return HatchProjectTypeResponse.class;
    }

    /**
     * Casts to the class named by getResponseClass; the raw list holds
     * HatchProjectTypeResponse.ListBean items, which the two tab methods below cast back.
     */
    @Override
    public List parseList(ResponseContent responseContent) {
        headResponse = (HatchProjectTypeResponse) responseContent;
        return headResponse.getList();
    }

    @Override
    public String getTabTitle(Object item, int i) {
        return ((HatchProjectTypeResponse.ListBean) item).getStatusName();
    }

    @Override
    public Fragment createTabFragment(Object item, int i) {
        return ProjectListFragment.newInstance(((HatchProjectTypeResponse.ListBean) item).getStatusId());
    }

}
