/*
 * Hosts one of two list fragments in the list_wrap container, chosen by the "type" intent extra:
 * "door" shows the door list, and "record" shows the open-record list filtered by the "id" extra.
 * The toolbar title is set to match the chosen fragment.
 */
package cn.renvetia.function.watchdog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.renvetia.base.BaseYqActivity;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BaseListFragmentActivityBinding;

public class WatchDogBaseWrapActivity extends BaseYqActivity {

    private BaseListFragmentActivityBinding binding;
    /**
     * Filled in by toolBar. The switch in onCreate calls setTitle on it, so toolBar must have run
     * by then.
     */
    FEToolbar toolbar;
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_base_list_fragment_activity);
        String id = getIntent().getStringExtra("id");

        // Any other type adds no fragment and leaves the title empty.
        switch (getIntent().getStringExtra("type")) {
            case "door":
                WatchDogDoorListFragment listFragment = WatchDogDoorListFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, listFragment).commit();
                title = "开门";
                toolbar.setTitle(title);
                break;

            case "record":
                WatchDogRecordFragment recordFragment = WatchDogRecordFragment.newInstance(id);
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, recordFragment).commit();
                title = "开门记录";
                toolbar.setTitle(title);
                break;
        }
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        this.toolbar = toolbar;
    }
}
