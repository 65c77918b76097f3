/*
 * Hosts a list fragment in a generic container layout, picking it from the "type" extra that
 * newIntent sets. Only "company" fills anything: it puts a CompanyListFragment into list_wrap and
 * titles the toolbar, while any other type leaves the container empty. The toolbar is captured in
 * toolBar and used later in onCreate after setContentView, so that override has to have run by
 * then.
 */
package cn.renvetia.function.parttimer;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.renvetia.base.BaseYqActivity;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BaseListFragmentActivityBinding;

public class ParttimerBaseWrapActivity extends BaseYqActivity {
    private String title = "";
    FEToolbar toolbar;
    private BaseListFragmentActivityBinding binding;

    public static Intent newIntent(Context context, String type, String id) {
        Intent intent = new Intent(context, ParttimerBaseWrapActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置页面
        binding = DataBindingUtil.setContentView(this, R.layout.yq_base_list_fragment_activity);

        getIntent().getStringExtra("id");
        CompanyListFragment companyListFragment;
        // Switching on a null String throws, so the "type" extra must be present, as newIntent
        // always sets it.
        switch (getIntent().getStringExtra("type")) {
            case "company":
                companyListFragment = CompanyListFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, companyListFragment).commit();
                title = getString(R.string.parttimer_module);
                toolbar.setTitle(title);
                break;
            default:
                break;
        }
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // Kept so onCreate can set the title once the fragment is chosen.
        this.toolbar = toolbar;
    }

}
