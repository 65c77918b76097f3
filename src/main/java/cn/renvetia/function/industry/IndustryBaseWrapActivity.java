/*
 * Hosts a single fragment. The "type" extra picks which fragment goes into the list_wrap container
 * and which title the toolbar shows. createIntent sets only the type, while createIntentWithItem
 * also adds an "item" string that several fragments take as their argument. The toolbar arrives
 * through the toolBar callback, which stores it in a field that onCreate's switch then writes to.
 * For the age, output, tax and tax_revenue types, a non-empty "app_title" extra overrides the
 * default title.
 */
package cn.renvetia.function.industry;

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

import java.util.Calendar;

public class IndustryBaseWrapActivity extends BaseYqActivity implements View.OnClickListener {
    private BaseListFragmentActivityBinding binding;

    /**
     * Stays empty when the type matches no case.
     */
    private String title = "";
    /**
     * Assigned only in toolBar, yet onCreate dereferences it. That callback must therefore have
     * run, during super.onCreate or earlier, before the switch.
     */
    FEToolbar toolbar;

    public static Intent createIntent(Context context, String type) {
        Intent intent = new Intent(context, IndustryBaseWrapActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * The item travels as a plain string. Types whose case does not read it simply ignore it.
     */
    public static Intent createIntentWithItem(Context context, String type, String item) {
        Intent intent = new Intent(context, IndustryBaseWrapActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_base_list_fragment_activity);

        // A null type throws NullPointerException, because a switch on a String calls hashCode. A
        // type that matches no case adds no fragment and leaves the toolbar title untouched.
        switch (getIntent().getStringExtra("type")) {
            case "age":
                EnterpriseYearFragment frg0 = EnterpriseYearFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, frg0).commit();
                // A missing or empty app_title extra falls back to the string resource. The extra
                // is read twice: once to test it and once to use it.
                title = StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.industry_company_age) : getIntent().getStringExtra("app_title");
                toolbar.setTitle(title);
                break;
            case "output":
                OutputYearFragment frg1 = OutputYearFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, frg1).commit();
                title = StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.industry_gdp_ranking) : getIntent().getStringExtra("app_title");
                toolbar.setTitle(title);
                // Only the output screen hides the toolbar's divider line.
                toolbar.setLineVisibility(View.GONE);
                break;
            case "contact":
                // When the Intent comes from createIntent rather than createIntentWithItem, item
                // is null here.
                ContactsListFragment frg2 = ContactsListFragment.newInstance(getIntent().getStringExtra("item"));
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, frg2).commit();
                title = getString(R.string.industry_enterprise_contact);
                toolbar.setTitle(title);
                break;


            case "service":
                IndustryServiceInfoFragment frg21 = IndustryServiceInfoFragment.newInstance(getIntent().getStringExtra("item"));
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, frg21).commit();
                title = getString(R.string.industry_enterprise_service);
                toolbar.setTitle(title);
                break;
            case "tax":
                IndustryTaxListFragment frg3 = IndustryTaxListFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, frg3).commit();
                title = StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.industry_revenue_ranking) : getIntent().getStringExtra("app_title");
                toolbar.setTitle(title);
                break;
            case "tax_revenue":
                IndustryTaxRevenueFragment frg31 = IndustryTaxRevenueFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, frg31).commit();
                title = StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.industry_revenue) : getIntent().getStringExtra("app_title");
                toolbar.setTitle(title);
                Calendar.getInstance().get(Calendar.YEAR);
                break;
            case "aptitudes_1":
                PatentListFragment frg4 = PatentListFragment.newInstance(getIntent().getStringExtra("item"));
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, frg4).commit();
                title = getString(R.string.industry_patent_information);
                toolbar.setTitle(title);
                break;
            case "aptitudes_2":
                CopyrightListFragment frg5 = CopyrightListFragment.newInstance(getIntent().getStringExtra("item"));
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, frg5).commit();
                title = getString(R.string.industry_product_information);
                toolbar.setTitle(title);
                break;
            case "aptitudes_3":
                AwardsListFragment frg6 = AwardsListFragment.newInstance(getIntent().getStringExtra("item"));
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, frg6).commit();
                title = getString(R.string.industry_awards_information);
                toolbar.setTitle(title);
                break;
            case "aptitudes_4":
                IndustryTradeMarkFragment frg7 = IndustryTradeMarkFragment.newInstance(getIntent().getStringExtra("item"));
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, frg7).commit();
                title = getString(R.string.industry_trademark_information);
                toolbar.setTitle(title);
                break;
            case "rule_up":
                // The four rule and limit types share IndustryTypeCountsFragment. rule_ passes ONE
                // and limit_ passes TWO, and the up or down suffix picks UP or DOWN.
                IndustryTypeCountsFragment frg8 = IndustryTypeCountsFragment.newInstance("ONE", "UP");
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, frg8).commit();
                title = getString(R.string.industry_rule_up_enterprise);
                toolbar.setTitle(title);
                break;
            case "rule_down":
                IndustryTypeCountsFragment frg9 = IndustryTypeCountsFragment.newInstance("ONE", "DOWN");
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, frg9).commit();
                title = getString(R.string.industry_rule_dowm_enterprise);
                toolbar.setTitle(title);
                break;
            case "limit_up":
                IndustryTypeCountsFragment frg10 = IndustryTypeCountsFragment.newInstance("TWO", "UP");
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, frg10).commit();
                title = getString(R.string.industry_limit_up_enterprise);
                toolbar.setTitle(title);
                break;
            case "limit_down":
                IndustryTypeCountsFragment frg11 = IndustryTypeCountsFragment.newInstance("TWO", "DOWN");
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, frg11).commit();
                title = getString(R.string.industry_limit_dowm_enterprise);
                toolbar.setTitle(title);
                break;
            case "project":
                ProjectApplyFragment frg12 = ProjectApplyFragment.newInstance(getIntent().getStringExtra("item"));
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, frg12).commit();
                title = getString(R.string.industry_project_apply);
                toolbar.setTitle(title);
                break;
            case "this_year_in":
            case "this_year_out":
                // Both types fall into this shared case, so the type is read again to choose the
                // title. Both then load the same fragment with the item.
                if ("this_year_in".equals(getIntent().getStringExtra("type"))) {
                    title = "今年入驻企业";
                } else {
                    title = "今年退园企业";
                }
                toolbar.setTitle(title);
                IndustryMainEnterpriseFragment frg13 = IndustryMainEnterpriseFragment.newInstance(getIntent().getStringExtra("item"));
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, frg13).commit();
                break;
        }
    }


    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // Keeps the toolbar so that onCreate can set the title once the type is known.
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        switch (getIntent().getStringExtra("type")) {
            case "rule_up":
                break;
        }
    }
}
