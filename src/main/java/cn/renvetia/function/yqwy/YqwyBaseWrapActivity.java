/*
 * Single-fragment screen whose type extra picks either a RecentlyReletFragment or a
 * SourceListFragment. For source, the toolbar's right text shows a year and opens a year-only
 * picker. The picked year, delivered to onDateSet, updates both the SourceListFragment and the
 * right text. toolBar stores the toolbar in a field that onCreate and onDateSet then use.
 */
package cn.renvetia.function.yqwy;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.support.util.StringUtils;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.data.Type;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BaseListFragmentActivityBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 园区物业的通用跳转页, 包括: 租赁来源、重租列表 and so on.
 *
 */
public class YqwyBaseWrapActivity extends BaseYqActivity implements View.OnClickListener, OnDateSetListener {
    public static Intent newIntent(Context context, String route) {
        Intent intent = new Intent(context, YqwyBaseWrapActivity.class);
        intent.putExtra("type", route);
        return intent;
    }

    private BaseListFragmentActivityBinding binding;

    private Calendar calendar = Calendar.getInstance();
    /**
     * Formats a picked date to its year string, the form that SourceListFragment and the toolbar
     * text receive.
     */
    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    SourceListFragment sourceFragment;
    FEToolbar toolbar;
    private String pageTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_base_list_fragment_activity);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);

        // This switch uses the toolbar field, which is set only in toolBar, so toolBar must have
        // run before this point; a type other than relet or source leaves the list area empty.
        switch (getIntent().getStringExtra("type")) {
            case "relet": //重租
                RecentlyReletFragment reletFragment = RecentlyReletFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, reletFragment).commit();
                pageTitle = getString(R.string.property_recently_relet_title);
                toolbar.setTitle(pageTitle);
                break;
            case "source":
                // The source list starts at the current year, matching the right text set below.
                sourceFragment = SourceListFragment.newInstance(currentYear + "");
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, sourceFragment).commit();
                pageTitle = StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.property_repair) : getIntent().getStringExtra("app_title");
                toolbar.setTitle(pageTitle);
                toolbar.setRightText(currentYear + "");
                toolbar.setRightTextColor(getResources().getColor(R.color.yq_while));
                toolbar.setRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A year-only picker capped at the current time, so no future year can be
                        // chosen; with cycling off, scrolling stops at the ends.
                        datePicker = new TimePickerDialog.Builder()
                                .setType(Type.YEAR)
                                .setTitleStringId("年份选择")
                                .setMaxMillseconds(System.currentTimeMillis())
                                .setCyclic(false)
                                .setThemeColor(getResources().getColor(R.color.yq_primary))
                                .setCallBack(YqwyBaseWrapActivity.this)
                                .build();

                        // Shown through the support fragment manager, while the list fragments use
                        // the platform one.
                        datePicker.show(getSupportFragmentManager(), "year_month");
                    }
                });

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
        switch (getIntent().getStringExtra("type")) {
            case "relet": //重租

                break;
            case "source":

                break;

        }
    }

    TimePickerDialog datePicker;

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millis) {
        // millis is the time picked in the picker; the source branch uses only its year.
        Date date = new Date(millis);
        if (calendar != null) {
            calendar.setTime(date);
        }
        switch (getIntent().getStringExtra("type")) {
            case "relet": //重租

                break;
            case "source":
                // sourceFragment is set only in the source branch of onCreate, which is the same
                // type this case requires.
                sourceFragment.updateYear(yearFormat.format(date));
                toolbar.setRightText(yearFormat.format(date));
                break;
        }
    }
}
