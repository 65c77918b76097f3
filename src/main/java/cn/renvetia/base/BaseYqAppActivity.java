/*
 * Activity base that shows the app modules passed in the launching intent as a four-column icon
 * grid and opens the module the user taps.
 */
package cn.renvetia.base;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import cn.renvetia.function.app.adapter.ModuleIconAdapter;
import cn.renvetia.function.app.module.AppModuleFactory;
import cn.renvetia.model.entity.vo.AppModule;
import cn.renvetia.support.util.ToastUtils;

import java.util.ArrayList;

/**
 * Activity super基类
 */

public class BaseYqAppActivity extends BaseYqActivity implements ModuleIconAdapter.OnModuleClickListener {


    @Override
    public void onModuleSelected(AppModule appModule) {
        Intent intent = AppModuleFactory.createIntent(this, appModule);
        Log.d("dd", appModule.getHardCode());
        // A null intent from AppModuleFactory ends here with a toast and no navigation.
        if (intent == null) {
            ToastUtils.showToast("该模块暂未开发");
            return;
        }
        startActivity(intent);
    }

    protected void initAppGrid(RecyclerView recyclerView, View emptyView) {
        ArrayList<AppModule> data = getIntent().getParcelableArrayListExtra("extra_data");
        // Without the extra_data list, the grid is left without an adapter and emptyView stays as
        // it was.
        if (data == null) return;
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        ModuleIconAdapter adapter = new ModuleIconAdapter(this, getIntent().getParcelableArrayListExtra("extra_data"));
        adapter.setOnModuleClickListener(this);
        recyclerView.setAdapter(adapter);
        // The empty view is hidden only after an adapter has been attached.
        emptyView.setVisibility(View.GONE);
    }
}
