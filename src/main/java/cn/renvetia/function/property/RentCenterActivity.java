/*
 * Occupancy-rate analysis screen with two panes. On creation it loads a RentLeftFragment into the
 * type_list pane. Each time an area is selected through the RentLeftAdapter callback, a new
 * PropertyRentRightFragment for that building id replaces whatever was in the date_list pane.
 */
package cn.renvetia.function.property;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.property.adapter.RentLeftAdapter;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.TypeDateBaseBinding;

/**
 * 出租率分析
 *
 */

public class RentCenterActivity extends BaseYqActivity implements RentLeftAdapter.AreaSelectListener {

    public static Intent createIntent(Context context) {
        return new Intent(context, RentCenterActivity.class);
    }

    private TypeDateBaseBinding binding;
    PropertyRentRightFragment dateFragment;

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // Uses the "app_title" extra as the title when present, otherwise the default occupancy
        // title.
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.property_rent) : getIntent().getStringExtra("app_title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_property_rent_main_activity);
        // The left pane is filled on creation; the right pane stays empty until the first area is
        // selected.
        RentLeftFragment leftFragment = RentLeftFragment.newInstance();
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.type_list, leftFragment);
        fragmentTransaction.commit();

    }


    /**
     * Builds a new right-pane fragment for each selection rather than updating the old one.
     * dateFragment always holds the most recent fragment.
     */
    @Override
    public void onAreaSelected(String buildId) {
        dateFragment = PropertyRentRightFragment.newInstance(buildId);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.date_list, dateFragment);
        fragmentTransaction.commit();
    }
}
