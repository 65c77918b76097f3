/*
 * Lists salary months from SalaryRepository.queryMonthList and opens SalaryDetailActivity for the
 * tapped month. onCreate sets the layout, bindView wires the list, adapter and back button, and
 * loadData runs the query on an IO thread and hands the pairs to the adapter on the main thread,
 * with a loading indicator shown until either result arrives.
 */
package cn.telvobex.feep.salary;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.telvobex.feep.core.common.ToastUtil;

import com.renvetia.parksonline.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 月份列表界面. 点击一个月份进入该月份的工资详情界面。
 */
public class SalaryListActivity extends BaseSalaryActivity {
    private ListView listView;

    private SalaryListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_list);
    }

    @Override public void bindView() {
        listView = (ListView) findViewById(com.hyphenate.easeui.R.id.listView);
        listView.setAdapter(adapter = new SalaryListAdapter());
        listView.setOnItemClickListener(this::onItemClick);
        findViewById(com.hyphenate.chatui.R.id.toolbarNavigation).setOnClickListener(v -> finish());
        requestHelper.register(6001, this);
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 把时间选择传达给下一界面，进入详情界面加载详细数据
        Pair pair = (Pair) adapter.getItem(position);
        Intent intent = new Intent(this, SalaryDetailActivity.class);
        intent.putExtra("EXTRA_SHOW_VERIFY", false);
        // The pair's first element is the month key, in the same "year-month" form the list
        // adapter splits on '-'.
        intent.putExtra("EXTRA_REQUEST_MONTH", (String) pair.first);
        startActivity(intent);
    }

    @Override public void loadData() {
        super.loadData();
        showLoading();
        subscriptions.add(SalaryRepository.queryMonthList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pairs -> {
                    hideLoading();
                    // A null list, which queryMonthList emits on a failed request or an empty
                    // response, leaves the adapter with zero rows.
                    adapter.setPairs(pairs);
                }, e -> {
                    e.printStackTrace();
                    hideLoading();
                    ToastUtil.showToast(getResources().getString(cn.telvobex.feep.core.R.string.core_data_get_error));
                }));
    }
}
