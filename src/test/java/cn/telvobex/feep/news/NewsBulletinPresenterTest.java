package cn.telvobex.feep.news;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.commonality.MessageSearchActivity;
import cn.telvobex.feep.core.base.views.PullAndLoadMoreRecyclerView;
import cn.telvobex.feep.core.base.views.divider.BaseListAdapter;
import cn.telvobex.feep.particular.ParticularActivity;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.network.RequestError;

import com.google.gson.Gson;
import com.renvetia.parksonline.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsBulletinPresenterTest {

    public static class Screen extends Activity implements NewsBulletinContract.NewsBulletinView {
        List<FEListItem> items;
        boolean hasMore = true;

        @Override
        public void showLoading() {
        }

        @Override
        public void onDataLoaded(List<FEListItem> items, boolean hasMore) {
            this.items = items;
            this.hasMore = hasMore;
        }

        @Override
        public void onLoadFailed(RequestError error) {
        }
    }

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    private Screen load(FEEnum.ListRequestType type) {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        new NewsBulletinPresenter(screen, type).start();
        AppHost.until(() -> screen.items != null);
        return screen;
    }

    @Test
    public void newsAndAnnouncementsComeFromTheirOwnLists() {
        Screen news = load(FEEnum.ListRequestType.ListRequestTypeNews);
        assertEquals(2, news.items.size());
        assertEquals("园区年终表彰大会通知", news.items.get(0).getTitle());
        assertFalse(news.hasMore);

        Screen announcements = load(FEEnum.ListRequestType.ListRequestTypeAnnouncement);
        assertEquals(1, announcements.items.size());
        assertEquals("a1", announcements.items.get(0).getId());
    }

    @Test
    public void theSearchScreenFindsNewsByTitleAndOpensTheHit() {
        MessageSearchActivity search = AppHost.open(MessageSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MessageSearchActivity.class).putExtra("request_type", 5).putExtra("request_NAME", "新闻"));
        ((EditText) search.findViewById(R.id.et_Search)).setText("表彰");
        PullAndLoadMoreRecyclerView list = (PullAndLoadMoreRecyclerView) search.findViewById(R.id.listView);
        BaseListAdapter<?> rows = (BaseListAdapter<?>) list.getRecyclerView().getAdapter();
        AppHost.until(() -> rows.getDataSourceCount() == 1);
        assertEquals("园区年终表彰大会通知", ((FEListItem) rows.getDataList().get(0)).getTitle());

        list.getRecyclerView().measure(0, 0);
        list.getRecyclerView().layout(0, 0, 720, 1280);
        list.getRecyclerView().getChildAt(0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ParticularActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("n1", detail.getStringExtra("particular_id"));
    }

    @Test
    public void aRowReusedForAnItemWithoutCategoryHidesTheCategory() {
        Gson gson = new Gson();
        NewsBulletinAdapter adapter = new NewsBulletinAdapter();
        adapter.setEmptyView(new View(RuntimeEnvironment.getApplication()));
        adapter.setItems(Arrays.asList(gson.fromJson("{\"title\":\"a\",\"category\":\"通知\"}", FEListItem.class),
                gson.fromJson("{\"title\":\"b\"}", FEListItem.class)));
        RecyclerView.ViewHolder row = adapter.onChildCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onChildBindViewHolder(row, 0);
        adapter.onChildBindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tvCategory).getVisibility());
    }
}
