/*
 * Shows receivable accounts for one year at a time. The year shown in the header is bound through
 * data binding, and a ReceivableFragment below lists that year's data. The previous and next
 * arrows move a shared Calendar by one year, push the new year to the fragment and rebind the
 * header. The next arrow is shown only while the year is before the year the screen opened on.
 * Chart labels come in through onLabelsChanged and are bound into the layout.
 */
package cn.renvetia.function.property;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.property.adapter.ReceivableChartAdapter;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyReceivableActivityBinding;

import java.util.Calendar;
import java.util.List;

/**
 * 应收账款
 *
 */
public class ReceivableActivity extends BaseYqActivity implements ReceivableChartAdapter.OnChartLabelsListener {

    private PropertyReceivableActivityBinding binding;

    public static Intent createIntent(Context context) {
        return new Intent(context, ReceivableActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // Uses the "app_title" extra as the title when present, otherwise the default receivable
        // title.
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.property_receivable) : getIntent().getStringExtra("app_title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_property_receivable_activity);
        // The year read here becomes both the displayed year and baseYear, the latest year the
        // user can move forward to.
        calendar = Calendar.getInstance();
        currentYear = "" + calendar.get(Calendar.YEAR);
        baseYear = currentYear;
        binding.setYear(currentYear);
        binding.executePendingBindings();
        if (receiverFragment == null) {
            receiverFragment = ReceivableFragment.newInstance("" + calendar.get(Calendar.YEAR));
        }
        // Puts the year's list fragment into the receiver_list container. changeYear later relies
        // on this fragment existing.
        getFragmentManager().beginTransaction().replace(R.id.receiver_list, receiverFragment).commit();
    }


    /**
     * The single cursor that changeYear moves; currentYear always holds its year as a string.
     */
    Calendar calendar;
    String currentYear;
    String baseYear;

    /**
     * Called by the chart adapter with new labels, which are pushed straight into the binding.
     */
    @Override
    public void onLabelsChanged(List<String> datas) {
        binding.setValues(datas);
        binding.executePendingBindings();
    }

    ReceivableFragment receiverFragment;

    /**
     * An unknown view id leaves currentYear unchanged but still refreshes the fragment and header.
     * Example with starting year Y: the up arrow gives Y-1, which is below Y, so the next arrow
     * shows. Pressing next then gives Y, which is not below Y, so the arrow hides.
     */
    public void changeYear(View view) {
        switch (view.getId()) {
            case R.id.show_up_img:
                currentYear = shiftYear(-1);
                break;
            case R.id.show_next_img:
                currentYear = shiftYear(1);
                break;
        }
        if (Integer.parseInt(currentYear) < Integer.parseInt(baseYear)) {
            binding.imgShowNext.setVisibility(View.VISIBLE);
        } else {
            binding.imgShowNext.setVisibility(View.INVISIBLE);
        }
        receiverFragment.showDate(currentYear);
        binding.setYear(currentYear);
        binding.executePendingBindings();
    }

    /**
     * Moves the calendar by size years and returns the new year as a string. A size of 0 returns
     * the current year unchanged. The calendar is created here if it is still null.
     */
    private String shiftYear(int size) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        if (size != 0) {
            calendar.add(Calendar.YEAR, size);
        }
        return "" + calendar.get(Calendar.YEAR);
    }
}
