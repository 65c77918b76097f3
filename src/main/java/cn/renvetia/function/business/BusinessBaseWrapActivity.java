/*
 * Hosts one list-style fragment, chosen by the "type" extra, in the list_wrap container and gives
 * the toolbar a matching title. The toolBar override stores the toolbar that onCreate later
 * titles, so that hook has to run before the switch in onCreate. For the project-bound types, the
 * BusinessMyFollowVO passed under "item" is kept in followItem. onClick then uses it to open the
 * matching add or publish screen when the toolbar's right icon is tapped.
 */
package cn.renvetia.function.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BaseListFragmentActivityBinding;

public class BusinessBaseWrapActivity extends BaseYqActivity implements View.OnClickListener {

    private BaseListFragmentActivityBinding binding;
    /**
     * Null until toolBar runs; every branch of onCreate except track_detail calls setTitle on it.
     */
    FEToolbar toolbar;
    private String title = "";
    /**
     * Filled only for track_timeline, contact, risk and competitor, which are also the only types
     * onClick handles, so for other types it stays null.
     */
    BusinessMyFollowVO followItem;

    /**
     * Carries only the type, which suits intimacy; mainInfoList and the project-bound types also
     * read an "item" extra that this intent lacks.
     */
    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context, BusinessBaseWrapActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Used for mainInfoList, whose "item" is a digit string from "0" to "5" that selects both the
     * ProjectListFragment filter and the title.
     */
    public static Intent newIntentWithItem(Context context, String type, String item) {
        Intent intent = new Intent(context, BusinessBaseWrapActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Stores the VO under the same "item" key that the string factory uses; onCreate reads it back
     * with getExtras().get and a cast, so the type must be one of the project-bound ones that
     * expect a VO.
     */
    public static Intent newIntentWithVo(Context context, String type, BusinessMyFollowVO item) {
        Intent intent = new Intent(context, BusinessBaseWrapActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_base_list_fragment_activity);
        // Switching on a null String throws NullPointerException, so every launch needs a "type"
        // extra; an unknown type, like track_detail, leaves the container empty and the title
        // unset.
        switch (getIntent().getStringExtra("type")) {
            case "mainInfoList":
                ProjectListFragment fragment = ProjectListFragment.newInstance(getIntent().getStringExtra("item"));
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, fragment).commit();
                // A value outside "0" to "5" leaves title at its empty initial value, so the
                // toolbar shows a blank title; for example "3" selects business_sign_mon.
                switch (getIntent().getStringExtra("item")) {
                    case "0":
                        title = getString(R.string.business_follow_close_count);
                        break;
                    case "1":
                        title = getString(R.string.business_follow_count);
                        break;
                    case "2":
                        title = getString(R.string.business_intention_mon);
                        break;
                    case "3":
                        title = getString(R.string.business_sign_mon);
                        break;
                    case "4":
                        title = getString(R.string.business_intention_year);
                        break;
                    case "5":
                        title = getString(R.string.business_sign_year);
                        break;
                }
                toolbar.setTitle(title);
                break;
            case "intimacy":
                FollowUpListFragment follow = FollowUpListFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, follow).commit();
                // A non-empty "app_title" extra overrides the default title; none of the factories
                // here set it, so the launching code has to add it to the intent itself.
                title = StringUtils.isEmpty(getIntent().getStringExtra("app_title"))
                        ? getString(R.string.business_intimacy_analyse)
                        : getIntent().getStringExtra("app_title");
                toolbar.setTitle(title);
                break;
            case "track_timeline":
                followItem = (BusinessMyFollowVO) getIntent().getExtras().get("item");
                CenterProjectTrackFragment trackFragment = CenterProjectTrackFragment.newInstance(followItem, true);
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, trackFragment).commit();
                title = getString(R.string.business_project_follow);
                toolbar.setTitle(title);
                // The right icon, with this activity as its listener, is set only for the four
                // project-bound types, so a tap always reaches one of the cases in onClick.
                toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_add));
                toolbar.setRightImageClickListener(this);
                break;
            case "track_detail":
                break;
            case "contact":
                // getProjecttype and getId are read straight away, so launching this type without
                // a VO under "item" throws here.
                followItem = (BusinessMyFollowVO) getIntent().getExtras().get("item");
                ContactListFragment contactListFragment = ContactListFragment.onInitError(followItem.getProjecttype(), followItem.getId());
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, contactListFragment).commit();
                title = getString(R.string.business_project_contactinfo);
                toolbar.setTitle(title);
                toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_add));
                toolbar.setRightImageClickListener(this);
                break;
            case "risk":
                followItem = (BusinessMyFollowVO) getIntent().getExtras().get("item");
                RiskListFragment riskListFragment = RiskListFragment.newInstance(followItem.getProjecttype(), followItem.getId());
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, riskListFragment).commit();
                title = getString(R.string.business_project_risk);
                toolbar.setTitle(title);
                toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_add));
                toolbar.setRightImageClickListener(this);
                break;
            case "competitor":
                followItem = (BusinessMyFollowVO) getIntent().getExtras().get("item");
                CompetitorListFragment competitorListFragment = CompetitorListFragment.onInitError(followItem.getProjecttype(), followItem.getId());
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, competitorListFragment).commit();
                title = getString(R.string.business_project_rival);
                toolbar.setTitle(title);
                toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_add));
                toolbar.setRightImageClickListener(this);
                break;
        }
    }

    @Override
    protected void toolBar(FEToolbar navigatorBar) {
        super.toolBar(navigatorBar);
        this.toolbar = navigatorBar;
    }

    @Override
    public void onClick(View v) {
        // Reads the type from the intent again instead of storing it; each case forwards the
        // followItem kept by onCreate, and the competitor screen is opened in "add" mode.
        switch (getIntent().getStringExtra("type")){
            case "track_timeline":
                Intent intent = BusinessTrackPublishActivity.newIntent(this,followItem);
                startActivity(intent);
                break;
            case "contact":
                startActivity(BusinessContactAddActivity.newIntent(this,followItem));
                break;
            case "risk":
                startActivity(BusinessRiskAddActivity.createIntent(this,followItem));
                break;
            case "competitor":
                startActivity(BusinessCompetitorManagerActivity.newIntent(this,followItem,"add"));
                break;
            default:break;
        }
    }
}
