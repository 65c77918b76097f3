package cn.renvetia.function.hatch;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.model.protocol.hatch.HatchCostResponse;
import cn.renvetia.model.protocol.hatch.HatchProjectListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.media.attachments.repository.AttachmentRepository;
import cn.telvobex.feep.media.common.AttachmentUtils;
import cn.telvobex.feep.more.MineFragment;
import cn.telvobex.feep.more.download.DownloadListActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncubationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void projectCentre_tabsListProjectsByStatusAndADetailLeadsToItsBill() {
        HatchProjectCenterActivity centre = Robolectric.buildActivity(HatchProjectCenterActivity.class,
                HatchProjectCenterActivity.newIntent(app)).setup().get();
        ViewPager pager = (ViewPager) centre.findViewById(R.id.viewPager);
        AppHost.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("孵化中", pager.getAdapter().getPageTitle(1));
        ProjectListFragment nursery = (ProjectListFragment) ((android.support.v13.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        AppHost.until(() -> nursery.getView() != null && items(nursery).size() == 1);
        String key = ((HatchProjectListResponse.ListBean) items(nursery).get(0)).getMasterKey();
        assertEquals("h1", key);

        HatchDetailActivity detail = Robolectric.buildActivity(HatchDetailActivity.class, HatchDetailActivity.newIntent(app, key)).setup().get();
        ListView dynamics = (ListView) detail.findViewById(R.id.lastask_list);
        AppHost.until(() -> shows(detail, "智能灌溉系统") && dynamics.getAdapter().getCount() == 2);
        AppHost.tap(find(detail.getWindow().getDecorView(), detail.getString(R.string.hatch_label_bill)));
        Intent bill = shadowOf(detail).getNextStartedActivity();
        assertEquals(HatchBillActivity.class.getName(), bill.getComponent().getClassName());

        HatchBillActivity costs = Robolectric.buildActivity(HatchBillActivity.class, bill).setup().get();
        ListView months = (ListView) costs.findViewById(R.id.pay_list);
        AppHost.until(() -> months.getAdapter().getCount() == 1);
        assertTrue(shows(costs, "3600"));
    }

    @Test
    public void fileCentre_aTouchedTypeShowsItsFiles_twoDownloadedAreListedUnderMyDownloadsUntilCleared() {
        HatchFileCenterActivity files = Robolectric.buildActivity(HatchFileCenterActivity.class, HatchFileCenterActivity.newIntent(app, "h1")).setup().get();
        AppHost.until(() -> shows(files, "申请材料"));
        AppHost.tap(find(files.getWindow().getDecorView(), "申请材料"));
        AppHost.until(() -> shows(files, "入驻申请表") && shows(files, "入驻协议"));
        AppHost.tap(find(files.getWindow().getDecorView(), "入驻申请表"));
        AppHost.tap(find(files.getWindow().getDecorView(), "入驻协议"));
        AttachmentRepository store = new AttachmentRepository(app);
        AppHost.until(() -> store.isDownloaded("入驻申请表") && store.isDownloaded("入驻协议"));
        File saved = new File(CoreConfig.getSessionProvider().getDownloadPath(), AttachmentUtils.buildFileName("入驻协议", "入驻协议.pdf"));
        assertTrue(saved.length() > 0);

        FlowManager.init(app);
        AppCompatActivity mine = AppHost.show(new MineFragment());
        AppHost.tap(mine.findViewById(R.id.mine_downloads));
        DownloadListActivity downloads = (DownloadListActivity) AppHost.follow(mine);
        RecyclerView list = (RecyclerView) downloads.findViewById(R.id.download_list);
        AppHost.until(() -> list.getAdapter().getItemCount() == 2);

        AppHost.tap(AppHost.text(downloads.getWindow().getDecorView(), downloads.getString(R.string.download_clear)));
        AppHost.until(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(store.isDownloaded("入驻协议"));
        assertFalse(saved.exists());
    }

    @Test
    public void baseInfo_headIconsOpenTheProjectsPages() {
        HatchBaseInfoActivity info = Robolectric.buildActivity(HatchBaseInfoActivity.class, new Intent().putExtra("id", "h1")).setup().get();
        AppHost.until(() -> shows(info, "智能灌溉系统"));
        info.findViewById(R.id.yq_service_main_ask_img).performClick();
        Intent contacts = shadowOf(info).getNextStartedActivity();
        assertEquals(HatchBaseWrapActivity.class.getName(), contacts.getComponent().getClassName());
        assertEquals("h1", contacts.getStringExtra("id"));
    }

    @Test
    public void bill_monthlyFiguresStepBackAMonthWithTheArrow() {
        HatchBillActivity bill = Robolectric.buildActivity(HatchBillActivity.class, HatchBillActivity.createIntent(app, "h1")).setup().get();
        ListView rows = (ListView) bill.findViewById(R.id.pay_list);
        AppHost.until(() -> rows.getAdapter().getCount() == 1);
        find(bill.getWindow().getDecorView(), bill.getString(R.string.industry_pay_month)).performClick();
        Calendar month = Calendar.getInstance();
        AppHost.until(() -> shows(bill, title(month))
                && "房租".equals(((HatchCostResponse.DetailBean.ListDatasBean) rows.getAdapter().getItem(0)).getDataType()));

        bill.findViewById(R.id.show_up_img).performClick();
        month.add(Calendar.MONTH, -1);
        assertTrue(shows(bill, title(month)));
    }

    @Test
    public void distribution_eachSliceIsItsCategorysCount() {
        HatchProjectDistributeActivity page = Robolectric.buildActivity(HatchProjectDistributeActivity.class, HatchProjectDistributeActivity.newIntent(app)).setup().get();
        PieChart chart = (PieChart) page.findViewById(R.id.chart);
        AppHost.until(() -> chart.getData() != null);
        assertEquals(48f, chart.getData().getYValueSum(), 0f);
    }

    private static String title(Calendar month) {
        return new SimpleDateFormat("yyyy年MM").format(month.getTime()) + "月费用总计";
    }

    private static List<?> items(BaseRecyclerViewFragment fragment) {
        return ((BaseRecyclerAdapter) fragment.getRecyclerView().getListView().getAdapter()).getItems();
    }

    private static boolean shows(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
