package cn.renvetia.function.servicecenter;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.renvetia.function.servicecenter.adapter.ServiceDealListAdapter;
import cn.renvetia.model.protocol.servicecenter.ServiceDealListResponse;
import cn.renvetia.model.protocol.servicecenter.ServiceDealTypeResponse;
import cn.renvetia.model.protocol.servicecenter.ServiceNewsListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;
import cn.renvetia.support.view.swiperefresh.SwipeRefreshRecyclerView;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.form.NewFormActivity;

import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static cn.renvetia.function.servicecenter.ConsultationTest.items;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceHallTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void dealCenter_typeCommentStatusAndSearchFilterTheDealsAndAnUnacceptedOneOpensItsForm() {
        DealCenterActivity hall = Robolectric.buildActivity(DealCenterActivity.class, DealCenterActivity.createIntent(app)).setup().get();
        AppHost.until(() -> hall.getFragmentManager().findFragmentById(R.id.data_list) != null);
        DealListFragment deals = (DealListFragment) hall.getFragmentManager().findFragmentById(R.id.data_list);
        AppHost.until(() -> items(deals).size() == 3);

        View head = hall.getFragmentManager().findFragmentById(R.id.type_list).getView();
        SwipeRefreshRecyclerView typeGrid = (SwipeRefreshRecyclerView) head.findViewById(R.id.type_list);
        List<?> types = ((BaseRecyclerAdapter) typeGrid.getListView().getAdapter()).getItems();
        assertEquals(2, types.size());
        View screen = hall.getWindow().getDecorView();
        AppHost.tap(AppHost.text(screen, "处理中"));
        AppHost.until(() -> items(deals).size() == 2 && AppHost.text(screen, "已评价") != null);
        AppHost.tap(AppHost.text(screen, "已评价"));
        AppHost.until(() -> items(deals).size() == 1);
        assertEquals("空调维修", ((ServiceDealListResponse.ListBean) items(deals).get(0)).getTitle());
        AppHost.until(() -> AppHost.text(screen, "空调维修") != null);

        hall.onDealTypeSelected((ServiceDealTypeResponse.ListBean) types.get(0));
        AppHost.until(() -> items(deals).size() == 3);
        ((EditText) head.findViewById(R.id.search)).setText("场地");
        AppHost.until(() -> items(deals).size() == 1
                && "场地预约申请".equals(((ServiceDealListResponse.ListBean) items(deals).get(0)).getTitle()));

        RecyclerView rows = deals.getRecyclerView().getListView();
        ServiceDealListAdapter adapter = (ServiceDealListAdapter) rows.getAdapter();
        ServiceDealListAdapter.DealViewHolder row = (ServiceDealListAdapter.DealViewHolder) adapter.onCreateViewHolder(rows, 0);
        adapter.onBindViewHolder(row, 1);
        row.binding.itemLayout.performClick();
        Intent form = shadowOf(hall).getNextStartedActivity();
        assertEquals(NewFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("/zhyq/mobile/form/apply.jsp?id=d1", form.getStringExtra("URL_DATA_KEY"));
    }

    @Test
    public void dealCenter_aTypeShownAgainFiltersOnlyByTheTagsPickedSince() {
        DealCenterActivity hall = Robolectric.buildActivity(DealCenterActivity.class, DealCenterActivity.createIntent(app)).setup().get();
        AppHost.until(() -> hall.getFragmentManager().findFragmentById(R.id.data_list) != null);
        DealListFragment deals = (DealListFragment) hall.getFragmentManager().findFragmentById(R.id.data_list);
        AppHost.until(() -> items(deals).size() == 3);
        View screen = hall.getWindow().getDecorView();
        AppHost.tap(AppHost.text(screen, "处理中"));
        AppHost.until(() -> items(deals).size() == 2 && AppHost.text(screen, "已评价") != null);
        AppHost.tap(AppHost.text(screen, "已评价"));
        AppHost.until(() -> items(deals).size() == 1);

        AppHost.tap(AppHost.text(screen, "全部"));
        AppHost.until(() -> items(deals).size() == 3);
        AppHost.tap(AppHost.text(screen, "处理中"));
        AppHost.until(() -> items(deals).size() == 2);
        AppHost.tap(AppHost.text(screen, "未评价"));
        AppHost.until(() -> items(deals).size() == 1 && "网络报修".equals(((ServiceDealListResponse.ListBean) items(deals).get(0)).getTitle()));
    }

    @Test
    public void newsCenter_listsNoticesAndARemindReloadsThem() {
        NewsCenterActivity news = Robolectric.buildActivity(NewsCenterActivity.class, NewsCenterActivity.createIntent(app)).setup().get();
        NewsListFragment notices = (NewsListFragment) news.getFragmentManager().findFragmentById(R.id.content_list_wrap);
        AppHost.until(() -> items(notices).size() == 1);
        ServiceNewsListResponse.ListBean notice = (ServiceNewsListResponse.ListBean) items(notices).get(0);
        assertEquals("园区年度表彰大会通知", notice.getTitle());

        notices.onItemClick(notice);
        AppHost.until(() -> "已催阅".equals(ShadowToast.getTextOfLatestToast()));
    }
}
