/*
 * Hosts one of five list fragments in the list_wrap container, chosen by the "type" extra that
 * newIntent stores together with an "item" string. For each type it sets the toolbar title. For
 * every type except mainInfoList it also shows an add icon, and clicking that icon opens
 * NewFormActivity with the title and the "item" value. The toolbar reaches this class through the
 * toolBar callback, and onCreate uses it once super.onCreate has returned.
 */
package cn.renvetia.project.ga;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.form.NewFormActivity;
import cn.renvetia.base.BaseYqActivity;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BaseListFragmentActivityBinding;

public class GaBaseWrapActivity extends BaseYqActivity implements View.OnClickListener {
    private BaseListFragmentActivityBinding binding;
    /**
     * Stays empty unless a recognised type sets it. onClick passes it on as the new form's title.
     */
    private String title = "";
    /**
     * Set by toolBar. The switch in onCreate calls methods on it, so it must already be stored
     * when that switch runs.
     */
    FEToolbar toolbar;

    /**
     * type selects the fragment and toolbar setup; item is passed through to the fragment or to
     * the new form.
     */
    public static Intent newIntent(Context context, String type, String item) {
        Intent intent = new Intent(context, GaBaseWrapActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_base_list_fragment_activity);
        // A type that matches no case adds no fragment and leaves the title empty.
        switch (getIntent().getStringExtra("type")) {
            case "mainInfoList":
                // For this type, item is both the fragment's argument and the toolbar title.
                // GaBusinessMainActivity.goFilterCenter supplies it as an overview label.
                GaHomeListFragment listFragment = GaHomeListFragment.newInstance(getIntent().getStringExtra("item"));
                // replace swaps out whatever fragment list_wrap already holds.
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, listFragment).commit();
                title = getIntent().getStringExtra("item");
                toolbar.setTitle(title);
                break;
            case "intention":
                GaIntentionListFragment intentionFragment = GaIntentionListFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, intentionFragment).commit();
                title = "意向项目";
                toolbar.setTitle(title);
                // The add icon is shown only for the four types that onClick handles.
                toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_add));
                // The activity itself handles the icon click in onClick.
                toolbar.setRightImageClickListener(this);
                break;
            case "sign":
                GaSignListFragment signFragment = GaSignListFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, signFragment).commit();
                title = "签约项目";
                toolbar.setTitle(title);
                toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_add));
                toolbar.setRightImageClickListener(this);
                break;
            case "contractchange":
                ContractChangeFragment contractFragment = ContractChangeFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, contractFragment).commit();
                title = "合同变更";
                toolbar.setTitle(title);
                toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_add));
                toolbar.setRightImageClickListener(this);
                break;
            case "followup":
                FollowUpFragment followUpFragment = FollowUpFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, followUpFragment).commit();
                title = "项目跟踪";
                toolbar.setTitle(title);
                toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_add));
                toolbar.setRightImageClickListener(this);
                break;
        }
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View v) {
        // mainInfoList has no add icon and no case here, so a click while showing it does nothing.
        switch (getIntent().getStringExtra("type")){
            case "contractchange":
            case "followup":
            case "intention":
            case "sign":
                // Open the form for adding a new entry of this list type
                Intent intent = new Intent(this, NewFormActivity.class);
                intent.putExtra("TITLE_DATA_KEY", title);
                // For these types, item is the value GaBusinessMainActivity reads from the home
                // detail; for example, intention gets getIntentionApply().
                intent.putExtra("URL_DATA_KEY", getIntent().getStringExtra("item"));
                // Marks the form as belonging to this module.
                intent.putExtra("yqtype", "GA_FORM");
                startActivity(intent);
                break;
        }
    }
}
