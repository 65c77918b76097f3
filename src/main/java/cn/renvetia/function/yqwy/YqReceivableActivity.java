/*
 * Receivable screen that shows one year at a time: a header with the year and chart labels, and a
 * ReceivableFragment listing that year's data. onCreate starts at the current year and attaches
 * the fragment. changeYear is called with a clicked view whose id picks the direction; it moves a
 * shared Calendar by one year and pushes the new year to both the fragment and the header.
 * onLabelsChanged receives labels from HistogramAdapter and binds them into the header.
 */
package cn.renvetia.function.yqwy;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.yqwy.adapter.HistogramAdapter;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyReceivableActivityBinding;

import java.util.Calendar;
import java.util.List;

/**
 * 应收款页面
 *
 */
public class YqReceivableActivity extends BaseYqActivity implements HistogramAdapter.LabelListener {

    private PropertyReceivableActivityBinding binding;

    ReceivableFragment receiverFragment;
    String selectedYear; // the current showing year
    String initialYear; // the start year
    /**
     * Holds the shown year; shiftYear moves it in place, so each tap builds on the previous one.
     */
    Calendar calendar;
    public static Intent newIntent(Context context) {
        return new Intent(context, YqReceivableActivity.class);
    }

    @Override
    protected void toolBar(final FEToolbar toolbar) {
        super.toolBar(toolbar);
        // A non-empty app_title extra overrides the default receivable title.
        String title = StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.property_receivable) : getIntent().getStringExtra("app_title");
        toolbar.setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_property_receivable_activity);
        calendar = Calendar.getInstance();
        selectedYear = calendar.get(Calendar.YEAR) + "";
        initialYear = selectedYear;
        binding.setYear(selectedYear);
        binding.executePendingBindings();

        if (receiverFragment == null) {
            receiverFragment = ReceivableFragment.newInstance(calendar.get(Calendar.YEAR) + "");
        }

        getFragmentManager().beginTransaction().replace(R.id.receiver_list, receiverFragment).commit();
    }

    @Override
    public void onLabelsChanged(List<String> labels) {
        binding.setValues(labels);
        binding.executePendingBindings(); // must call after setting the item
    }


    public void changeYear(View parentView) {
        switch (parentView.getId()) {
            case R.id.show_up_img:
                selectedYear = shiftYear(-1);
                break;
            case R.id.show_next_img:
                selectedYear = shiftYear(+1);
                break;
            default:
                break;
        }

        // The next arrow shows only while the selected year is before the starting year, so the
        // user cannot go past the current year. From year Y, one back tap gives Y-1 and shows the
        // arrow; a forward tap returns to Y and hides it.
        if (Integer.parseInt(selectedYear) < Integer.parseInt(initialYear)) {
            binding.imgShowNext.setVisibility(View.VISIBLE);
        } else {
            binding.imgShowNext.setVisibility(View.INVISIBLE);
        }

        receiverFragment.showDate(selectedYear);
        binding.setYear(selectedYear);
        binding.executePendingBindings();
    }

    private String shiftYear(int offset) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        // An offset of 0 leaves the calendar untouched and only reads its year.
        if (offset != 0) {
            calendar.add(Calendar.YEAR, offset);
        }

        return calendar.get(Calendar.YEAR) + "";
    }
}
