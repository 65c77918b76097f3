/*
 * Hosts one of three asset list fragments in a single container, chosen by the "type" extra that
 * createIntent stores. onCreate inflates the layout, swaps the matching fragment into list_wrap
 * and sets the toolbar title. The toolbar it writes to is the one captured by the toolBar
 * override, so onCreate depends on that callback having run before the switch.
 */
package cn.renvetia.function.asset;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BaseListFragmentActivityBinding;

public class AssetBaseWrapActivity extends BaseYqActivity {
    private BaseListFragmentActivityBinding binding;
    private String title = "";

    /**
     * Packs the list kind and an id into the extras. Only "warning", "check" and "repair" pick a
     * fragment in onCreate; any other type leaves the container empty and the title unset.
     */
    public static Intent createIntent(Context context, String type, String id) {
        Intent intent = new Intent(context, AssetBaseWrapActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_base_list_fragment_activity);

        String id = getIntent().getStringExtra("id");
        String type = getIntent().getStringExtra("type");
        switch (type) {
            case "warning":
                AssetWarningFragment warningFragment = AssetWarningFragment.newInstance();

                getFragmentManager().beginTransaction().replace(R.id.list_wrap, warningFragment)
                        .commit();

                // A caller-supplied "app_title" wins when it is non-empty; otherwise the built-in
                // warning title is used. The check case follows the same rule, while repair always
                // uses its resource string.
                title = StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.asset_main_warning) : getIntent().getStringExtra("app_title");
                toolbar.setTitle(title);
                break;

            case "check":
                AssetCheckListFragment checkFragment = AssetCheckListFragment.newInstance();

                getFragmentManager().beginTransaction().replace(R.id.list_wrap, checkFragment)
                        .commit();

                title = StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.asset_main_check) : getIntent().getStringExtra("app_title");
                toolbar.setTitle(title);
                break;

            case "repair":
                AssetRepairListFragment repairFragment = AssetRepairListFragment.newInstance();

                getFragmentManager().beginTransaction().replace(R.id.list_wrap, repairFragment)
                        .commit();

                title = getString(R.string.asset_main_repair);
                toolbar.setTitle(title);
                break;
        }
    }

    /**
     * Assigned only in toolBar and read by the switch in onCreate.
     */
    FEToolbar toolbar;
    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        this.toolbar = toolbar;
    }
}
