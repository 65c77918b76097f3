package cn.telvobex.feep.salary;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.feep.core.common.ToastUtil;

import com.renvetia.parksonline.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 某月工资详情界面，月份由 EXTRA_REQUEST_MONTH 传入。
 */
public class SalaryDetailActivity extends BaseSalaryActivity {
    private SalaryDetailAdapter adapter;
    private String month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        month = getIntent().getStringExtra("EXTRA_REQUEST_MONTH");
        setContentView(R.layout.activity_salary_detail);
    }

    @Override public void bindView() {
        ListView listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter = new SalaryDetailAdapter());
        ((TextView) findViewById(R.id.tvSalaryMonth)).setText(month);
        findViewById(R.id.toolbarNavigation).setOnClickListener(v -> finish());
    }

    @Override public void loadData() {
        showLoading();
        subscriptions.add(SalaryRepository.querySalaryDetail(month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    hideLoading();
                    if (items == null) {
                        ToastUtil.showToast(getResources().getString(cn.telvobex.feep.core.R.string.core_data_get_error));
                    }
                    adapter.setItems(items);
                }, e -> {
                    hideLoading();
                    ToastUtil.showToast(getResources().getString(cn.telvobex.feep.core.R.string.core_data_get_error));
                }));
    }
}
