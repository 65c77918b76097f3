/*
 * Generic host that picks a list fragment by the "type" extra and titles the toolbar to match.
 * "activity" and "askonline" use the "app_title" extra when it is non-empty, otherwise a default
 * string; "last_askonline" always uses its fixed title. Any other type leaves the container empty
 * and the title unset. The toolbar arrives from the base class through toolBar, which stores it
 * for onCreate.
 */
package cn.renvetia.function.servicecenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BaseListFragmentActivityBinding;

/**
 * Function : 通用列表外植类
 * 1.咨询列表 2.活动列表 3.最新咨询列表
 */

public class BaseWrapActivity extends BaseYqActivity implements View.OnClickListener {
    private BaseListFragmentActivityBinding binding;
    /**
     * Assigned in toolBar; onCreate calls setTitle on it after super.onCreate, so the base class
     * must have delivered it by then.
     */
    FEToolbar toolbar;
    private String title = "";

    public static Intent createIntent(Context context, String type) {
        Intent intent = new Intent(context, BaseWrapActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_base_list_fragment_activity);
        // Example: type "activity" with an empty app_title shows ActivityListFragment titled with
        // service_main_activity_manager.
        switch (getIntent().getStringExtra("type")) {
            case "activity":
                ActivityListFragment activityListFragment = ActivityListFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, activityListFragment).commit();
                title = StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.service_main_activity_manager) : getIntent().getStringExtra("app_title");
                toolbar.setTitle(title);
                break;
            case "last_askonline":
                LatestAskListFragment latestAskListFragment = LatestAskListFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, latestAskListFragment).commit();
                title = getString(R.string.service_consulting_latest);
                toolbar.setTitle(title);
                break;
            case "askonline":
                AskOnlineListFragment askOnlineListFragment = AskOnlineListFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, askOnlineListFragment).commit();
                title = StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.service_main_ask_online) : getIntent().getStringExtra("app_title");
                toolbar.setTitle(title);
                break;
            default:
                break;
        }
    }

    @Override
    protected void toolBar(FEToolbar feToolbar) {
        super.toolBar(feToolbar);
        toolbar = feToolbar;
    }

    @Override
    public void onClick(View view) {
        switch (getIntent().getStringExtra("type")) {
            default:
                break;
        }
    }
}
