/*
 * Screen that shows yearly incubation settlement figures for a year the user can change. onCreate
 * formats the current year, shows it in dataText with a suffix, and places a SettledFragment for
 * that year into list_wrap. showDate opens a year-only picker; onDateSet records the picked
 * moment, updates the label and asks the same fragment to reload. setListVisible is the hook the
 * fragment calls to swap between the list and an empty hint.
 */
package cn.renvetia.function.hatch;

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
import com.renvetia.parksonline.databinding.HatchSettledActivityBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HatchSettledActivity extends BaseYqActivity implements OnDateSetListener {
    String currentYear = "";
    /**
     * Yields a four-digit year string, the form handed to SettledFragment as datestr.
     */
    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    TimePickerDialog yearPicker;
    SettledFragment settledFragment;
    private HatchSettledActivityBinding binding;
    /**
     * Holds the last picked moment, starting at now, so the picker reopens on the year chosen
     * before.
     */
    private Calendar calendar = Calendar.getInstance();

    public static Intent createIntent(Context context) {
        return new Intent(context, HatchSettledActivity.class);
    }

    @Override
    protected void toolBar(FEToolbar feToolbar) {
        super.toolBar(feToolbar);
        // The "app_title" extra wins when non-empty; otherwise the default string resource is
        // used.
        feToolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.hatch_main_entering) : getIntent().getStringExtra("app_title"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_hatch_settled_activity);

        currentYear = yearFormat.format(new Date());
        binding.dataText.setText(currentYear + "年");
        settledFragment = SettledFragment.newInstance(currentYear);
        // The fragment is kept in settledFragment so that onDateSet can reload it later.
        getFragmentManager().beginTransaction().replace(R.id.list_wrap, settledFragment).commit();
    }


    public void showDate(View view) {
        // Cyclic scrolling is off and the maximum is the current time, so no future year can be
        // picked.
        yearPicker = new TimePickerDialog.Builder()
                .setType(Type.YEAR)
                .setCurrentMillseconds(calendar.getTimeInMillis())
                .setTitleStringId("年份选择")
                .setMaxMillseconds(System.currentTimeMillis())
                .setCyclic(false)
                .setThemeColor(getResources().getColor(R.color.yq_primary))
                .setCallBack(this)
                .build();
        yearPicker.show(getSupportFragmentManager(), "year_month");
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        Date date = new Date(millseconds);
        if (calendar != null) {
            // Stored so the next showDate starts from this year.
            calendar.setTime(date);
        }

        currentYear = yearFormat.format(date);
        binding.dataText.setText(currentYear + "年");
        // Reuses the fragment already on screen rather than replacing it.
        settledFragment.reloadByDate(currentYear);
    }

    public void setListVisible(Boolean check) {
        // Exactly one of the two views is visible: true hides the empty tip and shows the list,
        // false does the reverse.
        binding.emptyTip.setVisibility(check ? View.GONE : View.VISIBLE);
        binding.listWrap.setVisibility(!check ? View.GONE : View.VISIBLE);
    }
}
