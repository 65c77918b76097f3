package cn.renvetia.function.asset;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.asset.adapter.TabPagerAdapter;
import cn.telvobex.feep.AppHost;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetBugAnalyseActivityBinding;
import com.renvetia.parksonline.databinding.AssetDetailActivityBinding;
import com.renvetia.parksonline.databinding.AssetDetailCardFragmentBinding;
import com.renvetia.parksonline.databinding.AssetDistributeActivityBinding;
import com.renvetia.parksonline.databinding.AssetMainActivityBinding;
import com.renvetia.parksonline.databinding.AssetRepairActivityBinding;
import com.renvetia.parksonline.databinding.AssetTypeActivityBinding;
import com.tencent.bugly.crashreport.inner.InnerAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssetScreensTest {

    @Before
    public void setUp() throws Exception {
        InnerAPI.context = RuntimeEnvironment.getApplication();
        AppHost.signIn();
    }

    @After
    public void tearDown() {
        AppHost.stopServer();
    }

    @Test
    public void home_showsCountsAndWarnings_aScannedLabelOpensItsDetail() {
        AssetMainActivity home = open(AssetMainActivity.class, new Intent());
        AssetMainActivityBinding binding = binding(home);
        AppHost.until(() -> "1286".equals(binding.totalsText.getText().toString()) && binding.lastTaskList.getAdapter().getCount() == 2);
        home.findViewById(R.id.asset_main_repair_img).performClick();
        assertEquals(AssetRepairActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.onActivityResult(AssetMainActivity.scanRequestCode, Activity.RESULT_OK, new Intent().putExtra("result", "ZC-2026-0001"));

        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(AssetDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("ZC-2026-0001", detail.getStringExtra("id"));
    }

    @Test
    public void detail_showsHeadCardCycleDynamicAndMessages() throws Exception {
        AssetDetailActivity detail = open(AssetDetailActivity.class, AssetDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "ZC-2025-0107"));
        AssetDetailActivityBinding binding = binding(detail);
        AppHost.until(() -> "1".equals(binding.headItem.serviceCountText.getText().toString()));
        TabPagerAdapter pages = (TabPagerAdapter) binding.viewPager.getAdapter();

        assertEquals(1, AppHost.rows((BaseRecyclerViewFragment) pages.getItem(1)).size());
        AssetDetailCardFragmentBinding card = DataBindingUtil.getBinding(pages.getItem(2).getView());
        AppHost.until(() -> "配电柜绝缘检测仪".equals(card.assetNameView.getText().toString()));
        assertNotNull(card.qrImage.getDrawable());
        assertEquals("two steps and the closing leaf", 3, AppHost.rows((BaseRecyclerViewFragment) pages.getItem(3)).size());
        assertEquals(3, AppHost.rows((BaseRecyclerViewFragment) pages.getItem(0)).size());
    }

    @Test
    public void lists_infoOfTheFirstTypeWarningsChecksAndRepairs() throws Exception {
        AssetInfoMainActivity info = open(AssetInfoMainActivity.class, AssetInfoMainActivity.createIntent(RuntimeEnvironment.getApplication()));
        AppHost.until(() -> info.getFragmentManager().findFragmentById(R.id.data_list) != null);
        assertEquals(2, AppHost.rows((BaseRecyclerViewFragment) info.getFragmentManager().findFragmentById(R.id.data_list)).size());
        AppHost.tap(AppHost.text(info.getWindow().getDecorView(), "办公设备"));
        AppHost.until(() -> "02".equals(info.getFragmentManager().findFragmentById(R.id.data_list).getArguments().getString("assettype")));

        BaseRecyclerViewFragment warnings = wrapped("warning");
        assertEquals(2, AppHost.rows(warnings).size());
        AppHost.until(() -> AppHost.text(warnings.getView(), "12800.00") != null);
        assertEquals("检定倒计时(天)", AppHost.labelBeside(AppHost.text(warnings.getView(), "5"), -1));
        assertEquals("检定日期", AppHost.labelBeside(AppHost.text(warnings.getView(), "2026-12-22"), -1));
        assertEquals("资产类型", AppHost.labelBeside(AppHost.text(warnings.getView(), "检测仪器"), -1));
        assertEquals("资产状态", AppHost.labelBeside(AppHost.text(warnings.getView(), "使用中"), -1));
        assertEquals("资产价值", AppHost.labelBeside(AppHost.text(warnings.getView(), "12800.00"), -1));
        BaseRecyclerViewFragment checks = wrapped("check");
        assertEquals(2, AppHost.rows(checks).size());
        AppHost.until(() -> AppHost.text(checks.getView(), "检定结果 : 合格") != null);

        AssetRepairActivity repair = open(AssetRepairActivity.class, AssetRepairActivity.createIntent(RuntimeEnvironment.getApplication()));
        AssetRepairActivityBinding repairBinding = binding(repair);
        AppHost.until(() -> repairBinding.pieChart.getData() != null && repairBinding.dataList.getAdapter().getCount() == 2);
        assertEquals(3, repairBinding.pieChart.getData().getEntryCount());
    }

    @Test
    public void analyses_typesByYearPurchasesAndDistribution_aYearWithoutDataShowsTheEmptyTip() {
        AssetTypeActivity types = open(AssetTypeActivity.class, AssetTypeActivity.createIntent(RuntimeEnvironment.getApplication()));
        AssetTypeActivityBinding typeBinding = binding(types);
        AppHost.until(() -> typeBinding.dataList.getAdapter().getCount() == 2);
        Calendar past = Calendar.getInstance();
        past.set(2019, Calendar.JUNE, 1);
        types.onDateSet(null, past.getTimeInMillis());
        AppHost.until(() -> typeBinding.emptyTip.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, typeBinding.dataList.getVisibility());

        AssetBugAnalyseActivityBinding buy = binding(open(AssetBuyAnalyseActivity.class, AssetBuyAnalyseActivity.createIntent(RuntimeEnvironment.getApplication())));
        AppHost.until(() -> buy.chart.getData() != null);
        AppHost.idle(1);
        assertEquals(2, buy.chart.getData().getEntryCount());
        assertEquals(2, buy.outList.getChildCount());

        AssetDistributeActivityBinding distribute = binding(open(AssetDistributeActivity.class, AssetDistributeActivity.createIntent(RuntimeEnvironment.getApplication())));
        AppHost.until(() -> distribute.chart.getData() != null);
        AppHost.idle(1);
        assertEquals(3, distribute.outList.getChildCount());
    }

    private static BaseRecyclerViewFragment wrapped(String type) {
        AssetBaseWrapActivity wrap = open(AssetBaseWrapActivity.class, AssetBaseWrapActivity.createIntent(RuntimeEnvironment.getApplication(), type, ""));
        return (BaseRecyclerViewFragment) wrap.getFragmentManager().findFragmentById(R.id.list_wrap);
    }

    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <B extends ViewDataBinding> B binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }
}
