/*
 * Hosts one list fragment chosen by the type extra and sets a matching toolbar title. createIntent
 * supplies the type and the project id. onCreate switches on the type to place
 * ContactListFragment, PhaseFragment, CaseFragment or DetailFragment into the list_wrap container.
 * The toolbar used for the title is the one saved by the toolBar override, so it must have been
 * stored before the switch runs.
 */
package cn.renvetia.function.hatch;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BaseListFragmentActivityBinding;

public class HatchBaseWrapActivity extends BaseYqActivity {
    private BaseListFragmentActivityBinding binding;
    /**
     * Saved by toolBar and used in onCreate to set the title.
     */
    FEToolbar toolbar;

    public static Intent createIntent(Context context, String type, String id) {
        Intent intent = new Intent(context, HatchBaseWrapActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_base_list_fragment_activity);

        String id = getIntent().getStringExtra("id");

        // The type extra must be present, because switching on a null String throws
        // NullPointerException. Any unlisted type falls into default and leaves the container
        // empty.
        switch (getIntent().getStringExtra("type")) {
            default:
                break;
            case "contact":
                // Contact and check fragments receive the project id. The phase and case fragments
                // are created without it.
                ContactListFragment fragment = ContactListFragment.newInstance(id);
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, fragment).commit();
                title = getString(R.string.hatch_detail_contact);
                toolbar.setTitle(title);
                break;
            case "phase":
                PhaseFragment phaseFragment = PhaseFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, phaseFragment).commit();
                // A non-empty app_title extra overrides the default stage title. The case branch
                // applies the same rule with its own default.
                title = StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.hatch_main_stage) : getIntent().getStringExtra("app_title");
                toolbar.setTitle(title);
                break;
            case "case":
                CaseFragment caseFragment = CaseFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, caseFragment).commit();
                title = StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.hatch_main_hatch) : getIntent().getStringExtra("app_title");
                toolbar.setTitle(title);
                break;
            case "check":
                DetailFragment detailFragment = DetailFragment.newInstance(id);
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, detailFragment).commit();
                title = getString(R.string.hatch_detail_examine);
                toolbar.setTitle(title);
                break;
        }
    }

    /**
     * The "" initializer runs at construction, before onCreate, even though the field is declared
     * below it.
     */
    private String title = "";

    @Override
    protected void toolBar(FEToolbar mToolBar) {
        super.toolBar(mToolBar);
        toolbar = mToolBar;
    }
}
