/*
 * Hosts either the recent-relet list or the property source list in one container, chosen by the
 * "type" extra. For "source" it starts the list at the current year, shows that year as the
 * toolbar's right text, and a tap on it opens a year-only picker capped at the present. onDateSet
 * passes the picked year to sourceFragment.filterYear and updates the label to match. The toolbar
 * arrives through toolBar and is used in onCreate, and sourceFragment is set only for "source",
 * which is also the only type onDateSet acts on.
 */
package cn.renvetia.function.property;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.support.util.StringUtils;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BaseListFragmentActivityBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PropertyBaseWrapActivity extends BaseYqActivity implements View.OnClickListener, OnDateSetListener {
    PropertySourceListFragment sourceFragment;
    FEToolbar toolbar;
    TimePickerDialog datePicker;
    private BaseListFragmentActivityBinding binding;
    /**
     * Updated with each picked date in onDateSet.
     */
    private Calendar calendar = Calendar.getInstance();
    /**
     * Turns a picked date into its year string, used both for the list filter and the toolbar
     * label.
     */
    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

    private String title = "";

    public static Intent newIntent(Context context, String type) {
        Intent intent = new Intent(context, PropertyBaseWrapActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置页面
        binding = DataBindingUtil.setContentView(this, R.layout.yq_base_list_fragment_activity);


        // The current year is read once here; year + "" turns it into the string the fragment and
        // label take.
        int year = Calendar.getInstance().get(Calendar.YEAR);

        RecentlyReletListFragment reletListFragment;
        // "type" must be present, since switching on a null String throws; any other value leaves
        // the container empty.
        switch (getIntent().getStringExtra("type")) {
            case "relet":
                reletListFragment = RecentlyReletListFragment.newInstance();
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, reletListFragment).commit();
                title = getString(R.string.property_recently_relet_title);
                toolbar.setTitle(title);
                break;
            case "source":
                // The source list starts out filtered to the current year, matching the label set
                // below.
                sourceFragment = PropertySourceListFragment.newInstance(year + "");
                getFragmentManager().beginTransaction().replace(R.id.list_wrap, sourceFragment).commit();
                title = StringUtils.isEmpty(getIntent().getStringExtra("app_title"))
                        ? getString(R.string.property_repair)
                        : getIntent().getStringExtra("app_title");
                toolbar.setTitle(title);
                toolbar.setRightText(year + "");
                toolbar.setRightTextColor(getResources().getColor(R.color.yq_while));
                toolbar.setRightTextClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A new picker is built on every tap. Its maximum is the current time, so
                        // future years can't be chosen, and its result comes back to onDateSet on
                        // this activity.
                        datePicker = new TimePickerDialog.Builder()
                                .setType(Type.YEAR)
                                .setTitleStringId("年份选择")
                                .setMaxMillseconds(System.currentTimeMillis())
                                .setCyclic(false)
                                .setThemeColor(getResources().getColor(R.color.yq_primary))
                                .setCallBack(PropertyBaseWrapActivity.this)
                                .build();
                        //显示时间选择框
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
    public void onClick(View view) {
        switch (getIntent().getStringExtra("type")) {

        }
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        Date date = new Date(millseconds);
        if (calendar != null) {
            calendar.setTime(date);
        }
        // Only "source" reacts, and only that branch of onCreate set sourceFragment.
        switch (getIntent().getStringExtra("type")) {

            case "source":
                // The same formatted year goes to the fragment and to the label, so the filter and
                // what the toolbar shows stay in step.
                sourceFragment.filterYear(yearFormat.format(date));
                toolbar.setRightText(yearFormat.format(date));
                break;
        }
    }
}
